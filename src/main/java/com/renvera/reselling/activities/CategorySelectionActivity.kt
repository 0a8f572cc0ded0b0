/*
 * Shows a three-column grid of categories loaded from the trending endpoint and hands the chosen
 * category id back to the calling screen as an activity result. onCreate configures the grid,
 * wires the back button and then starts the request. The success callback parses the JSON with
 * Gson, removes duplicate entries and attaches a fresh adapter. Item taps come back through
 * onCategoryClicked as a JSON string, which is parsed for its categoryId. That id is put into the
 * result Intent under KEY_CATEGORY_ID before the activity finishes.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.adapters.TrendingContentAdapter
import com.renvera.reselling.beans.trending.TrendingResponse
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivityCategorySelectionBinding
import com.renvera.reselling.interfaces.CategoryClickListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import org.json.JSONObject

class CategorySelectionActivity : BaseActivity(), CategoryClickListener {

    private lateinit var binding: ActivityCategorySelectionBinding
    var marginItemDecoration: ItemOffsetDecoration? = null
    var trendingContentAdapter: TrendingContentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategorySelectionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The layout manager and spacing are set before the request so the adapter attached later
        // lands in an already configured grid.
        setUpRecyclerView()

        binding.backButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })

        getCategoriesList()
    }

    /**
     * The progress dialog shown here is dismissed in both the success and the error callback, so
     * every finished request clears it.
     */
    private fun getCategoriesList() {
        showProgressDialog(this)
        onNetworkGetMethod(
            Constants.TRENDING_URL,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    val gson = Gson()
                    val trendingResponse: TrendingResponse = gson.fromJson(
                        response.toString(),
                        TrendingResponse::class.java
                    )
                    val status: String? = trendingResponse.status
                    // The status is compared as text. Any other value, for example "500", shows
                    // the error toast and leaves the grid without an adapter.
                    if (status == "200") {
                        // An empty list sets no adapter, so the grid stays blank and no message is
                        // shown.
                        if (trendingResponse.userData!!.isNotEmpty()) {
                            trendingContentAdapter = TrendingContentAdapter(
                                this@CategorySelectionActivity,
                                trendingResponse.userData!!.distinct().toMutableList(),
                                this@CategorySelectionActivity
                            )
                            binding.rvCategories.adapter = trendingContentAdapter
                        }
                    } else {
                        Utility.showToast("Connection Error")
                    }
                    hideProgressDialog()
                }

                override fun onError(error: VolleyError) {
                    hideProgressDialog()
                    Utility.showToast("Connection Error")
                }
            }
        )
    }

    private fun setUpRecyclerView() {
        marginItemDecoration =
            ItemOffsetDecoration(resources.getDimension(R.dimen.padding_4dp).toInt())
        // Three columns per row; the item decoration adds the padding_4dp offset around each tile.
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvCategories.addItemDecoration(marginItemDecoration!!)
        binding.rvCategories.layoutManager = gridLayoutManager
        binding.rvCategories.setHasFixedSize(true)
        binding.rvCategories.itemAnimator = DefaultItemAnimator()
    }

    /**
     * categoryData is the JSON text of one TrendingUserData. It is parsed back here only to read
     * its categoryId.
     */
    override fun onCategoryClicked(categoryData: String) {
        val gson = Gson()
        val trendingUserData = gson.fromJson(categoryData, TrendingUserData::class.java)
        val intent = Intent()
        intent.putExtra(Constants.KEY_CATEGORY_ID, trendingUserData.categoryId!!)
        // The launching activity reads KEY_CATEGORY_ID from this RESULT_OK intent. Leaving through
        // the back button calls finish() without setResult, so the caller gets the default
        // cancelled result.
        setResult(RESULT_OK, intent)
        finish()
    }


}
