/*
 * Runs the home screen: it loads category rows page by page from the home endpoint into a vertical
 * list, fetches slider banners into a pager that advances by itself, and can switch the same
 * RecyclerView to a two-column grid filtered by a price range. offSet is the paging cursor for
 * whichever list is showing, and sort tells the scroll listener which layout manager to check and
 * which loader to call for the next page. onViewCreated builds the price dialog, the grid adapter
 * and the scroll paging, and onActivityCreated posts the first load; the slider is fetched only
 * after a first home page has built the list. Download and WhatsApp sharing run behind a
 * storage-permission request, and WhatsApp sharing first posts a share record to the server and
 * then hands the image URLs to ShareImageAsync.
 */
package com.renvera.reselling.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.adapters.FastProductAdapter
import com.renvera.reselling.adapters.HomeContentAdapter
import com.renvera.reselling.adapters.MySliderAdapter
import com.renvera.reselling.async.DownloadImageAsync
import com.renvera.reselling.async.ShareImageAsync
import com.renvera.reselling.beans.fast_product.FastProductResponse
import com.renvera.reselling.beans.home.HomeContentResponse
import com.renvera.reselling.beans.home.UserData
import com.renvera.reselling.beans.slider.Slider
import com.renvera.reselling.beans.slider.SliderResponse
import com.renvera.reselling.beans.trending.TrendingUserData
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.MarginItemDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.FragmentHomeBinding
import com.renvera.reselling.databinding.PriceRangeAlertDialogBinding
import com.renvera.reselling.enum_.ShareImage
import com.renvera.reselling.enum_.Sort
import com.renvera.reselling.interfaces.FastClickListener
import com.renvera.reselling.interfaces.HomeAdapterListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.interfaces.SliderClickListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import org.apache.commons.lang3.text.WordUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * Serves as the listener for pull-to-refresh, for taps, downloads and shares on HomeContentAdapter
 * rows, for slider taps from MySliderAdapter and for grid taps from FastProductAdapter, since each
 * of these is given this fragment.
 */
class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, HomeAdapterListener, SliderClickListener,FastClickListener {

    /**
     * Set in onCreateView; reading binding before then throws a NullPointerException from the !!
     * in the getter.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    private val TAG = javaClass.simpleName

    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null
    var homeContentAdapter: HomeContentAdapter? = null
    /**
     * Sent as KEY_OFFSET and replaced by newOffset from each successful reply; onRefresh and a
     * newly submitted price filter reset it to 0, so switching between the list and the grid
     * starts again from the first page.
     */
    var offSet = 0
    var marginItemDecoration: MarginItemDecoration? = null
    private var oldScrollYPostion = 0
    /**
     * Thumbnail URLs of one row, rebuilt on each download tap.
     */
    val imagesUrls = mutableListOf<String>()
    /**
     * Thumbnail URLs of the item being sent to WhatsApp, rebuilt on each share choice.
     */
    val shareImageUrls = mutableListOf<String>()
    var sliders = mutableListOf<Slider>()
    /**
     * These four WhatsApp numbers and texts are copied from the first slider entry in getImages.
     */
    var wp_no: String = ""
    var wp_no_b: String = ""
    var wp_text: String = ""
    var wp_b_text: String = ""
    /**
     * DEFAULT makes scroll paging call getHomeContent on the linear manager, and BYPRICERANGE
     * makes it call getDataPriceRanged on the grid manager; any other value makes bottom scrolling
     * do nothing.
     */
    var sort = Sort.DEFAULT
    // The bounds of the last submitted filter, which its later pages keep to.
    var priceMin = ""
    var priceMax = ""
    var fastProductAdapter: FastProductAdapter? = null
    var gridItemDecoration: ItemOffsetDecoration? = null
    /**
     * Assigned in setPriceRangeAlertDialog from onViewCreated; getDataPriceRanged reads its
     * fields, so it must not run before then.
     */
    lateinit var priceRangeAlertDialogBinding: PriceRangeAlertDialogBinding
    var priceRangeAlertDialogObject: AlertDialog? = null

