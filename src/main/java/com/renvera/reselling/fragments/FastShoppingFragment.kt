/*
 * Shows products in a two-column grid that loads page by page from the server, with an optional
 * price-range filter entered in a dialog. The first unfiltered page is requested shortly after the
 * activity is created. When the user drags the list until its last item is visible, the scroll
 * listener asks for the next page. It calls the unfiltered or the filtered loader depending on
 * sort. Both loaders send the shared offset, replace the adapter's items on a first page and
 * append them on later pages, and store the server's newOffset for the next call.
 */
package com.renvera.reselling.fragments

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.adapters.FastProductAdapter
import com.renvera.reselling.beans.fast_product.FastProductResponse
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.FragmentFastShoppingBinding
import com.renvera.reselling.databinding.PriceRangeAlertDialogBinding
import com.renvera.reselling.enum_.Sort
import com.renvera.reselling.interfaces.FastClickListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import org.json.JSONObject

class FastShoppingFragment : BaseFragment(), FastClickListener {

    private var _binding: FragmentFastShoppingBinding? = null
    /**
     * Non-null view of _binding. It throws NullPointerException if read before onCreateView
     * assigns it.
     */
    private val binding get() = _binding!!

    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Set when a drag starts and cleared as soon as a page is requested, so each drag asks for at
     * most one more page.
     */
    var isScrolling = false
    /**
     * Counts copied from gridLayoutManager on every onScrolled call and used only for the
     * end-of-list test.
     */
    var currentItems = 0
    var totalItems = 0
    var scrolledOutItems = 0
    /**
     * Paging cursor sent as KEY_OFFSET. It starts at 0, takes the server's newOffset after a
     * successful page, and goes back to 0 when a price filter is submitted.
     */
    var offset: Int = 0
    var fastProductAdapter: FastProductAdapter? = null

    lateinit var priceRangeAlertDialogBinding: PriceRangeAlertDialogBinding
    var priceRangeAlertDialogObject: AlertDialog? = null

    /**
     * Chooses the loader used for load-more: DEFAULT calls getFastProduct, and BYPRICERANGE calls
     * getDataPriceRanged. Once the filter is submitted, nothing shown sets it back.
     */
    var sort = Sort.DEFAULT
    // The bounds of the last submitted filter, which its later pages keep to.
    var priceMin = ""
    var priceMax = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        _binding = FragmentFastShoppingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setPriceRangeAlertDialog()
        // This must run before the scroll listener is added, because onScrolled dereferences
        // gridLayoutManager.
        setRecyclerAdapter()

