/*
 * Handles the network callbacks for SearchActivity's old-to-new search. It parses the JSON into a
 * FastSearchResponse with Gson, stores the new offset on the activity, and either replaces the
 * adapter's rows for a first page or appends them on load-more. It also switches the list, bottom
 * bar, download button and empty layout. Every outcome posts a runnable that hides the progress
 * dialog 200 ms later.
 */
package com.renvera.reselling.activities

import android.os.Handler
import android.view.View

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.beans.new_search.FastSearchResponse
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Utility

import org.json.JSONObject

internal class OldToNewSearchListener(
    val activity: SearchActivity,
    private val isLoadMore: Boolean
) : NetworkListener {
    override fun onSuccess(response: JSONObject) {
        try {
            val gson = Gson()
            // Parse errors and a null from any !! below all land in the catch, leaving the views
            // unchanged and telling the user.
            val res: FastSearchResponse = gson.fromJson(
                response.toString(),
                FastSearchResponse::class.java
            )
            // Status is compared as the string "200"; any other value takes the else branch.
            if (res.status == "200") {
                if (res.fastSearchData!!.isNotEmpty()) {
                    // Offset changes only when rows arrived, so an empty page leaves the next
                    // request at the same offset.
                    activity.offset = res.newOffset!!
                    if (!isLoadMore) {
                        activity.binding.recyclerView.visibility = View.VISIBLE
                        activity.binding.bottomLayout.visibility = View.VISIBLE
                        activity.binding.downloadBtn.visibility = View.GONE
                        activity.binding.emptyLayout.visibility = View.GONE
                        // distinct() removes duplicates within this page only, by equals: [A, B,
                        // A] becomes [A, B].
                        activity.searchAdapter!!.swapData(res.fastSearchData!!.distinct().toMutableList())
                    } else {
                        // Rows already in the adapter are not checked, so a repeat from an earlier
                        // page is appended again.
                        activity.searchAdapter!!.addData(res.fastSearchData!!.distinct().toMutableList())
                    }
                } else {
                    if (!isLoadMore) {
                        activity.binding.recyclerView.visibility = View.GONE
                        activity.binding.bottomLayout.visibility = View.GONE
                        activity.binding.downloadBtn.visibility = View.GONE
                        activity.binding.emptyLayout.visibility = View.VISIBLE
                    } else {
                        Utility.showToast("No More Products...!")
                    }
                }

            } else if (!isLoadMore) {
                // A non-200 status on a first page shows the empty layout. On load-more the rows
                // already listed stay.
                activity.binding.recyclerView.visibility = View.GONE
                activity.binding.downloadBtn.visibility = View.GONE
                activity.binding.bottomLayout.visibility = View.GONE
                activity.binding.emptyLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            println("onSuccess catch ${e.printStackTrace()}")
            Utility.showToast("Something went wrong! Please try again")
        }
        // Posted after the try/catch, so the dialog is hidden on every path; Handler() binds to
        // the calling thread's Looper.
        Handler().postDelayed(OldToNewSearchSuccessRunnable(this), 200)
    }


    override fun onError(error: VolleyError) {
        // No views change on error, so the list keeps its current rows.
        Handler().postDelayed(OldToNewSearchErrorRunnable(this), 200)
        Utility.showToast("Connection Error")
    }


}