    /**
     * Milliseconds between automatic slider page advances.
     */
    private val INTERVAL_DURATION: Long = 6000
    /**
     * A Handler built without a Looper is bound to the Looper of the thread that constructs the
     * fragment; it carries the slider's auto-advance chain.
     */
    var autoHandler = Handler()
    var mySliderAdapter : MySliderAdapter? = null
    /**
     * Set to the slider count in setupViewPager.
     */
    var NUM_PAGES = 0
    var currentPage = 0
    var isScrolling = false
    /**
     * Counts read from the layout manager at each bottom scroll; for example, with 10 items in
     * total, the first visible at position 6 and 4 child views, 6 + 4 == 10, so the next page is
     * requested.
     */
    var scrolledOutItems = 0
    var currentItems = 0
    var totalItems = 0

    /**
     * An instance method that returns a new fragment and takes no arguments.
     */
    fun newInstance(): HomeFragment = HomeFragment()

    /**
     * Puts rvHomeContent into a two-column grid with a new ItemOffsetDecoration of padding_4dp and
     * attaches fastProductAdapter. Callers remove the previous gridItemDecoration first, or the
     * offsets would stack. Each call also builds a new GridLayoutManager, and the scroll listener
     * reads the one stored here.
     */
    fun setRecyclerAdapter() {
        gridItemDecoration =
            ItemOffsetDecoration(activity!!.resources.getDimension(R.dimen.padding_4dp).toInt())
        gridLayoutManager = GridLayoutManager(activity, 2)
        binding.rvHomeContent.layoutManager = gridLayoutManager
        binding.rvHomeContent.addItemDecoration(gridItemDecoration!!)
        binding.rvHomeContent.setItemViewCacheSize(10)
        binding.rvHomeContent.setHasFixedSize(true)
        binding.rvHomeContent.adapter = fastProductAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun OnBackPressedFragment() {
        // Not in use
    }

    /**
     * The first page is requested 500 ms later through a new Handler; the delay is false, so the
     * reply builds the vertical list and then asks for the slider.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Handler().postDelayed({
            getHomeContent(false)
        }, 500)
    }
    /**
     * Stops the slider's auto-advance chain so that runnable does not touch the pager after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        autoHandler.removeCallbacks(runnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is built first because the filter button shows it and getDataPriceRanged
        // reads its fields.
        setPriceRangeAlertDialog()
        binding.btnFilter.setColorFilter(Color.WHITE)
        binding.btnFilter.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
               priceRangeAlertDialogObject?.show()
            }

        })
        // The grid adapter starts empty; setRecyclerAdapter attaches it once a price filter is
        // submitted.
        fastProductAdapter = FastProductAdapter(this.context!!, mutableListOf(), this)
        binding.srl.setOnRefreshListener(this)
        binding.srl.setColorSchemeColors(
            activity!!.resources.getColor(android.R.color.holo_green_dark),
            activity!!.resources.getColor(android.R.color.holo_red_dark),
            activity!!.resources.getColor(android.R.color.holo_blue_dark),
            activity!!.resources.getColor(android.R.color.holo_orange_dark)
        )
        // The first lambda pages the home list and the second pages the price grid, passing
        // isLoadMore as true so the stored bounds and offset are kept.
        enablePagination(binding.nestedScrollView, binding.rvHomeContent, {
            getHomeContent(true)
        }, {
            getDataPriceRanged(true)
        })
    }

    /**
     * Builds the price-range dialog once. setCancelable(false) means that only the cancel button
     * or a valid submit closes it, and the fields keep their text between showings.
     */
    private fun setPriceRangeAlertDialog() {
        val dialogAlertBuilder = AlertDialog.Builder(activity)
        priceRangeAlertDialogBinding =
            PriceRangeAlertDialogBinding.inflate(LayoutInflater.from(activity))
        dialogAlertBuilder.setView(priceRangeAlertDialogBinding.getRoot())
        dialogAlertBuilder.setCancelable(false)
        priceRangeAlertDialogObject = dialogAlertBuilder.create()
        priceRangeAlertDialogObject?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        priceRangeAlertDialogBinding.btnCancel.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                priceRangeAlertDialogObject?.dismiss()
            }
        })
        priceRangeAlertDialogBinding.btnSubmit.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Submit checks, in order: min not blank, min at least 0, max not blank, max at
                // least 0, and min not above max. For example, min 500 with max 200 shows the last
                // toast, while 100 with 100 passes.
                val min = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
                val max = priceRangeAlertDialogBinding.tieMax.text.toString().trim()
                if (TextUtils.isEmpty(min)){
                    Utility.showToast("Minimum cannot be blank.")
                    return
                }
                if (min.toDouble()<0){
                    Utility.showToast("Minimum cannot be less than 0.")
                    return
                }
                if (TextUtils.isEmpty(max)){
                    Utility.showToast("Maximum cannot be blank.")
                    return
                }
                if (max.toDouble()<0){
                    Utility.showToast("Maximum cannot be less than 0.")
                    return
                }
                if (min.toDouble()>max.toDouble()){
                    Utility.showToast("Maximum cannot be less than Minimum value.")
                    return
                }
                // sort is set before the request, so later bottom scrolls page the grid rather
                // than the home list.
                sort = Sort.BYPRICERANGE
                getDataPriceRanged()
                priceRangeAlertDialogObject?.dismiss()
            }
        })
    }

    // Advances the slider by one page (wrapping around) and reschedules itself
    var runnable: Runnable = object : Runnable {
        override fun run() {
            // With 3 slider items, page 2 is not below 2, so the pager wraps to page 0.
            if (binding.pager.currentItem < mySliderAdapter!!.getItemCount() - 1) {
                binding.pager.currentItem = binding.pager.currentItem + 1
            } else binding.pager.currentItem = 0
            autoHandler.postDelayed(this, INTERVAL_DURATION)
        }
    }

    /**
     * Called on each slider load: it builds a new MySliderAdapter from sliders and binds the
     * indicator to the pager. A single slider hides the indicator and starts no auto-advance;
     * getImages calls this only with a non-empty list.
     */
    fun setupViewPager() {
        mySliderAdapter = MySliderAdapter(this@HomeFragment.context!!, sliders,this)
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = mySliderAdapter
        binding.indicator.setViewPager(binding.pager)
        NUM_PAGES = sliders.size
        if (sliders.size == 1) {
            binding.indicator.visibility =  View.GONE
        } else{
            // Keep a single auto-scroll chain when the slider is set up again
            autoHandler.removeCallbacks(runnable)
            autoHandler.postDelayed(runnable, INTERVAL_DURATION)
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Asks the pager's parent not to intercept touches after a page change, so a swipe
                // stays with the pager.
                binding.pager.parent.requestDisallowInterceptTouchEvent(true)
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Posts offSet to the home endpoint. On status "200" it stores the shipment and COD charges in
     * their sessions and moves offSet to newOffset; if the reply carries newOffset 20, the next
     * page request sends 20. A load-more appends rows to the existing adapter, while a first load
     * builds a new adapter, a vertical LinearLayoutManager and a padding_16dp margin decoration
     * and then fetches the slider.
     */
    fun getHomeContent(isLoadMore: Boolean) {
        showProgressDialog(context)
        val params = JSONObject()
        params.put(Constants.KEY_OFFSET, offSet)
        onNetworkPostMethod(Constants.HOME_CONTENT, params, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // The screen may be gone by the time the reply comes; then only the dialog is
                // closed.
                if (view == null) {
                    hideProgressDialog()
                    return
                }
                val gson = Gson()
                val homeContentModel =
                    gson.fromJson(response.toString(), HomeContentResponse::class.java)
                if (homeContentModel.status == "200") {
                    shipmentSession!!.sipmentCharge = homeContentModel.shipmentCharge
                    codSession!!.codCharge = homeContentModel.codCharge
                    offSet = homeContentModel.newOffset!!
                    // An empty userData list still advances offSet but changes nothing in the
                    // list.
                    if (homeContentModel.userData?.isNotEmpty()!!) {
                        if (isLoadMore) {
                            homeContentAdapter!!.addData(homeContentModel.userData!!)
                        } else {
                            homeContentAdapter = HomeContentAdapter(this@HomeFragment.context!!, homeContentModel.userData!!.toMutableList(), this@HomeFragment)
                            marginItemDecoration=
                                MarginItemDecoration(activity!!.resources.getDimension(R.dimen.padding_16dp).toInt())
                            linearLayoutManager =
                                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                            binding.rvHomeContent.layoutManager = linearLayoutManager
                            binding.rvHomeContent.addItemDecoration(marginItemDecoration!!)
                            binding.rvHomeContent.itemAnimator = DefaultItemAnimator()
                            // Nested scrolling is turned off so the list scrolls inside the
                            // NestedScrollView, whose scroll listener drives paging.
                            binding.rvHomeContent.isNestedScrollingEnabled = false
                            binding.rvHomeContent.adapter = homeContentAdapter
                            getImages()
                        }
                    }
                } else {
                    // Any status other than "200" is treated as no data: the toast depends on
                    // whether the adapter already holds rows.
                    if (homeContentAdapter?.data.isNullOrEmpty()) {
                        Utility.showToast("No Product Found")
                    } else {
                        Utility.showToast("No More Product Found")
                    }
                }
                // The progress dialog and the refresh spinner are cleared on every successful
                // reply that reaches here.
                hideProgressDialog()
                if (binding.srl.isRefreshing) {
                    binding.srl.isRefreshing = false
                }
            }

            override fun onError(error: VolleyError) {
                hideProgressDialog()
                if (binding.srl.isRefreshing) {
                    binding.srl.isRefreshing = false
                }
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Returns to the home list: sort goes back to DEFAULT so that paging reads the linear manager,
     * and an empty adapter replaces the current rows while the first page loads.
     */
    override fun onRefresh() {
        offSet = 0
        sort = Sort.DEFAULT
        homeContentAdapter = HomeContentAdapter(this@HomeFragment.context!!, mutableListOf(), this)
        // The margin decoration is removed here because getHomeContent(false) adds a fresh one;
        // leaving it would stack the offsets. The price grid's decoration goes too.
        marginItemDecoration?.let { binding.rvHomeContent.removeItemDecoration(it) }
        gridItemDecoration?.let { binding.rvHomeContent.removeItemDecoration(it) }
        binding.rvHomeContent.adapter = homeContentAdapter
        getHomeContent(false)
    }

    /**
     * Reads the message of the first entry in an "errors" array from the error response body; only
     * JSONException and UnsupportedEncodingException are caught.
     */
    fun parseVolleyError(error: VolleyError) {
        try {
            val responseBody = String(error.networkResponse.data, Charsets.UTF_8)
            val data = JSONObject(responseBody)
            val errors = data.getJSONArray("errors")
            val jsonMessage = errors.getJSONObject(0)
            val message = jsonMessage.getString("message")
        } catch (e: JSONException) {
        } catch (e: UnsupportedEncodingException) {
        }
    }

    /**
     * Opens HomeProductListFragment for the tapped row, indexing the adapter's data by position.
     */
    override fun onClick(view: View?, position: Int) {
        val frag = HomeProductListFragment()
        frag.setCatData(homeContentAdapter?.data!![position])
        (activity as MainActivity).addFragment(frag)
    }

    override fun onDownloadClick(view: View?, position: Int) {
        downloadImages(position)
    }

    /**
     * Collects the non-null thumbImgDest values from the row's shareImage list; when the adapter
     * has no data, an empty list is passed on.
     */
    private fun downloadImages(position: Int) {
        imagesUrls.clear()
        if (homeContentAdapter?.data?.size!=0){
            val catalogData = homeContentAdapter?.data!![position]
            for (i in catalogData.shareImage!!.indices) {
                if (catalogData.shareImage!![i].thumbImgDest != null) {
                    imagesUrls.add(catalogData.shareImage!![i].thumbImgDest!!)
                }
            }
        }

        openCameraWithPermission(imagesUrls)
    }

    /**
     * runWithPermissions requests both storage permissions and runs the download only once they
     * are granted.
     */
    private fun openCameraWithPermission(imagesUrls: MutableList<String>)=
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            DownloadImageAsync(this@HomeFragment.context!!).execute(imagesUrls)
        }


    /**
     * Shares plain text: the category name with each word capitalised by WordUtils.capitalize, a
     * blank line, then the catalogue image URL; "summer kurtis" becomes "Summer Kurtis".
     */
    override fun onShareClick(view: View?, position: Int) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        val shareBody =
            WordUtils.capitalize(homeContentAdapter?.data!![position].categoryName) + "\n\n" + homeContentAdapter?.data!![position].catalogueImage
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sendIntent, "Share via"))
    }

    override fun onWhatsAppCLick(view: View?, position: Int) {
        checkPermission(position)
    }

    /**
     * Same permission gate as the download; the row is looked up only after the permissions are
     * granted.
     */
    private fun checkPermission(position: Int) =
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (homeContentAdapter?.data?.size!=0){
                shareSelection(homeContentAdapter?.data!![position])
            }

        }

    /**
     * If either WhatsApp package is installed, a chooser lists both WhatsApp variants; otherwise
     * the share goes out as TOALL. Each branch rebuilds shareImageUrls from the item's non-null
     * thumbnails, and a NullPointerException, such as from a null shareImage list, is caught and
     * only logged.
     */
    private fun shareSelection(item: UserData) {
        if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(Constants.whatsAppBusiness)) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Send to :")
            val options = arrayOf<CharSequence>("Whatsapp", "Whatsapp Business")
            builder.setItems(options,
                DialogInterface.OnClickListener { dialog, which ->
                    if (options[which].equals("Whatsapp")) {
                        try {
                            shareImageUrls.clear()
                            for (i in item.shareImage!!.indices) {
                                if (item.shareImage!![i].thumbImgDest != null) {
                                    shareImageUrls.add(item.shareImage!![i].thumbImgDest!!)
                                }
                            }
                            hitShareUrl(ShareImage.WHATSAPPNORMAL, item)
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    } else if (options[which].equals("Whatsapp Business")) {
                        try {
                            shareImageUrls.clear()
                            for (i in item.shareImage!!.indices) {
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
            val dialog: AlertDialog = builder.create()
            dialog.setCancelable(true)
            dialog.show()
        } else {
            try {
                shareImageUrls.clear()
                for (i in item.shareImage!!.indices) {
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

    /**
     * Records the share on the server with the catalogue id and the customer id; ShareImageAsync
     * runs only when the reply status is "200" and gets the chosen ShareImage target, the item's
     * description and the copied URL list.
     */
    private fun hitShareUrl(
        shareImage: ShareImage,
        item: UserData
    ) {
        val jsonObject = JSONObject().apply {
            put(Constants.KEY_CATLOG_ID, item.catalogueId)
            put(Constants.KEY_RES_ID, customerSession!!.customerID)
        }
        // toList() copies the URLs when the request is sent.
        val urls = shareImageUrls.toList()
        onNetworkPostMethod(Constants.SAVE_SHARE, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    val status = response.getString("status")
                    // Logs the raw share reply at verbose level.
                    Log.v("Rowan",response.toString())
                    if (status == "200") {
                        // ShareImageAsync gets shareImageUrls as shareSelection filled it before
                        // this request, not as a later share refilled it.
                        ShareImageAsync(
                            this@HomeFragment.context!!,
                            shareImage,
                            item.description
                        ).execute(urls)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A failed share record shows a toast, and no images are shared.
            override fun onError(error: VolleyError) {
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which turns into
     * false.
     */
    private fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm = activity!!.packageManager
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
     * Fetches the slider banners. On status "200" with entries, it copies the WhatsApp numbers and
     * texts from the first entry, replaces sliders and rebuilds the pager; an empty list hides the
     * slider block, and any other status leaves it as it is.
     */
    fun getImages() {
        onNetworkGetMethod(Constants.IMG_URL, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                // The screen may be gone by the time the reply comes.
                if (view == null) return
                val gson = Gson()
                val sliderModel =
                    gson.fromJson(response.toString(), SliderResponse::class.java)
                if (sliderModel.status == "200") {
                    if (sliderModel.userData?.isNotEmpty()!!) {
                        sliders.clear()
                        binding.homeSlider.visibility = View.VISIBLE
                        wp_no = sliderModel.userData!![0].genWhatsappNumber!!
                        wp_no_b = sliderModel.userData!![0].bizWhatsappNumber!!
                        wp_text = sliderModel.userData!![0].genWhatsappText!!
                        wp_b_text = sliderModel.userData!![0].bizWhatsappText!!
                        sliders = sliderModel.userData!!.toMutableList()
                        setupViewPager()
                    } else {
                        binding.homeSlider.visibility = View.GONE
                    }
                }
            }

            override fun onError(error: VolleyError) {
                Utility.showToast("Connection error")
            }
        })
    }

    /**
     * A slider with a catId other than "" or "0" opens ProductListFragment with a TrendingUserData
     * JSON that carries only that category id; equals with false compares case-sensitively. A
     * slider without a category opens no screen here.
     */
    override fun onSliderClicked(view: View?, position: Int) {

        if (!sliders[position].catId.equals("",false)&&!sliders[position].catId.equals("0",false)){
            val frag = ProductListFragment()
            val data = TrendingUserData()
            data.categoryId = sliders[position].catId
            val sendingString = Gson().toJson(data, TrendingUserData::class.java)
            frag.setCatData(sendingString)
            (activity as MainActivity).addFragment(frag)
        }else{
            val baseActivity = sliders[position].baseActivity
            if (baseActivity.equals("whatsapp", false)) {

            }
        }
    }
    /**
     * Called with false on dialog submit and with true by scroll paging. A first page resets
     * offSet and takes the bounds from the dialog, while a load-more keeps both.
     */
    private fun getDataPriceRanged(isLoadMore:Boolean=false){
        if (!isLoadMore){
            offSet = 0
            priceMin = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
            priceMax = priceRangeAlertDialogBinding.tieMax.text.toString().trim()
        }
        showProgressDialog(context)
        // The bounds are read from the dialog fields for a new filter only, so paging keeps to the
        // submitted ones even after the fields are edited and cancelled.
        val jsonObject = JSONObject().apply {
            put(Constants.KEY_OFFSET,offSet)
            put(Constants.KEY_MIN,priceMin)
            put(Constants.KEY_MAX,priceMax)
        }
        // Prints the request URL and parameters to standard output.
        println("url = " + Constants.FILTER_BY_PRICE_IN_HOME + "\nparameters = " + jsonObject)
        onNetworkPostMethod(Constants.FILTER_BY_PRICE_IN_HOME, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    val gson = Gson()
                    val homeResponse = gson.fromJson(response.toString(), FastProductResponse::class.java)
                    if (homeResponse.status == "200") {
                        // A first page replaces the list even when empty, so the grid is there to
                        // page on.
                        if (homeResponse.fastProductData!!.isNotEmpty() || !isLoadMore) {
                            // newOffset is stored only for a non-empty page or a first page; an
                            // empty load-more keeps the old offset.
                            offSet = homeResponse.newOffset!!
                            if(isLoadMore) {
                                // distinct() drops repeats within this page only, compared by
                                // equals, and not items already in the adapter.
                                fastProductAdapter!!.addData(homeResponse.fastProductData!!.distinct().toMutableList())
                                // The old grid decoration is removed because setRecyclerAdapter
                                // adds a new one together with a new grid manager each time it
                                // runs.
                                binding.rvHomeContent.removeItemDecoration(gridItemDecoration!!)
                                setRecyclerAdapter()
                            } else {
                                fastProductAdapter!!.swapData(homeResponse.fastProductData!!.distinct().toMutableList())
                                if (homeResponse.fastProductData!!.isEmpty()) Utility.showToast("No Product Found")
                                // On a fresh filter the vertical list's margin decoration and an
                                // earlier grid's are removed before the list switches to the grid.
                                marginItemDecoration?.let { binding.rvHomeContent.removeItemDecoration(it) }
                                gridItemDecoration?.let { binding.rvHomeContent.removeItemDecoration(it) }
                                setRecyclerAdapter()
                            }
                        }
                        else{
                            // An empty load-more page shows the end toast and leaves the grid
                            // unchanged.
                            if (isLoadMore){
                                Utility.showToast("No More Products...!")
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("onSuccess catch ${e.printStackTrace()}")
                }
                // The progress dialog is hidden 200 ms after every reply, whatever its status.
                Handler().postDelayed({
                    hideProgressDialog()
                }, 200)
            }

            override fun onError(error: VolleyError) {
                Handler().postDelayed({
                    hideProgressDialog()
                }, 200)
                if (binding.srl.isRefreshing) {
                    binding.srl.isRefreshing = false
                }
                Utility.showToast("Connection Error")
            }
        })
    }
    /**
     * Scrolling down hides the filter button, and any other scroll shows it. The bottom is reached
     * when scrollY is at least the last child's height minus the scroll view's height; with a 3000
     * px child and an 1800 px view, that is from 1200. Only downward movement there can request a
     * page, and only when the layout manager for the current sort reports that the last item is
     * laid out.
     */
    fun enablePagination(nestedScrollView: androidx.core.widget.NestedScrollView, recyclerView: RecyclerView,nextPageFunction: () -> Unit,nextPageFunctionPrice: () -> Unit) {

        // With nested scrolling off, the RecyclerView moves with the NestedScrollView, so paging
        // is driven by this outer scroll listener.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->

            if(scrollY > oldScrollY){
                binding.btnFilter.hide()
            } else {
                binding.btnFilter.show()
            }

            // Load the next page of the current list once scrolled down to the bottom
            v.getChildAt(v.childCount - 1)?.let {
                if (scrollY >= (it.measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {
                    when(sort){
                        Sort.DEFAULT->{
                            currentItems = linearLayoutManager!!.childCount
                            totalItems = linearLayoutManager!!.itemCount
                            scrolledOutItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                            if (currentItems + scrolledOutItems == totalItems) {
                                isScrolling = false
                                nextPageFunction()
                            }
                        }
                        Sort.BYPRICERANGE->{
                            currentItems = gridLayoutManager!!.childCount
                            totalItems = gridLayoutManager!!.itemCount
                            scrolledOutItems = gridLayoutManager!!.findFirstVisibleItemPosition()
                            if (currentItems + scrolledOutItems == totalItems) {
                                isScrolling = false
                                nextPageFunctionPrice()
                            }
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * A grid item tap opens HomeProductListFragment for that category id.
     */
    override fun fastClicked(categoryId: String) {
        val frag = HomeProductListFragment()
        frag.setCatId(categoryId)
        (activity as MainActivity).addFragment(frag)
    }
}
