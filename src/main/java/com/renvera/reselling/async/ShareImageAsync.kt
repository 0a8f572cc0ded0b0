package com.renvera.reselling.async

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import com.renvera.reselling.custom.TransparentProgressDialog
import com.renvera.reselling.enum_.ShareImage
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import pyxis.uzuki.live.richutilskt.utils.RichUtils

/**
 * Takes one list of image URLs, downloads each one into a Shop24 folder on external storage, then
 * opens a share chooser with the resulting URIs.
 */
class ShareImageAsync : AsyncTask<List<String>, List<Uri>, List<Uri>> {

    var context: Context
    var share_type: ShareImage
    var description: String? = null

    /**
     * Description is optional; when it is null, the share intent gets no EXTRA_TEXT.
     */
    constructor(context: Context, share_type: ShareImage, description: String? = null) {
        this.context = context
        this.share_type = share_type
        description?.let {
            this.description = description
        }
    }

    var mProgressDialog: TransparentProgressDialog? = null

    override fun onPreExecute() {
        super.onPreExecute()
        // initialize the progress dialog and show it
        this.mProgressDialog = TransparentProgressDialog(context)
        // The dialog can't be cancelled, so it stays up until onPostExecute dismisses it.
        this.mProgressDialog!!.setCancelable(false)
        this.mProgressDialog!!.show()
    }

    private val mFilesToScan = ArrayList<String>()
    /**
     * Only images[0] is read, so any further lists passed to execute are ignored. A null first
     * list throws.
     */
    override fun doInBackground(vararg images: List<String>?): List<Uri> {
        val path = Environment.getExternalStorageDirectory().toString() + "/Shop24/"
        val shareImages = ArrayList<Uri>()

        val folder = File(path + "/")

        if (!folder.exists()) {
            val isCreated = folder.mkdirs()
            println("isCreated " + isCreated)
        }

        // download the image and get the download uri and add to an arraylist and send new list of uris
        for (i in 0 until images[0]!!.size) {
            // The file is named after the last URL path segment, so two URLs with the same segment
            // map to the same path.
            val filename = getFileNameFromUrl(images[0]!![i])
            RichUtils.downloadFile(
                images[0]!![i],
                path + "/$filename"
            ) { result ->
                // A failed download gives null and is skipped.
                if (result == null) return@downloadFile
                shareImages.add(result)
                println("Image Download Uri = " + result.path)
                addToScanList(result.path!!)
            }
        }
        return shareImages
    }

    override fun onPostExecute(result: List<Uri>?) {
        super.onPostExecute(result)
        // Check if the progress dialog global variable is showing, then dismiss the dialog
        if (mProgressDialog!!.isShowing()) {
            mProgressDialog!!.dismiss()
        }

        // Scan the downloaded files and open the share chooser
        scanMediaFiles(result)
    }

    // Scanning the newly downloaded image so that it will be available for sharing in gallery
    private fun scanMedia(path: String) {
        val file = File(path)
        val uri = Uri.fromFile(file)
        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        context.sendBroadcast(scanFileIntent)
    }

    private fun addToScanList(path: String) {
        mFilesToScan.add(path)
    }

    // Scanning the downloaded images so that they will be available for sharing in gallery, then sharing them
    private fun scanMediaFiles(result: List<Uri>?) {

        // When nothing was recorded for scanning, no chooser is shown.
        if (mFilesToScan.size > 0) {
            for (f in mFilesToScan) {
                if (f == null)
                    continue
                scanMedia(f)
            }

            // now that the files have been scanned, we can clear our list
            mFilesToScan.clear()

            // Check if the progress dialog global variable is showing, then dismiss the dialog
            if (mProgressDialog!!.isShowing()) {
                mProgressDialog!!.dismiss()
            }


            val intent = Intent()
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
            intent.type = "image/jpeg"

            // For other share types no package is set, so the chooser offers every app that
            // accepts multiple JPEGs.
            when(share_type){
                 ShareImage.WHATSAPPNORMAL -> {
                     intent.setPackage("com.whatsapp")
                 }
                ShareImage.WHATSAPPBUSINESS -> {
                    intent.setPackage("com.whatsapp.w4b")
                }
                ShareImage.FACEBOOK -> {
                    intent.setPackage("com.facebook.katana")
                }
                else -> {
                }
            }

            description?.let {
                intent.putExtra(Intent.EXTRA_TEXT, description)
            }
            // Lets the receiving app read the URIs passed in EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, result as ArrayList<Uri>)

            context.startActivity(Intent.createChooser(intent, "Send these images"))
        }

    }

    @Throws(MalformedURLException::class)
    fun getFileNameFromUrl(imageUrl: String?): String {
        val url = URL(imageUrl)
        var urlname = url.file
        urlname = urlname.substring(urlname.lastIndexOf("/") + 1)

        var image = urlname.split("\\?".toRegex()).toTypedArray()[0]
        image = image.split("#".toRegex()).toTypedArray()[0]
        return image
    }
}
