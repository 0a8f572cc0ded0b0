/*
 * Shows trending items in a three-column grid and opens a product list for a clicked category.
 * onViewCreated wires the grid, spacing, swipe-refresh and a scroll listener; onActivityCreated
 * then schedules the first getTrendingContent call. Each successful reply is appended to
 * trendingUserData, which lives across loads and refreshes. A full load builds a new adapter from
 * that list, and a load-more pushes the list into the existing adapter. onRefresh and
 * onCategoryClicked are the callbacks that re-enter this flow or leave it.
 */
package com.renvera.reselling.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.adapters.TrendingContentAdapter
import com.renvera.reselling.beans.trending.TrendingResponse
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.interfaces.CategoryClickListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import org.json.JSONObject

class CategoriesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, CategoryClickListener {

    private val TAG = javaClass.simpleName
    /**
     * Scroll-tracking state written by the listener in onViewCreated: isScrolling turns true on a
     * user drag, and the three counts are refreshed on every scroll event.
     */
    var isScrolling = false
    var currentItems = 0
    var scrolledOutItems = 0
    var totalItems = 0
    var offSet = 0
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Never cleared here, so every successful load, including a refresh, adds to what earlier
     * loads stored.
     */
    var trendingUserData: MutableList<TrendingUserData> = ArrayList()
    var trendingContentAdapter: TrendingContentAdapter? = null
    var marginItemDecoration: ItemOffsetDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }


    override fun OnBackPressedFragment() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs 500 ms later on the main thread, after onViewCreated has set up the grid and
        // refresh layout that the reply handler uses.
        Handler().postDelayed({
            getTrendingContent(false)
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dimension resource is read in pixels and truncated to an Int, so 4.5 px becomes 4.
        val padding: Int = activity!!.resources.getDimension(R.dimen.padding_4dp).toInt()
        marginItemDecoration = ItemOffsetDecoration(padding)
        // The 3 is the column count; the scroll listener reads this same manager for its child,
        // item and first-visible counts.
        gridLayoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_trending_content).layoutManager =
                gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_trending_content).addItemDecoration(marginItemDecoration!!)
        requireView().findViewById<RecyclerView>(R.id.rv_trending_content).itemAnimator =
                DefaultItemAnimator()

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
                .setOnRefreshListener(this)

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
                .setColorSchemeColors(
                        activity!!.resources.getColor(android.R.color.holo_green_dark),
                        activity!!.resources.getColor(android.R.color.holo_red_dark),
                        activity!!.resources.getColor(android.R.color.holo_blue_dark),
                        activity!!.resources.getColor(android.R.color.holo_orange_dark)
                )


        requireView().findViewById<RecyclerView>(R.id.rv_trending_content)?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        isScrolling = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    currentItems = gridLayoutManager!!.getChildCount()
                    totalItems = gridLayoutManager!!.getItemCount()
                    scrolledOutItems = gridLayoutManager!!
                            .findFirstVisibleItemPosition()
                    // True when the visible rows reach the last item. For example, 9 children
                    // shown with the first at position 21 out of 30 gives 9 + 21 = 30, so the drag
                    // flag is cleared.
                    if (isScrolling && currentItems + scrolledOutItems == totalItems) {
                        isScrolling = false
                    }
                }
            })
        }


    }

    fun getTrendingContent(isLoadMore: Boolean) {
        if (!isLoadMore) {
            // The dialog is shown only for full loads, and the handlers below hide it only under
            // the same condition, so the show and hide calls stay paired.
            showProgressDialog(context)
        }
        onNetworkGetMethod(Constants.TRENDING_URL, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // The screen may be gone by the time the reply comes; then only the dialog is
                // closed.
                if (view == null) {
                    hideProgressDialog()
                    return
                }
                val trendingResponse =
                        Gson().fromJson(response.toString(), TrendingResponse::class.java)
                // The status is compared as a string. Any other value gives a toast, but the
                // dialog and refresh spinner are still stopped below.
                if (trendingResponse.status.equals("200")) {
                    // An empty page leaves both the list and the adapter untouched.
                    if (!trendingResponse.userData!!.isEmpty()) {
                        trendingUserData.addAll(trendingResponse.userData!!)
                        if (isLoadMore) {
                            // A load-more relies on an adapter made by an earlier full load.
                            // distinct() keeps the first of any equal entries, and toMutableList()
                            // hands the adapter a separate list.
                            trendingContentAdapter!!.updateList(trendingUserData.distinct().toMutableList())
                        } else {
                            // A full load replaces the adapter with one built from everything
                            // gathered so far.
                            trendingContentAdapter =
                                    TrendingContentAdapter(context!!, trendingUserData.distinct().toMutableList(), this@CategoriesFragment)

                            requireView().findViewById<RecyclerView>(R.id.rv_trending_content).adapter =
                                    trendingContentAdapter
                        }
                    }
                } else {
                    Utility.showToast("Connection Error")
                }
                if (!isLoadMore) {
                    hideProgressDialog()
                }

                // Stops the swipe spinner after a pull-to-refresh.
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing =
                            false
                }
            }

            override fun onError(error: VolleyError) {
                if (!isLoadMore) {
                    hideProgressDialog()
                }

                // The view check comes first, so requireView() is not reached once the view is
                // gone; the dialog is hidden regardless.
                if (view != null && requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing =
                            false
                }
                Utility.showToast("Connection Error")
            }
        })
    }

    override fun onRefresh() {
        // A pull-to-refresh runs as a full load, which shows the progress dialog again.
        offSet = 0
        getTrendingContent(false)
    }

    override fun onCategoryClicked(categoryId: String) {
        val productListFragment = ProductListFragment()
        // The cast requires the host activity to be MainActivity; the category id is set on the
        // new fragment before it is added.
        productListFragment.setCatData(categoryId)
        (activity as MainActivity).addFragment(productListFragment)
    }
}
