/*
 * Downloads a list of image URLs into a fixed folder on external storage while a non-cancelable
 * progress dialog is shown, then asks the media scanner to index each saved file. onPreExecute
 * creates and shows the dialog on the UI thread. doInBackground fetches each URL and records every
 * saved path in mFilesToScan. onPostExecute dismisses the dialog and broadcasts one scan request
 * for each recorded path.
 */
package com.renvera.reselling.async

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment

import com.renvera.reselling.custom.TransparentProgressDialog
import com.renvera.reselling.utils.Utility

import java.io.File
import java.net.MalformedURLException
import java.net.URL

import pyxis.uzuki.live.richutilskt.utils.downloadFile

class DownloadImageAsync(var context:Context) : AsyncTask<List<String>, List<Uri>, List<Uri>>() {

     private var mProgressDialog:TransparentProgressDialog? = null
    /**
     * Holds the paths of files saved so far; the download callback fills it and scanMediaFiles
     * drains it.
     */
    private val mFilesToScan = ArrayList<String>()



    override fun onPreExecute() {
        super.onPreExecute()

        mProgressDialog = TransparentProgressDialog(context)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.show()
    }




    override fun doInBackground(vararg images: List<String>?): List<Uri>? {
        val dir = Environment.getExternalStorageDirectory().toString() + "/Shop24/"
        val images_uri = ArrayList<Uri>()
        val folder = File("$dir/")
        if (!folder.exists()) {
            val isCreated = folder.mkdirs()
            println("isCreated $isCreated")
        }

        // Only the first list passed to execute is read; any further lists are ignored.
        for (url in images[0]!!) {
            val file_name = getFileNameFromUrl(url)
            // URLs that end in the same file name target the same path.
            // A failed download gives null and is skipped.
            downloadFile(url, "$dir/$file_name") { result ->
                if (result == null) return@downloadFile
                images_uri.add(result)  // add result in arraylist<Uri>
                println("Image Download Uri = ${result.path}")
                addToScanList(result.path!!)  // add downloaded file to scan list
            }
        }
        return images_uri
    }

    override fun onPostExecute(uris: List<Uri>?) {
        super.onPostExecute(uris)

        if (mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }


        scanMediaFiles(uris)
    }
     fun getMProgressDialog(): TransparentProgressDialog? {
         return mProgressDialog
     }

     fun setMProgressDialog(mProgressDialog: TransparentProgressDialog?) {
         this.mProgressDialog = mProgressDialog
     }

    private fun scanMedia(path:String ) {
        val file =  File(path)
        val uri = Uri.fromFile(file)
        val scanFileIntent =  Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        context.sendBroadcast(scanFileIntent)
    }

   private fun addToScanList(path:String) {
        mFilesToScan.add(path)
    }

    /**
     * Runs only when at least one file was saved, so the success toast appears only after a real
     * download. The list is cleared afterwards, so a second call scans nothing.
     */
    private fun scanMediaFiles(uris: List<Uri>?) {
        if (mFilesToScan.size > 0) {


            for (i in mFilesToScan.indices) {
                scanMedia(mFilesToScan[i])

            }

            mFilesToScan.clear()

                    Utility.showToast("Images Downloaded Successfully")
            if (mProgressDialog!!.isShowing ) {
                mProgressDialog!!.dismiss()
            }

        }
    }

   @Throws(MalformedURLException::class)
   fun getFileNameFromUrl(imageUrl: String): String {
        val url = URL(imageUrl)
        val imgName = url.file.substring(url.file.lastIndexOf('/') + 1)
        // dump substring after '?'
        return imgName.split("\\?".toRegex()).toTypedArray()[0]
                // dump substring after '#'
                .split("#".toRegex()).toTypedArray()[0]
    }
}
