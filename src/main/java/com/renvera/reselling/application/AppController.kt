/*
 * Application class that keeps a process-wide handle to itself and one Volley request queue, built
 * on first use, through which callers submit requests that each carry a tag.
 */
package com.renvera.reselling.application

import android.content.Context
import android.os.StrictMode
import android.text.TextUtils

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class AppController : MyApplication() {
    private var mRequestQueue: RequestQueue? = null


    override fun onCreate() {
        super.onCreate()

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }



    /**
     * Sets the instance at construction, which is earlier than the parent class sets its own
     * instance in onCreate.
     */
    init {
        instance = this
    }


    val requestQueue: RequestQueue
        get() {
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(applicationContext)
            }

            return mRequestQueue!!
        }

    /**
     * A null or empty tag falls back to TAG, so every queued request carries a tag.
     */
    fun <T> addToRequestQueue(req: Request<T>, tag: String?) {
        req.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        requestQueue.add(req)
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        req.tag = TAG
        requestQueue.add(req)
    }


    companion object {

        val TAG: String = AppController::class.java.simpleName
        private var instance: AppController? = null

        fun applicationContext(): Context {
            return instance!!.applicationContext
        }

        @Synchronized
        fun getInstance(): AppController? {
            return instance
        }
    }

}
