package com.renvera.reselling

import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import shopserver.ShopServer

/**
 * The host's part that Android does from the manifest and Robolectric doesn't: the stub shop server the
 * app is pointed at (once per JVM, before Constants loads) and the libraries' content providers.
 */
object Host {
    val server: ShopServer by lazy {
        ShopServer.start(Integer.getInteger("shop.port", 0)).also { System.setProperty("shop.base.url", it.baseUrl()) }
    }

    fun start() {
        server
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.renvera.reselling.com.squareup.picasso")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.renvera.reselling.firebaseinitprovider")
    }
}
