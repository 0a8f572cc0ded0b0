/*
 * Shows a paged list of catalogue entries from a POST endpoint, with an auto-advancing image
 * slider above it that a separate GET fills once a first page has loaded. The first load starts
 * 500 ms after the activity is created. Pull-to-refresh resets offSet to 0 and reloads. Scrolling
 * the NestedScrollView to its bottom requests the next page, using the offset the server returned
 * last and guarded by isLoading. Adapter callbacks open a product list, share catalogue text,
 * download thumbnails, or post a share record and then hand the images to a background share task.
 * The slider Runnable reposts itself on autoHandler and is removed in onDestroyView.
 */
package com.renvera.reselling.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.adapters.HomeContentAdapter
import com.renvera.reselling.adapters.MySliderAdapter
import com.renvera.reselling.async.DownloadImageAsync
import com.renvera.reselling.async.ShareImageAsync
import com.renvera.reselling.beans.home.HomeContentResponse
import com.renvera.reselling.beans.home.UserData
import com.renvera.reselling.beans.slider.Slider
import com.renvera.reselling.beans.slider.SliderResponse
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.MarginItemDecoration
import com.renvera.reselling.enum_.ShareImage
import com.renvera.reselling.interfaces.HomeAdapterListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.interfaces.SliderClickListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import kotlinx.android.synthetic.main.fragment_loved.*
import me.relex.circleindicator.CircleIndicator3
import org.apache.commons.lang3.text.WordUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own refresh, adapter and slider listener, so the SwipeRefreshLayout,
 * HomeContentAdapter and MySliderAdapter all call back into the methods below.
 */
class LovedFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, HomeAdapterListener,
    SliderClickListener {
    private val TAG = LovedFragment::class.java.simpleName
    var linearLayoutManager: LinearLayoutManager? = null
    var marginItemDecoration: MarginItemDecoration? = null
    var homeContentAdapter: HomeContentAdapter? = null
    var srl: SwipeRefreshLayout? = null
    /**
     * Replaced as a whole by getImages, passed to MySliderAdapter, and read by position in
     * onSliderClicked.
     */
    var sliders: MutableList<Slider> = java.util.ArrayList()
    /**
     * Updated by onPageSelected with the position of the page now shown.
     */
    var currentPage = 0
    var NUM_PAGES = 0
    /**
     * These four are filled from the first entry of the slider response in getImages.
     */
    var wp_no = ""
    var wp_no_b = ""
    var wp_text = ""
    var wp_b_text = ""
    /**
     * Cleared and refilled on every download click, so each download holds only the tapped row's
     * thumbnails.
     */
    val imagesUrls: MutableList<String> = ArrayList()
    val shareImageUrls: MutableList<String> = ArrayList()
    /**
     * Milliseconds before the first auto-advance of the slider and between later ones.
     */
    private val INTERVAL_DURATION: Long = 6000
    /**
     * A Handler built with no argument is bound to the Looper of the thread that constructs the
     * fragment.
     */
    var autoHandler = Handler()
    var mySliderAdapter: MySliderAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending runnable stops the slider chain, whose run() calls requireView(),
        // once the view is destroyed.
        autoHandler.removeCallbacks(runnable)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is not a load-more request, so it shows the progress dialog and builds a fresh
        // adapter.
        Handler().postDelayed({ getLovedContent(false) }, 500)
    }

    var isScrolling = false
    var currentItems = 0
    var totalItems = 0
    var scrolledOutItems = 0
    /**
     * Server-side cursor for paging: it starts at 0, takes newOffset after each non-empty page,
     * and returns to 0 in onRefresh.
     */
    var offSet = 0
    // True while a next page is on its way, so reaching the bottom again does not ask for it twice.
    var isLoading = false
    /**
     * With nested scrolling turned off on the RecyclerView, the outer NestedScrollView does the
     * scrolling, so the bottom-of-list test below is made on the scroll view and not on the list.
     */
    fun enablePagination(
        nestedScrollView: NestedScrollView,
        recyclerView: RecyclerView,
        nextPageFunction: () -> Unit
    ) {
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (v.getChildAt(v.childCount - 1) != null) {
                // Bottom is reached when scrollY is at least the last child's height minus the
                // viewport height, while moving down. Example: content 3000 px and view 1000 px,
                // so any downward scroll with scrollY >= 2000 passes.
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    currentItems = linearLayoutManager!!.childCount
                    totalItems = linearLayoutManager!!.itemCount
                    scrolledOutItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                    // childCount (attached rows) plus the first visible position equals itemCount
                    // once the last row is attached. Example: 15 items, first visible 0, 15
                    // attached gives 0 + 15 == 15, so a page is requested. isLoading is set before
                    // the call so repeated scroll events do not fire again until onSuccess or
                    // onError clears it.
                    if (currentItems + scrolledOutItems == totalItems && !isLoading) {
                        isScrolling = false
                        isLoading = true
                        nextPageFunction.invoke()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_loved, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        marginItemDecoration =
            MarginItemDecoration(activity!!.resources.getDimension(R.dimen.padding_16dp).toInt())
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        srl = view.findViewById(R.id.srl_loved)
        rv_love_content.layoutManager = linearLayoutManager
        rv_love_content.addItemDecoration(marginItemDecoration!!)
        rv_love_content.itemAnimator = DefaultItemAnimator()
        srl!!.setOnRefreshListener(this)
        srl!!.setColorSchemeColors(
            activity!!.resources.getColor(android.R.color.holo_green_dark),
            activity!!.resources.getColor(android.R.color.holo_red_dark),
            activity!!.resources.getColor(android.R.color.holo_blue_dark),
            activity!!.resources.getColor(android.R.color.holo_orange_dark)
        )
        // A bottom-reached scroll asks for the next page using the offSet from the last
        // response, unless one is still on its way.
        enablePagination(nestedScrollView, rv_love_content) {
            getLovedContent(true)
        }
    }

    fun getLovedContent(isLoadMore: Boolean) {
        // Only first loads and refreshes show the blocking dialog; load-more pages are appended
        // without it.
        if (!isLoadMore) showProgressDialog(context)
        val jsonObject = JSONObject()
        // The body carries the customer id, the current offSet and a page size of 15, sent as a
        // string.
        jsonObject.put(Constants.KEY_C_ID, customerSession!!.customerID)
        jsonObject.put(Constants.KEY_OFFSET, offSet)
        jsonObject.put("limit", "15")
        onNetworkPostMethod(Constants.LOVED_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // The page has arrived; if the screen is gone by now, only the dialog is closed.
                if (isLoadMore) isLoading = false
                if (view == null) {
                    hideProgressDialog()
                    return
                }
                val homeContentResponse = Gson().fromJson(
                    response.toString(),
                    HomeContentResponse::class.java
                )
                // Status is compared as the string "200". Any other value falls to the toast
                // branch and leaves offSet unchanged.
                if (homeContentResponse.status == "200") {
                    // An empty userData list means no further rows. offSet is not advanced, so the
                    // next bottom scroll asks for the same offset again.
                    if (!homeContentResponse.userData!!.isEmpty()) {
                        // Shipment and COD charges are stored in their sessions on every non-empty
                        // page, so the latest page's values are the ones kept.
                        shipmentSession!!.sipmentCharge = homeContentResponse.shipmentCharge
                        codSession!!.codCharge = homeContentResponse.codCharge
                        offSet = homeContentResponse.newOffset!!
                        if (isLoadMore) {
                            // Load-more appends the page as received. A first load builds a new
                            // adapter on the page with duplicates removed by distinct(), which
                            // relies on UserData equality, and only this path fetches the slider.
                            homeContentAdapter!!.addData(homeContentResponse.userData!!)
                        } else {
                            homeContentAdapter = HomeContentAdapter(
                                activity!!.applicationContext,
                                homeContentResponse.userData!!.distinct().toMutableList(),
                                this@LovedFragment
                            )
                            val recyclerView =
                                requireView().findViewById<RecyclerView>(R.id.rv_love_content)
                            recyclerView.adapter = homeContentAdapter
                            getImages()
                        }
                    } else {
                        // The toast text depends on whether the adapter already holds rows: "No
                        // More Product Found" after earlier pages, otherwise "No Product Found".
                        if ((homeContentAdapter?.data?.size ?: 0) != 0) {
                            Utility.showToast("No More Product Found")
                        } else {
                            Utility.showToast("No Product Found")
                        }
                    }
                } else {
                    if ((homeContentAdapter?.data?.size ?: 0) != 0) {
                        Utility.showToast("No More Product Found")
                    } else {
                        Utility.showToast("No Product Found")
                    }
                }
                // The dialog is closed only when this request opened it; the refresh spinner is
                // stopped in either case.
                if (!isLoadMore) hideProgressDialog()
                if (srl!!.isRefreshing) srl!!.isRefreshing = false
            }

            override fun onError(error: VolleyError) {
                // offSet is left as it was, and clearing isLoading lets the next bottom scroll
                // retry the same page.
                if (!isLoadMore) hideProgressDialog()
                if (isLoadMore) isLoading = false
                if (srl!!.isRefreshing) srl!!.isRefreshing = false
                Utility.showToast("Connection Error")
            }
        })
    }

    override fun onRefresh() {
        // Starting again from offset 0 with isLoadMore false replaces the adapter instead of
        // appending to it.
        offSet = 0
        getLovedContent(false)
    }

    override fun OnBackPressedFragment() {}
    /**
     * Opens a product list for the tapped row, passing that row's UserData.
     */
    override fun onClick(view: View?, position: Int) {
        val productListFragment = HomeProductListFragment()
        productListFragment.setCatData(homeContentAdapter!!.data[position])
        (activity as MainActivity).addFragment(productListFragment)
    }

    override fun onDownloadClick(view: View?, position: Int) {
        downloadImages(position)
    }

    /**
     * Collects the non-null thumbImgDest of each image on the row and skips nulls. With an empty
     * adapter the list stays empty, but the download is still started.
     */
    private fun downloadImages(position: Int) {
        imagesUrls.clear()
        if (homeContentAdapter!!.data.size != 0) {
            val userHomeData = homeContentAdapter!!.data[position]
            for (i in userHomeData.shareImage!!.indices) {
                if (userHomeData.shareImage!![i].thumbImgDest != null) {
                    imagesUrls.add(userHomeData.shareImage!![i].thumbImgDest!!)
                }
            }
        }
        openCameraWithPermission(imagesUrls)
    }

    private fun openCameraWithPermission(imagesUrls: List<String>) {
        // The download task runs inside the permission block, after both storage permissions are
        // requested from the user.
        runWithPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            DownloadImageAsync(context!!).execute(imagesUrls)
        }
    }

    override fun onShareClick(view: View?, position: Int) {
        // The shared text is the category name with each word capitalized, a blank line, then the
        // catalogue image value. For example, "red dress" becomes "Red Dress".
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            WordUtils.capitalize(
                homeContentAdapter!!.data[position].categoryName
            ) + "\n\n" +
                    homeContentAdapter!!.data[position].catalogueImage
        )
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    override fun onWhatsAppCLick(view: View?, position: Int) {
        checkPermission(position)
    }

    /**
     * Uses the same storage-permission guard as downloads; the row is looked up and passed on only
     * if the adapter has data.
     */
    private fun checkPermission(position: Int) {
        runWithPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            if (homeContentAdapter!!.data.size != 0) {
                val item = homeContentAdapter!!.data[position]
                shareSelection(item)
            }
        }
    }

    /**
     * If either WhatsApp package is installed, a dialog offers both targets, whichever one is
     * present: index 0 maps to WHATSAPPNORMAL and 1 to WHATSAPPBUSINESS. Otherwise the images go
     * to TOALL. A null item or null image list throws inside the try, is printed, and nothing is
     * shared.
     */
    private fun shareSelection(item: UserData?) {
        val isNormalWhatsappInstalled = whatsappInstalledOrNot(Constants.whatsAppNormal)
        val isWhatsAppBusinessInstalled = whatsappInstalledOrNot(Constants.whatsAppBusiness)
        if (isNormalWhatsappInstalled || isWhatsAppBusinessInstalled) {
            val options = arrayOf<CharSequence>("Whatsapp", "Whatsapp Business")
            val builder = AlertDialog.Builder(getActivity())
            builder.setTitle("Send to :")
            builder.setItems(options, DialogInterface.OnClickListener { di: DialogInterface?, which: Int ->
                when (which) {
                    0 -> try {
                        // Clearing first keeps thumbnails from an earlier share out of this one.
                        shareImageUrls.clear()
                        for (i in item!!.shareImage!!.indices) {
                            if (item.shareImage!![i].thumbImgDest != null) {
                                shareImageUrls.add(item.shareImage!![i].thumbImgDest!!)
                            }
                        }
                        hitShareUrl(ShareImage.WHATSAPPNORMAL, item)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    1 -> try {
                        shareImageUrls.clear()
                        for (i in item!!.shareImage!!.indices) {
                            if (item.shareImage!![i].thumbImgDest != null) {
                                shareImageUrls.add(item.shareImage!![i].thumbImgDest!!)
                            }
                        }
                        hitShareUrl(ShareImage.WHATSAPPBUSINESS, item)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            })
            val alertDialog = builder.create()
            alertDialog.setCancelable(true)
            alertDialog.show()
        } else {
            try {
                shareImageUrls.clear()
                for (i in item!!.shareImage!!.indices) {
                    if (item.shareImage!![i].thumbImgDest != null) {
                        shareImageUrls.add(item.shareImage!![i].thumbImgDest!!)
                    }
                }
                hitShareUrl(ShareImage.TOALL, item)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    private fun hitShareUrl(shareImage: ShareImage, item: UserData?) {
        val jsonObject = JSONObject()
        // Records the share with the catalogue id and the customer id; the images are sent only
        // after the server answers with status "200".
        jsonObject.put(Constants.KEY_CATLOG_ID, item!!.catalogueId)
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        val urls = shareImageUrls.toList()
        onNetworkPostMethod(Constants.SAVE_SHARE, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    val status = response.getString("status")
                    Log.v("Tomas", response.toString())
                    // The images are those of shareImageUrls when the request was made, so a later
                    // selection that refills the list does not change what is shared.
                    if (status == "200") ShareImageAsync(
                        context!!,
                        shareImage,
                        item.description
                    ).execute(urls)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(error: VolleyError) {
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Returns true when the package manager finds the given package name; NameNotFoundException
     * maps to false.
     */
    private fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm = activity!!.packageManager
        var app_installed: Boolean
        app_installed = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed
    }

    fun getImages() {
        // Fetches the slider entries. On an empty list the slider frame is hidden; on a non-200
        // status nothing on screen changes; on error only a toast appears.
        onNetworkGetMethod(Constants.IMG_URL, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // The screen may be gone by the time the reply comes.
                if (view == null) return
                val sliderResponse =
                    Gson().fromJson(response.toString(), SliderResponse::class.java)
                if (sliderResponse.status == "200") {
                    if (!sliderResponse.userData!!.isEmpty()) {
                        sliders.clear()
                        val home_slider = requireView().findViewById<FrameLayout>(R.id.home_slider)
                        home_slider.visibility = View.VISIBLE
                        // The WhatsApp numbers and texts come from the first slider entry alone.
                        // The !! on each means a null field there throws.
                        val slider = sliderResponse.userData!![0]
                        wp_no = slider.genWhatsappNumber!!
                        wp_no_b = slider.bizWhatsappNumber!!
                        wp_text = slider.genWhatsappText!!
                        wp_b_text = slider.bizWhatsappText!!
                        // The fresh list replaces sliders, and setupViewPager builds a new adapter
                        // on it.
                        sliders = sliderResponse.userData!!.toMutableList()
                        setupViewPager()
                    } else {
                        val home_slider = requireView().findViewById<FrameLayout>(R.id.home_slider)
                        home_slider.visibility = View.GONE
                    }
                }
            }

            override fun onError(error: VolleyError) {
                Utility.showToast("Connection error")
            }
        })
    }

    override fun onSliderClicked(view: View?, position: Int) {
        // A catId of "" or "0" means the slide has no category. Otherwise a ProductListFragment is
        // opened with a JSON TrendingUserData that carries only that category id.
        if (!sliders[position].catId.equals("") && !sliders[position].catId.equals("0")) {
            val productListFragment = ProductListFragment()
            val userData = TrendingUserData()
            userData.categoryId = sliders[position].catId
            val data = Gson().toJson(userData, TrendingUserData::class.java)
            productListFragment.setCatData(data)
            (activity as MainActivity).addFragment(productListFragment)
        } else {
            sliders[position].baseActivity.equals("whatsapp")
        }
    }

    /**
     * Moves the pager one page forward and wraps to 0 after the last page. For example, with 3
     * pages it shows 0, 1, 2, 0. Each run reposts itself after INTERVAL_DURATION, so one post
     * keeps the chain going until removeCallbacks.
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (requireView().findViewById<ViewPager2>(R.id.pager).currentItem < mySliderAdapter!!.itemCount - 1) requireView().findViewById<ViewPager2>(
                R.id.pager
            ).currentItem =
                requireView().findViewById<ViewPager2>(R.id.pager).currentItem + 1 else requireView().findViewById<ViewPager2>(
                R.id.pager
            ).currentItem = 0
            autoHandler.postDelayed(this, INTERVAL_DURATION)
        }
    }

    fun setupViewPager() {
        // Each call builds a new adapter on the current sliders, and the indicator is bound to the
        // pager after the adapter is set.
        mySliderAdapter = MySliderAdapter(context!!, sliders, this)
        requireView().findViewById<ViewPager2>(R.id.pager).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = mySliderAdapter
        requireView().findViewById<CircleIndicator3>(R.id.indicator)
            .setViewPager(requireView().findViewById(R.id.pager))
        NUM_PAGES = sliders.size
        // With one slide, the indicator is hidden and no auto-advance is scheduled.
        if (sliders.size == 1) {
            requireView().findViewById<CircleIndicator3>(R.id.indicator).visibility = View.GONE
        } else {
            // Keep a single auto-scroll chain when the slider is set up again
            autoHandler.removeCallbacks(runnable)
            autoHandler.postDelayed(runnable, INTERVAL_DURATION)
        }
        // Each call to setupViewPager registers another page-change callback on the pager.
        requireView().findViewById<ViewPager2>(R.id.pager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Asks the pager's parent, whose layout is not shown here, not to intercept
                    // touch events once a page is selected, then records the position.
                    requireView().findViewById<ViewPager2>(R.id.pager).parent
                        .requestDisallowInterceptTouchEvent(true)
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }
            })
    }
}
