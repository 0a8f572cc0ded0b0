/*
 * Loads the tracking page named by the "urlString" extra into a WebView with JavaScript enabled.
 * The progress bar stays visible until WebViewClientImpl reports onPageFinished, and then the
 * WebView is shown.
 */
package com.renvera.reselling.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.renvera.reselling.R
import com.renvera.reselling.custom.WebViewClientImpl
import com.renvera.reselling.interfaces.WebViewListener
import kotlinx.android.synthetic.main.activity_track_order.*

class TrackOrderActivity : BaseActivity() {

    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_order)
        if (intent != null && intent.extras != null) {
            // If the key is missing, getString returns null, and toString turns it into the string
            // "null", which is then loaded.
            url = intent.extras!!.getString("urlString").toString()
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.webViewClient = WebViewClientImpl(this, object : WebViewListener {
            override fun onPageFinished(view: WebView, url: String) {
                // This swap runs on every finished page load, so later navigations just repeat it.
                p_bar.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }
        })
        webView.loadUrl(url)

    }
}