        binding.btnFilter.setColorFilter(Color.WHITE)
        binding.btnFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                priceRangeAlertDialogObject?.show()
            }
        })

        binding.rvFastProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Only a user drag arms load-more; a fling or a programmatic scroll alone does
                // not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
                // The filter button hides on any movement and reappears only when scrolling stops.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    binding.btnFilter.show()
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (dy > 0) {
                    // Scrolling down
                    binding.btnFilter.hide()
                } else if (dy < 0) {
                    // Scrolling up
                    if (binding.btnFilter.isShown) {
                        binding.btnFilter.hide()
                    }
                }

                currentItems = gridLayoutManager!!.getChildCount()
                totalItems = gridLayoutManager!!.getItemCount()
                scrolledOutItems = gridLayoutManager!!.findFirstVisibleItemPosition()

                // The last item is on screen when the visible child count plus the first visible
                // position equals the item count. For example, with 20 items, the first visible at
                // 14 and 6 children shown, 6 + 14 = 20, so the next page is requested.
                if (isScrolling && (currentItems + scrolledOutItems == totalItems)) {
                    isScrolling = false

                    when (sort) {
                        Sort.DEFAULT -> {
                            getFastProduct(true)
                        }
                        Sort.BYPRICERANGE -> {
                            getDataPriceRanged(true)
                        }
                        else -> {
                        }
                    }
                }
            }
        })

    }

    /**
     * Builds the filter dialog once per view. It is not cancelable, so only Cancel or a valid
     * Submit closes it, and the fields keep their text between openings.
     */
    private fun setPriceRangeAlertDialog() {
        val builder = AlertDialog.Builder(activity)
        priceRangeAlertDialogBinding = PriceRangeAlertDialogBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
        builder.setView(priceRangeAlertDialogBinding.root)
        builder.setCancelable(false)
        priceRangeAlertDialogObject = builder.create()
        priceRangeAlertDialogObject?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        priceRangeAlertDialogBinding.btnCancel.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                priceRangeAlertDialogObject?.dismiss()
            }

        })

        priceRangeAlertDialogBinding.btnSubmit.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Checks run in order, and the first failure shows a toast and returns with the
                // dialog still open. For min "5" and max "3", the blank and negative checks pass,
                // and the last check rejects the input because 5 > 3.
                val min = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
                val max = priceRangeAlertDialogBinding.tieMax.text.toString().trim()

                if (TextUtils.isEmpty(min)) {
                    Utility.showToast("Minimum cannot be blank.")
                    return
                }

                if (min.toDouble() < 0) {
                    Utility.showToast("Minimum cannot be less than 0.")
                    return
                }

                if (TextUtils.isEmpty(max)) {
                    Utility.showToast("Maximum cannot be blank.")
                    return
                }

                if (max.toDouble() < 0) {
                    Utility.showToast("Maximum cannot be less than 0.")
                    return
                }

                if (min.toDouble() > max.toDouble()) {
                    Utility.showToast("Maximum cannot be less than Minimum value.")
                    return
                }

                // Set before the request so that later load-more scrolls go to the filtered
                // loader.
                sort = Sort.BYPRICERANGE

                // With the default isLoadMore = false, this resets offset to 0 and copies the
                // trimmed field texts into priceMin and priceMax.
                getDataPriceRanged()

                priceRangeAlertDialogObject?.dismiss()
            }

        })

    }

    private fun getDataPriceRanged(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            offset = 0
            priceMin = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
            priceMax = priceRangeAlertDialogBinding.tieMax.text.toString().trim()
        }

        // Each request shows the progress dialog. Both the success and the error paths hide it 200
        // ms after the response.
        showProgressDialog(context)

        /*Parameters*/
        val parameters = JSONObject()
        parameters.put(Constants.KEY_OFFSET, offset)
        // Both bounds are read from the dialog fields when a filter is submitted; load-more sends
        // the same ones, as trimmed strings, whatever the fields hold since.
        parameters.put(Constants.KEY_MIN, priceMin)
        parameters.put(Constants.KEY_MAX, priceMax)

        println("url = " + Constants.FILTER_BY_PRICE_IN_HOME + "\nparameters = " + parameters)
        this.onNetworkPostMethod(
            Constants.FILTER_BY_PRICE_IN_HOME,
            parameters,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    try {
                        val fastProductResponse = Gson().fromJson(response.toString(), FastProductResponse::class.java)

                        // The status is compared as the string "200". Any other status leaves the
                        // items and offset unchanged.
                        if (fastProductResponse.status == "200") {
                            // A first page is applied even when it is empty, so a filter with no
                            // matches clears the grid and shows "No Product Found". An empty
                            // load-more page only shows "No More Products...!".
                            if (fastProductResponse.fastProductData!!.isNotEmpty() || !isLoadMore) {
                                // The server's newOffset becomes the next request's offset. It
                                // changes only on a first page or a page with items, so an empty
                                // load-more page leaves it as it was.
                                offset = fastProductResponse.newOffset!!

                                if (!isLoadMore) {
                                    // distinct() removes repeats within this page only, by equals.
                                    // It does not check against items already in the adapter.
                                    fastProductAdapter!!.swapData(fastProductResponse.fastProductData!!.distinct().toMutableList())
                                    if (fastProductResponse.fastProductData!!.isEmpty()) Utility.showToast("No Product Found")
                                } else {
                                    fastProductAdapter!!.addData(fastProductResponse.fastProductData!!.distinct().toMutableList())
                                }
                            } else {
                                if (isLoadMore) {
                                    Utility.showToast("No More Products...!")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Parse failures and the NullPointerException from the !! operators land
                        // here. The adapter and offset stay as they were, and the progress dialog
                        // is still hidden below.
                        e.printStackTrace()
                        println("onSuccess catch ${e.printStackTrace()}")
                    }

                    Handler().postDelayed({
                        hideProgressDialog()
                    }, 200)
                }

                // The offset is not changed, so the next drag that reaches the end asks for the
                // same page again.
                override fun onError(error: VolleyError) {
                    Handler().postDelayed({
                        hideProgressDialog()
                    }, 200)

                    Utility.showToast("Connection Error")
                }

            })

    }

    private fun setRecyclerAdapter() {
        // activity!! and context!! require the fragment to be attached when the view is created.
        val padding = activity!!.resources.getDimension(R.dimen.padding_4dp).toInt()
        val itemDecoration = ItemOffsetDecoration(padding)

        gridLayoutManager = GridLayoutManager(activity, 2)

        // The adapter starts empty and receives this fragment as its FastClickListener, so item
        // taps reach fastClicked.
        fastProductAdapter =
            FastProductAdapter(
                context!!,
                arrayListOf(),
                this
            )

        binding.rvFastProduct.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(itemDecoration)
            itemAnimator = DefaultItemAnimator()
            // Keeps up to 10 off-screen item views for reuse, and setHasFixedSize tells the list
            // that adapter changes do not resize the RecyclerView itself.
            setItemViewCacheSize(10)
            setHasFixedSize(true)
            adapter = fastProductAdapter
        }

    }

    /**
     * Opens a product list for the tapped category through the host activity. The cast throws
     * ClassCastException if the host is not a MainActivity.
     */
    override fun fastClicked(categoryId: String) {
        val homeProductListFragment = HomeProductListFragment()
        homeProductListFragment.setCatId(categoryId)
        (activity as MainActivity).addFragment(homeProductListFragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The first unfiltered page loads 500 ms after the activity is created, at the current
        // offset (0 unless set earlier).
        Handler().postDelayed({
            getFastProduct()
        }, 500)

    }

    /**
     * Unlike getDataPriceRanged, this does not reset offset. A first call sends whatever offset
     * holds.
     */
    private fun getFastProduct(isLoadMore: Boolean = false) {
        showProgressDialog(context)

        /*Parameters*/
        val parameters = JSONObject()
        parameters.put(Constants.KEY_OFFSET, offset)

        this.onNetworkPostMethod(
            Constants.FAST_PRODUCT,
            parameters,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {

                    try {
                        val fastProductResponse = Gson().fromJson(response.toString(), FastProductResponse::class.java)

                        if (fastProductResponse.status == "200") {
                            // Only a non-empty page updates offset and the adapter. An empty first
                            // page leaves the grid as it was and shows no toast.
                            if (fastProductResponse.fastProductData!!.isNotEmpty()) {
                                offset = fastProductResponse.newOffset!!

                                if (!isLoadMore) {
                                    fastProductAdapter!!.swapData(fastProductResponse.fastProductData!!.distinct().toMutableList())
                                } else {
                                    fastProductAdapter!!.addData(fastProductResponse.fastProductData!!.distinct().toMutableList())
                                }
                            } else {
                                if (isLoadMore) {
                                    Utility.showToast("No More Products...!")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("onSuccess catch ${e.printStackTrace()}")
                    }

                    Handler().postDelayed({
                        hideProgressDialog()
                    }, 200)
                }

                // A connection error keeps the current items and offset, so the same page can be
                // requested again on the next drag.
                override fun onError(error: VolleyError) {
                    Handler().postDelayed({
                        hideProgressDialog()
                    }, 200)

                    Utility.showToast("Connection Error")
                }

            })

    }

    override fun OnBackPressedFragment() {

    }

}
