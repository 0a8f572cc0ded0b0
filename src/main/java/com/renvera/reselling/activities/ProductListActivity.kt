/*
 * Shows the products of one category, either as a vertical catalogue list or as a two-column grid
 * filtered by a price range. Both views page through the server with the shared offSet. The sort
 * field decides which request the scroll listeners send for the next page, and pull-to-refresh
 * switches back to the catalogue list. The price dialog and the grid adapter are built in onCreate
 * before any request runs, because later callbacks reach them through lateinit and non-null
 * assertions. Share, download and WhatsApp actions first ask for storage permissions. For WhatsApp
 * the share is recorded on the server before image URLs go to an async task.
 */
package com.renvera.reselling.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.adapters.FastProductAdapter
import com.renvera.reselling.adapters.HomeContentAdapter
import com.renvera.reselling.async.DownloadImageAsync
import com.renvera.reselling.async.ShareImageAsync
import com.renvera.reselling.beans.fast_product.FastProductResponse
import com.renvera.reselling.beans.home.HomeContentResponse
import com.renvera.reselling.beans.home.UserData
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.MarginItemDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivityProductListBinding
import com.renvera.reselling.databinding.PriceRangeAlertDialogBinding
import com.renvera.reselling.enum_.Header
import com.renvera.reselling.enum_.Sort
import com.renvera.reselling.interfaces.FastClickListener
import com.renvera.reselling.interfaces.HomeAdapterListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import org.apache.commons.lang3.text.WordUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * The overrides below serve as the refresh callback for binding.srl and as the row callbacks
 * passed to both adapters, each of which receives this activity as its listener.
 */
class ProductListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, HomeAdapterListener, FastClickListener {

    private lateinit var binding: ActivityProductListBinding
    private val TAG = this.javaClass.simpleName
    var categoryId: String = ""
    var categoryTitle: String = ""
    var categoryTotalDesigns: Int = 0
    /**
     * DEFAULT makes the scroll listeners page the catalogue request and BYPRICERANGE makes them
     * page the price request. Any other value makes a scroll to the end load nothing.
     */
    var sort: Sort = Sort.DEFAULT
    var homeContentAdapter: HomeContentAdapter? = null
    var fastProductAdapter: FastProductAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null

    /**
     * Holds the offset of the next page. Both endpoints share it, a successful page sets it to the
     * server's newOffset, and a fresh price search or a pull-to-refresh resets it to 0.
     */
    var offSet = 0
    /** The bounds of the last submitted price search; its later pages ask for the same range. */
    var priceMin = ""
    var priceMax = ""
    /**
     * Recomputed on every scroll event of either list from that list's layout manager, then used
     * only for the end-of-list test.
     */
    var currentItems = 0
    var totalItems = 0
    var scrolledOutItems: Int = 0
    /**
     * Becomes true when a finger drag starts and false as soon as a page is requested, so each
     * drag can trigger at most one load-more. Both lists share this flag.
     */
    var isScrolling = false

    /**
     * Assigned in setPriceRangeAlertDialog. Reading it earlier throws
     * UninitializedPropertyAccessException, so getDataPriceRanged must not run before onCreate has
     * built the dialog.
     */
    lateinit var priceRangeAlertDialogBinding: PriceRangeAlertDialogBinding
    var priceRangeAlertDialogObject: AlertDialog? = null

    /* Share & Download Images */
    val imagesUrls: MutableList<String> = arrayListOf()
    /**
     * Refilled by shareSelection before every WhatsApp share and copied by hitShareUrl.
     */
    val shareImageUrls: MutableList<String> = ArrayList()
    var marginItemDecoration: MarginItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        // Without extras, categoryId stays empty and the first request is still sent with it.
        if (intent != null && intent.extras != null) {

            val dataString = intent.getStringExtra("dataString")
            // The extra holds a TrendingUserData as JSON. Each non-null assertion below throws a
            // NullPointerException if the parsed field is missing.
            val trendingUserData = Gson().fromJson(dataString, TrendingUserData::class.java)
            categoryId = trendingUserData.categoryId!!
            categoryTitle = trendingUserData.categoryName!!
            categoryTotalDesigns = trendingUserData.itemsCount!!
        }

