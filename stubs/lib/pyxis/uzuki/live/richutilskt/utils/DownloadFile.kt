package pyxis.uzuki.live.richutilskt.utils

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/*
 * Stand-in for RichUtilsKt's download helper (pyxis.uzuki.live.richutilskt.utils), which no
 * registry here serves. Written from the app's own calls only (async/DownloadImageAsync.kt and,
 * through RichUtils, async/ShareImageAsync.kt).
 */

/**
 * Downloads [url] to the file [path] (creating its parent folders) on the calling thread, then
 * hands the file's Uri to [callback], or null when the download failed. The callers run it from
 * AsyncTask.doInBackground and read the result right after the call returns.
 */
fun downloadFile(url: String, path: String, callback: (Uri?) -> Unit) {
    val uri = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.inputStream.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
        } finally {
            connection.disconnect()
        }
        Uri.fromFile(file)
    } catch (e: IOException) {
        null
    }
    callback(uri)
}
