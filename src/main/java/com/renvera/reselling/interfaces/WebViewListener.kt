package com.renvera.reselling.interfaces

import android.webkit.WebView

/**
 * Called with the WebView and the URL of the finished page.
 */
interface WebViewListener {
    fun onPageFinished(webView: WebView, url: String)
}
