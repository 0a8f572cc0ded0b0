package pyxis.uzuki.live.richutilskt.utils

import android.net.Uri

/**
 * Stand-in for RichUtilsKt's RichUtils holder (pyxis.uzuki.live.richutilskt.utils), which no
 * registry here serves. Only the member the app calls (async/ShareImageAsync.kt).
 */
object RichUtils {

    /** Same as the top-level [pyxis.uzuki.live.richutilskt.utils.downloadFile]. */
    fun downloadFile(url: String, path: String, callback: (Uri?) -> Unit) =
        pyxis.uzuki.live.richutilskt.utils.downloadFile(url, path, callback)
}