        marginItemDecoration =
            MarginItemDecoration(resources.getDimension(R.dimen.padding_16dp).toInt())
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rvProductList.layoutManager = linearLayoutManager
        binding.rvProductList.addItemDecoration(marginItemDecoration!!)
        binding.rvProductList.itemAnimator = DefaultItemAnimator()

        // Both must run before any request is sent, because the price callbacks use
        // fastProductAdapter with a non-null assertion and read the dialog's fields.
        setPriceRangeAlertDialog()
        setRecyclerAdapter()

        binding.btnFilter.setColorFilter(-1)
        // The dialog is built once, so its fields keep the last values typed when it is reopened.
        binding.btnFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                priceRangeAlertDialogObject?.show()
            }
        })

        binding.srl.setOnRefreshListener(this)
        binding.srl.setColorSchemeColors(
            this.resources.getColor(android.R.color.holo_green_dark),
            this.resources.getColor(android.R.color.holo_red_dark),
            this.resources.getColor(android.R.color.holo_blue_dark),
            this.resources.getColor(android.R.color.holo_orange_dark)
        )

        // Pages the catalogue list. Its layout manager is the linear one set above.
        binding.rvProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView constants have the same values as RecyclerView's dragging and
                // idle states, which is why they work here.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    binding.btnFilter.show()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The filter button hides while the list moves and is shown again once scrolling
                // stops.
                if (dy > 0) binding.btnFilter.hide() else if (dy < 0 && binding.btnFilter.isShown) binding.btnFilter.hide()

                currentItems = linearLayoutManager!!.childCount
                totalItems = linearLayoutManager!!.getItemCount()
                scrolledOutItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                // The end is reached when the visible children plus the first visible position
                // equal the item count. For example, 10 visible rows starting at position 40 out
                // of 50 items gives 10 + 40 = 50, so the next page is requested.
                if (isScrolling && currentItems + scrolledOutItems == totalItems) {
                    isScrolling = false
                    when (sort) {
                        Sort.DEFAULT -> {
                            getProductList(categoryId, true)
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

        // The same paging logic as above for the price grid, measured with gridLayoutManager.
        binding.rvFastProduct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    binding.btnFilter.show()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) binding.btnFilter.hide() else if (dy < 0 && binding.btnFilter.isShown) binding.btnFilter.hide()

                currentItems = gridLayoutManager!!.childCount
                totalItems = gridLayoutManager!!.getItemCount()
                scrolledOutItems = gridLayoutManager!!.findFirstVisibleItemPosition()
                if (isScrolling && currentItems + scrolledOutItems == totalItems) {
                    isScrolling = false
                    when (sort) {
                        Sort.DEFAULT -> {
                            getProductList(categoryId, true)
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

        // The first catalogue page is requested after 500 ms. offSet is still 0 at that point, so
        // page one is fetched.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                getProductList(categoryId, false)
            }
        }, 500)
    }

    /**
     * Builds the price range dialog once. It cannot be cancelled by tapping outside, so only
     * Cancel or a valid Submit closes it.
     */
    private  fun setPriceRangeAlertDialog() {
        val builder = AlertDialog.Builder(this)
        priceRangeAlertDialogBinding =
            PriceRangeAlertDialogBinding.inflate(LayoutInflater.from(this))
        builder.setView(priceRangeAlertDialogBinding.root)
        builder.setCancelable(false)
        priceRangeAlertDialogObject = builder.create()
        // A transparent window background lets the layout's own background and shape show.
        priceRangeAlertDialogObject?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        priceRangeAlertDialogBinding.btnCancel.setOnClickListener(object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {
                priceRangeAlertDialogObject?.dismiss()
            }
        })

        priceRangeAlertDialogBinding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val minValue = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
                val maxValue = priceRangeAlertDialogBinding.tieMax.text.toString().trim()
                // Checks run in order: min blank, min negative, max blank, max negative, then min
                // above max. The first failure shows a toast and keeps the dialog open. For
                // example, min 500 and max 200 passes the first four checks and stops at the last
                // one.
                if (TextUtils.isEmpty(minValue)) {
                    Utility.showToast("Minimum cannot be blank.")
                    return
                } else if (minValue.toInt() < 0) {
                    Utility.showToast("Minimum cannot be less than 0.")
                    return
                }

                if (TextUtils.isEmpty(maxValue)) {
                    Utility.showToast("Maximum cannot be blank.")
                    return
                } else if (maxValue.toInt() < 0) {
                    Utility.showToast("Maximum cannot be less than 0.")
                    return
                }

                if (minValue.toInt() > maxValue.toInt()) {
                    Utility.showToast("Maximum cannot be less than Minimum value.")
                    return
                }
                // sort is switched before the request so that later scrolls to the end page the
                // price endpoint.
                sort = Sort.BYPRICERANGE
                // Called without load-more, so it resets offSet and reads the same two fields
                // again itself.
                getDataPriceRanged()
                // The dialog closes at once, while the response arrives later through the network
                // callback.
                priceRangeAlertDialogObject?.dismiss()
            }
        })
    }

    /**
     * A fresh search (isLoadMore false) resets the offset, reads min and max from the dialog fields
     * and shows progress. Load-more keeps the offset and the range and shows none.
     */
    private fun getDataPriceRanged(isLoadMore: Boolean = false) {
        // Storing the range in priceMin and priceMax lets later load-more pages use it even if the
        // dialog fields are edited again.
        if (!isLoadMore) {
            offSet = 0
            priceMin = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
            priceMax = priceRangeAlertDialogBinding.tieMax.text.toString().trim()
            showProgressDialog(this)
        }
        // The request body carries the offset, category id, and min and max as the trimmed
        // strings.
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_OFFSET, offSet)
        jsonObject.put(Constants.KEY_CAT_ID_API, categoryId)
        jsonObject.put(Constants.KEY_MIN, priceMin)
        jsonObject.put(Constants.KEY_MAX, priceMax)
        println("url = " + Constants.FILTER_BY_PRICE_IN_CATEGORY + "\n" + "parameters = " + jsonObject)
        onNetworkPostMethod(
            Constants.FILTER_BY_PRICE_IN_CATEGORY,
            jsonObject,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    try {
                        val fastProductResponse = Gson().fromJson(
                            response.toString(),
                            FastProductResponse::class.java
                        )
                        // With any status other than "200", nothing in the views changes; only the
                        // delayed progress hide below runs.
                        if (fastProductResponse.status == "200") {
                            val fastProductData = fastProductResponse.fastProductData
                            // An empty page leaves offSet unchanged. A load-more reports that
                            // nothing is left; a new search shows its empty grid and says so.
                            if (fastProductData!!.isNotEmpty()) {
                                offSet = fastProductResponse.newOffset!!
                                if (!isLoadMore) {
                                    binding.rvFastProduct.visibility = View.VISIBLE
                                    binding.rvProductList.visibility = View.GONE
                                    // distinct removes duplicates only within this page, by the
                                    // item class's equality. The fresh search replaces the grid's
                                    // data and shows the grid instead of the catalogue list.
                                    fastProductAdapter!!.swapData(fastProductData.distinct().toMutableList())
                                } else {
                                    // Load-more appends the page to the grid without checking it
                                    // against rows already shown.
                                    fastProductAdapter!!.addData(fastProductData.distinct().toMutableList())
                                }
                            } else {
                                if (isLoadMore) {
                                    Utility.showToast("No More Products...!")
                                } else {
                                    binding.rvFastProduct.visibility = View.VISIBLE
                                    binding.rvProductList.visibility = View.GONE
                                    fastProductAdapter!!.swapData(mutableListOf())
                                    Utility.showToast("No Product Found")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.printStackTrace()
                        println("onSuccess catch " + Unit)
                    }
                    // The progress dialog is hidden 200 ms after every success path, including
                    // load-more, where none was shown.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            hideProgressDialog()
                        }
                    }, 200)
                }

                override fun onError(error: VolleyError) {
                    // Only a fresh search showed progress, so only that case hides it here.
                    if (!isLoadMore) {
                        hideProgressDialog()
                    }
                    // Stops the pull-to-refresh spinner if one is running.
                    if (binding.srl.isRefreshing) {
                        binding.srl.isRefreshing = false
                    }
                    Utility.showToast("Connection Error")
                }
            })
    }

    /**
     * Sets up the price grid with an empty adapter. Each search then swaps or appends rows through
     * swapData and addData.
     */
    private fun setRecyclerAdapter() {
        val itemDecoration = ItemOffsetDecoration(
            resources.getDimension(R.dimen.padding_4dp).toInt()
        )
        // A span count of 2 gives two columns.
        gridLayoutManager = GridLayoutManager(this, 2)
        fastProductAdapter = FastProductAdapter(
            this,
            ArrayList(),
            this
        )
        binding.rvFastProduct.layoutManager = gridLayoutManager
        binding.rvFastProduct.addItemDecoration(itemDecoration)
        binding.rvFastProduct.itemAnimator = DefaultItemAnimator()
        binding.rvFastProduct.setItemViewCacheSize(10)
        binding.rvFastProduct.setHasFixedSize(true)
        binding.rvFastProduct.adapter = fastProductAdapter
    }

    /**
     * Does not reset offSet itself. onRefresh sets it to 0 first, and the first load relies on its
     * initial 0, so any other fresh call continues from the current offset.
     */
    fun getProductList(categoryId: String, isLoadMore: Boolean) {
        if (!isLoadMore) {
            showProgressDialog(this)
        }
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_OFFSET, offSet)
        jsonObject.put(Constants.KEY_CATEGORY_ID, categoryId)
        // customerSession must be set by the base activity before this runs, or the non-null
        // assertion throws.
        jsonObject.put(Constants.KEY_C_ID, customerSession!!.customerID)
        println("url = " + Constants.DATA_CATLOGUE_URL + "\n" + "parameters = " + jsonObject)
        onNetworkPostMethod(Constants.DATA_CATLOGUE_URL, jsonObject,object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    val homeContentResponse = Gson().fromJson(
                        response.toString(),
                        HomeContentResponse::class.java
                    )
                    if (homeContentResponse.status == "200") {
                        // The offset is updated before the empty check, so even an empty page
                        // moves it to newOffset.
                        offSet = homeContentResponse.newOffset!!
                        val userData = homeContentResponse.userData
                        // An empty page changes nothing on screen and shows no toast, whether it
                        // was a fresh load or a load-more.
                        if (userData!!.isNotEmpty()) {
                            if (isLoadMore) {
                                // Load-more appends rows to the existing adapter.
                                // homeContentAdapter must already exist from a fresh load, or the
                                // non-null assertion throws.
                                homeContentAdapter!!.addData(userData)
                            } else {
                                // A fresh load puts a header row first. Its count is the size of
                                // this first page, for example 20 when the page returns 20 rows,
                                // and its name is copied from the first row.
                                val homeHeader = UserData()
                                homeHeader.itemsCount = userData.size
                                homeHeader.categoryName = userData[0].categoryName
                                homeHeader.header = Header.HEADER
                                val homeContentList = arrayListOf<UserData>()
                                homeContentList.add(homeHeader)
                                homeContentList.addAll(homeContentResponse.userData!!)
                                // Each fresh load builds a new adapter that replaces the old one.
                                // The catalogue list is then shown and the grid hidden.
                                homeContentAdapter = HomeContentAdapter(
                                    applicationContext,
                                    homeContentList,
                                    this@ProductListActivity
                                )
                                binding.rvProductList.adapter = homeContentAdapter
                                binding.rvFastProduct.visibility = View.GONE
                                binding.rvProductList.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // A response without status "200" shows a toast but still runs the
                        // progress and spinner cleanup below.
                        Utility.showToast("Connection Error")
                    }
                    if (!isLoadMore) {
                        hideProgressDialog()
                    }
                    if (binding.srl.isRefreshing) {
                        binding.srl.isRefreshing = false
                    }
                }

                override fun onError(error: VolleyError) {
                    if (!isLoadMore) {
                        hideProgressDialog()
                    }
                    if (binding.srl.isRefreshing) {
                        binding.srl.isRefreshing = false
                    }
                    Utility.showToast("Connection Error")
                }
            })
    }

    /**
     * Pull-to-refresh always reloads the catalogue list from offset 0 and switches the view back
     * to it. sort goes back to DEFAULT, so the list then pages on as catalogues.
     */
    override fun onRefresh() {
        offSet = 0
        sort = Sort.DEFAULT
        getProductList(categoryId, false)
    }

    /**
     * Passes the adapter row at this position, which must be Serializable for putSerializable,
     * inside a bundle stored under the extra "data".
     */
    override fun onClick(view: View?, position: Int) {
        Utility.showToast("onClick")
        val bundle = Bundle()
        bundle.putSerializable("setCatData", homeContentAdapter!!.data[position])
        startActivity(
            Intent(
                this@ProductListActivity,
                HomeProductListActivity::class.java
            ).putExtra("data", bundle)
        )
    }

    override fun onDownloadClick(view: View?, position: Int) {
        downloadImages(position)
    }

    /**
     * Works only after a catalogue page has loaded, because homeContentAdapter is asserted
     * non-null. If the adapter is empty, an empty URL list is still passed on.
     */
    private fun downloadImages(position: Int) {
        // Only non-null thumbnail URLs are collected.
        imagesUrls.clear()
        if (homeContentAdapter!!.data.size != 0) {
            val userData = homeContentAdapter!!.data[position]
            // A null shareImage list throws here, because this path has no catch.
            val shareImages = userData.shareImage!!
            for (shareImage in shareImages) {
                val imageUrl = shareImage.thumbImgDest
                if (imageUrl != null) {
                    imagesUrls.add(imageUrl)
                }
            }
        }
        openCameraWithPermission(imagesUrls)
    }

    /**
     * runWithPermissions runs the block only once both storage permissions are granted, so the
     * download starts only after that.
     */
    private fun openCameraWithPermission(filesUrl: List<String>) = runWithPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) {
        DownloadImageAsync(this).execute(filesUrl)
    }

    /**
     * Shares plain text: the category name with each word capitalized, a blank line, then the
     * catalogue image value. For example, "silk sarees" becomes "Silk Sarees".
     */
    override fun onShareClick(view: View?, position: Int) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        val shareMessage = StringBuilder()
        shareMessage.append(WordUtils.capitalize(homeContentAdapter!!.data[position].categoryName)).append("\n\n")
        shareMessage.append(homeContentAdapter!!.data[position].catalogueImage)
        share.putExtra(Intent.EXTRA_TEXT, shareMessage.toString())
        startActivity(Intent.createChooser(share, "Share via"))
    }

    override fun onWhatsAppCLick(view: View?, position: Int) {
        checkPermission(position)
    }

    /**
     * The row is read only after both permissions are granted, and only when the adapter has data.
     */
    private fun checkPermission(position: Int) = runWithPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) {
        if (homeContentAdapter!!.data.isNotEmpty()) {
            val userData: UserData = homeContentAdapter!!.data[position]
            shareSelection(userData)
        }
    }

    /**
     * If either WhatsApp package is installed, a chooser offers both apps, whichever of them is
     * actually present. If neither is found, the share uses TOALL with no chooser.
     */
    private fun shareSelection(item: UserData) {
        val isWhatsAppInstalled = whatsappInstalledOrNot(Constants.whatsAppNormal)
        val isWhatsAppBusinessInstalled = whatsappInstalledOrNot(Constants.whatsAppBusiness)
        if (isWhatsAppInstalled || isWhatsAppBusinessInstalled) {
            val options = arrayOf<CharSequence>("Whatsapp", "Whatsapp Business")
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Send to :")
            // `which` follows the order of options: 0 is Whatsapp, 1 is Whatsapp Business. Any other
            // index does nothing.
            builder.setItems(options) { di, which ->
                when {
                    which == 0 -> {
                        try {
                            // shareImageUrls is shared activity state. It is refilled here and
                            // copied by hitShareUrl for its callback.
                            shareImageUrls.clear()
                            // A null shareImage list throws a NullPointerException, which the
                            // catch below absorbs, so nothing is shared.
                            for (mShareImage in item.shareImage!!) {
                                val imageUrl = mShareImage.thumbImgDest
                                if (imageUrl != null) {
                                    shareImageUrls.add(imageUrl)
                                }
                            }
                            hitShareUrl(
                                com.renvera.reselling.enum_.ShareImage.WHATSAPPNORMAL,
                                item
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }

                    }

                    which == 1 -> {
                        try {
                            shareImageUrls.clear()
                            for (mShareImage in item.shareImage!!) {
                                val imageUrl = mShareImage.thumbImgDest
                                if (imageUrl != null) {
                                    shareImageUrls.add(imageUrl)
                                }
                            }

                            hitShareUrl(
                                com.renvera.reselling.enum_.ShareImage.WHATSAPPBUSINESS,
                                item
                            )
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            val dialog = builder.create()
            // Unlike the price dialog, this chooser can be dismissed by tapping outside it or by
            // pressing back.
            dialog.setCancelable(true)
            dialog.show()
        } else {
            // The URLs are collected the same way as in the chooser branches before sharing to all
            // apps.
            try {
                shareImageUrls.clear()
                for (mShareImage in item.shareImage!!) {
                    val imageUrl = mShareImage.thumbImgDest
                    if (imageUrl != null) {
                        shareImageUrls.add(imageUrl)
                    }
                }

                hitShareUrl(
                    com.renvera.reselling.enum_.ShareImage.TOALL,
                    item
                )
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Records the share on the server first. The images are sent only if that call returns status
     * "200", using shareImageUrls as it stood when the share was asked for.
     */
    private fun hitShareUrl(
        shareImage: com.renvera.reselling.enum_.ShareImage,
        item: UserData
    ) {
        val imageUrls = ArrayList(shareImageUrls)
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_CATLOG_ID, item.catalogueId)
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        onNetworkPostMethod(Constants.SAVE_SHARE, jsonObject, object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    try {
                        // getString throws JSONException when the status key is missing. The catch
                        // absorbs it, so no images are sent.
                        val status = response.getString("status")
                        Log.v("Corwin", response.toString())
                        if (status == "200") {
                            ShareImageAsync(this@ProductListActivity, shareImage, item.description).execute(imageUrls)
                        }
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
     * getPackageInfo throws NameNotFoundException when no package with that name is visible to
     * this app, which gives false. Any other outcome gives true.
     */
    private fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm = this.packageManager
        var app_installed = false
        app_installed = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true

        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed
    }

    /**
     * Handles a tap on a grid item by showing a toast only.
     */
    override fun fastClicked(categoryId: String) {
        Utility.showToast("fastClicked")
    }
}
