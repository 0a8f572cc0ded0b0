#!/usr/bin/env bash
# Called by Maven (generate-sources). Puts the AAR libraries' classes on the class path, links the app's
# res with theirs through Debian's aapt into R classes and target/resources.ap_, and writes Robolectric's config.
set -euo pipefail
FRAMEWORK=$1
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
PACKAGES=()
RES_ARGS=()
unpack() { # $1 = aar, $2 = where its classes go
  local name dir
  name=$(basename "$1" .aar); dir=$T/aar/$name
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do [ ! -f "$jar" ] || unzip -qqo "$jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 can't read some aapt2-era forms: rewrite them in the unpacked copy.
    cp -r "$dir/res" "$T/aar-res/$name"
    rm -rf "$T/aar-res/$name"/*-v3[0-9] "$T/aar-res/$name"/*-v3[0-9]-* "$T/aar-res/$name"/*-v[4-9][0-9]*
    find "$T/aar-res/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' {} +
    find "$T/aar-res/$name" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) \
      -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$T/aar-res/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
while IFS= read -r aar; do unpack "$aar" "$T/classes"; done < <(find "$T/aars/main" -name '*.aar' | sort)
if [ -d "$T/aars/test" ]; then
  while IFS= read -r aar; do unpack "$aar" "$T/test-classes"; done < <(find "$T/aars/test" -name '*.aar' | sort)
fi
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.renvera.reselling
EOF
mkdir -p "$T/kae"
echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$T/kae/rules.txt"
