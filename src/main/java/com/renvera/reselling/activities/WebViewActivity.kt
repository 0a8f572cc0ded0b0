package com.renvera.reselling.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import com.renvera.reselling.R
import com.renvera.reselling.custom.WebViewClientImpl
import com.renvera.reselling.interfaces.WebViewListener
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : BaseActivity(), WebViewListener {

    var pageTitle = ""
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        if (intent != null && intent.extras != null) {
            // When extras exist, both "title" and "url" must be present; either one missing
            // throws.
            pageTitle = intent.extras!!.getString("title")!!
            url = intent.extras!!.getString("url")!!
        }
        header.text = pageTitle

        val webSettings = web_view.settings
        webSettings.javaScriptEnabled = true
        // This activity is its own listener, so onPageFinished below swaps the progress bar for
        // the page.
        web_view.webViewClient = WebViewClientImpl(this, this)
        web_view.loadUrl(url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Check if the key event was the Back button and if there's history
        if (keyCode == KeyEvent.KEYCODE_BACK && web_view.canGoBack()) {
            web_view.goBack()
            // Returning true consumes the Back key, so the activity stays open while history
            // remains.
            return true
        }

        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior
        return super.onKeyDown(keyCode, event)
    }

    override fun onPageFinished(view: WebView, url: String) {
        p_bar.visibility = View.GONE
        web_view.visibility = View.VISIBLE
    }
}
