package com.renvera.reselling.custom

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renvera.reselling.interfaces.WebViewListener

/**
 * Keeps every link the page opens inside the WebView instead of handing it to a browser, and
 * reports each finished page to the listener.
 */
class WebViewClientImpl(
    private val activity: Activity,
    private val webViewListener: WebViewListener
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewListener.onPageFinished(view!!, url!!)
    }
}
