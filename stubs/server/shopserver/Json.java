// Stand-in for the shop's REST server (test/dev only): small JSON and number helpers used by the
// other classes of this package. Requests are read leniently (a value may come as a string or a number).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** The request body as an object; an empty or non-object body reads as {}. */
    static JsonObject parseObject(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException ex) {
            return new JsonObject();
        }
    }

    /** The value of key as text: "" when absent or null, a number as written. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static BigDecimal decimal(String s, BigDecimal fallback) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static int integer(JsonObject o, String key, int fallback) {
        BigDecimal d = decimal(str(o, key), null);
        return d == null ? fallback : d.intValue();
    }

    /** Money with two decimals, e.g. "598.00". */
    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A number without trailing zeros, e.g. "100", "49.5". */
    static String plain(BigDecimal d) {
        BigDecimal s = d.stripTrailingZeros();
        return (s.scale() < 0 ? s.setScale(0) : s).toPlainString();
    }

    /** An object from key/value pairs; values may be String, Number, Boolean or JsonElement. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? "" : v.toString());
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** One page of a list: the items from offset on (at most size) and the offset of the next page. */
    static final class Page<T> {
        final List<T> items;
        final int next;

        Page(List<T> all, int offset, int size) {
            int from = Math.max(0, Math.min(offset, all.size()));
            int to = Math.min(all.size(), from + Math.max(size, 0));
            items = all.subList(from, to);
            next = to == from ? Math.max(offset, 0) : to;
        }
    }
}
