package com.renvera.reselling

import android.app.Service
import android.content.Intent
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import shopserver.ShopServer

/**
 * The host's part that Android does from the manifest and Robolectric doesn't: the stub shop server the
 * app is pointed at (once per JVM, before Constants loads), the libraries' content providers, and the
 * instance-id token event.
 */
object Host {
    val server: ShopServer by lazy {
        ShopServer.start(Integer.getInteger("shop.port", 0)).also { System.setProperty("shop.base.url", it.baseUrl()) }
    }

    fun start() {
        server
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.renvera.reselling.com.squareup.picasso")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.renvera.reselling.firebaseinitprovider")
        issueToken()
    }

    /** A token is issued: INSTANCE_ID_EVENT goes to each service the manifest declares for it. */
    fun issueToken() {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.packageName)
        for (found in app.packageManager.queryIntentServices(event, 0)) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(found.serviceInfo.name) as Class<out Service>
            Robolectric.buildService(type, event).create().startCommand(0, 1)
        }
    }
}
