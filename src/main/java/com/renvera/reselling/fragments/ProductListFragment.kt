/*
 * Shows one category's products in two modes: a list of catalogue rows loaded page by page, and a
 * two-column grid of products filtered by a price range. onViewCreated builds both RecyclerViews,
 * the price dialog and the scroll listeners, and onActivityCreated then asks for the first list
 * page. The two modes share offSet, sort, isLoading and isScrolling: sort picks which loader runs
 * when a list reaches its end, and offSet holds the start of the next page as the server returns
 * it. Row callbacks open a catalogue, download its images, or share it as text or as images after
 * the share is posted to the server.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.activities.MainActivity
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
import com.renvera.reselling.databinding.FragmentProductListBinding
import com.renvera.reselling.databinding.PriceRangeAlertDialogBinding
import com.renvera.reselling.enum_.Header
import com.renvera.reselling.enum_.ShareImage
import com.renvera.reselling.enum_.Sort
import com.renvera.reselling.interfaces.FastClickListener
import com.renvera.reselling.interfaces.HomeAdapterListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import java.io.UnsupportedEncodingException
import org.apache.commons.lang3.text.WordUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own listener: it receives pull-to-refresh, catalogue row actions from
 * HomeContentAdapter, and product taps from FastProductAdapter.
 */
class ProductListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    HomeAdapterListener, FastClickListener {

    private val TAG :String = ProductListFragment::class.java.simpleName

    /**
     * Holds the view binding; it is set in onCreateView.
     */
    private var _binding: FragmentProductListBinding? = null
    /**
     * Throws a NullPointerException while _binding is null, so it must not be read before
     * onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Built once in setPriceRangeAlertDialog and then shown and dismissed again for each filter,
     * so the fields keep their last text between openings.
     */
    var priceRangeAlertDialogObject: AlertDialog? = null
    /**
     * getDataPriceRanged reads the min and max fields from this binding, so
     * setPriceRangeAlertDialog must run before any price load.
     */
    lateinit var priceRangeAlertDialogBinding: PriceRangeAlertDialogBinding
    var linearLayoutManager: LinearLayoutManager? = null
    var gridLayoutManager: GridLayoutManager? = null
    var homeContentAdapter: HomeContentAdapter? = null
    var fastProductAdapter: FastProductAdapter? = null
    var marginItemDecoration :MarginItemDecoration? = null
    /**
     * The list and the grid listeners both write these three counters on every onScrolled, so they
     * always hold the values from the last view that scrolled.
     */
    var currentItems: Int = 0
    var totalItems: Int = 0
    var scrolledOutItems = 0
    /**
     * Set when a drag starts and cleared when a page is requested, so each next page needs a new
     * drag and not just a fling that settles at the end.
     */
    var isScrolling = false
    // True while a next page is on its way, so another drag at the end does not ask for it twice.
    var isLoading = false
    /**
     * Set through setCatData before the fragment loads anything, and sent to both the catalogue
     * and the price endpoints.
     */
    var categoryId :String =""
    var categoryTitle :String =""
    var categoryTotalDesigns : Int = 0
    /**
     * Start of the next page: 0 for a first page, then replaced by the server's newOffset after
     * each page that is accepted.
     */
    var offSet = 0
    /**
     * Refilled on each download with the thumbnail URLs of one catalogue.
     */
    val imagesUrls: MutableList<String> = ArrayList()
    /**
     * Refilled on each share choice, then copied inside hitShareUrl.
     */
    val shareImageUrls: MutableList<String> = ArrayList()

    /**
     * DEFAULT makes end-of-list loads call getProductList and BYPRICERANGE makes them call
     * getDataPriceRanged; any other value makes them do nothing.
     */
    var sort = Sort.DEFAULT
    // The bounds of the last submitted filter, which its later pages keep to.
    var priceMin = ""
    var priceMax = ""

    /**
     * Parses the given JSON string as TrendingUserData and keeps only its categoryId; the !!
     * throws when that field is null.
     */
    fun setCatData(categoryId: String) {
        this.categoryId = Gson().fromJson(categoryId, TrendingUserData::class.java).categoryId!!
    }

    /**
     * Builds and returns a separate fragment with its category set; the instance it is called on
     * is left unchanged.
     */
    fun newInstance(categoryId: String): ProductListFragment {
        val fragment = ProductListFragment()
        fragment.setCatData(categoryId)
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Posts the first list load 500 ms later on the main thread's Handler. By then onViewCreated
     * has created the binding and the adapters, and offSet is still 0 for a new fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Handler().postDelayed({
            getProductList(categoryId,false)
        }, 500)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding  = FragmentProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds the price dialog without cancel-on-outside, so only its two buttons close it. Submit
     * runs its checks in order: min blank, min below 0, max blank, max below 0, min above max. The
     * first check that fails shows a toast and keeps the dialog open. For example, min 500 and max
     * 200 pass the first four checks and stop at "Maximum cannot be less than Minimum value.".
     */
    private fun setPriceRangeAlertDialog() {
        val builder = AlertDialog.Builder(activity)
        priceRangeAlertDialogBinding = PriceRangeAlertDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(priceRangeAlertDialogBinding.root)
        builder.setCancelable(false)
        priceRangeAlertDialogObject = builder.create()
        priceRangeAlertDialogObject?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        priceRangeAlertDialogBinding.btnCancel.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                priceRangeAlertDialogObject?.dismiss()
            }
        })

        priceRangeAlertDialogBinding.btnSubmit.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                val min :String=priceRangeAlertDialogBinding.tieMin.text.toString().trim()
                val max :String=priceRangeAlertDialogBinding.tieMax.text.toString().trim()
                if(TextUtils.isEmpty(min)) {
                    Utility.showToast("Minimum cannot be blank.")
                    return
                } else if(min.toDouble()<0){
                    Utility.showToast("Minimum cannot be less than 0.")
                    return
                } else if(TextUtils.isEmpty(max)){
                    Utility.showToast("Maximum cannot be blank.")
                    return
                }else if(max.toDouble()<0){
                    Utility.showToast("Maximum cannot be less than 0.")
                    return
                } else if(min.toDouble()>max.toDouble()){
                    Utility.showToast("Maximum cannot be less than Minimum value.")
                    return
                } else {
                    // sort is switched before the load so that later end-of-grid scrolls ask the
                    // price endpoint for more pages and not the catalogue one.
                    sort=Sort.BYPRICERANGE
                    getDataPriceRanged()
                    priceRangeAlertDialogObject?.dismiss()
                }
            }
        })
    }

    /**
     * Loads one page of price-filtered products into the grid. A first call (isLoadMore false)
     * resets offSet to 0, shows progress, stores the bounds, and on success replaces the grid's
     * items and hides the list. A load-more sends the current offSet and appends to the grid.
     */
    private fun getDataPriceRanged(isLoadMore :Boolean=false){
        if(!isLoadMore){
            offSet=0
            showProgressDialog(context)
            priceMin=priceRangeAlertDialogBinding.tieMin.text.toString().trim()
            priceMax=priceRangeAlertDialogBinding.tieMax.text.toString().trim()
        }
        // min and max are read from the dialog fields only for a new filter. A load-more keeps to
        // the submitted ones, whatever the fields hold at that moment.
        val url=Constants.FILTER_BY_PRICE_IN_CATEGORY
        val params = JSONObject()
        params.put(Constants.KEY_OFFSET, offSet)
        params.put(Constants.KEY_CAT_ID_API, categoryId)
        params.put(Constants.KEY_MIN, priceMin)
        params.put(Constants.KEY_MAX, priceMax)
        // Writes the request URL and body to standard output on each call.
        println("url = $url\nparameters = $params")
        onNetworkPostMethod(url,params,object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try{
                    val responseBean = Gson().fromJson(response.toString(), FastProductResponse::class.java)
                    // Status is compared as the string "200"; any other status leaves offSet and
                    // the grid as they were, and only the shared clean-up below runs.
                    if(responseBean?.status.equals("200")){
                        if(responseBean.fastProductData!!.isNotEmpty() || !isLoadMore){
                            // The offset only advances when a page has items. An empty load-more
                            // page leaves it unchanged and only shows a toast; an empty first page
                            // still replaces what is shown, as the filter's result.
                            offSet=responseBean.newOffset!!
                            if(!isLoadMore){
                                binding.rvFastProduct.visibility=View.VISIBLE
                                binding.rvProductList.visibility=View.GONE
                                // distinct() drops duplicates within this one page by the bean's
                                // equality; items that repeat an earlier page are still added by
                                // addData.
                                fastProductAdapter!!.swapData(responseBean.fastProductData!!.distinct().toMutableList())
                                if(responseBean.fastProductData!!.isEmpty()) Utility.showToast("No Product Found")
                            } else {
                                fastProductAdapter!!.addData(responseBean.fastProductData!!.distinct().toMutableList())
                            }
                        }else{
                            if(isLoadMore){
                                Utility.showToast("No More Products...!")
                            }
                        }
                    }
                }catch(e:Exception){
                    e.printStackTrace()
                    println("onSuccess catch ${e.printStackTrace()}")
                }
                // The load-more flag is released after every success, whether or not the page held
                // items, so the next drag at the end can try again.
                if(isLoadMore) isLoading = false
                Handler().postDelayed({
                    hideProgressDialog()
                },200)
            }
            // On a network failure the loading flag and the swipe spinner are both reset, and
            // progress is hidden only for a first page, the only case that showed it.
            override fun onError(error: VolleyError) {
                if(!isLoadMore){
                    hideProgressDialog()
                }
                if(isLoadMore) isLoading = false
                if(binding.srl.isRefreshing){
                    binding.srl.isRefreshing = false
                }
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Creates the grid adapter once with an empty list; getDataPriceRanged later fills it with
     * swapData and addData. setHasFixedSize tells the RecyclerView that item changes do not alter
     * its own size.
     */
    private fun setRecyclerAdapter(){
        gridLayoutManager=GridLayoutManager(activity, 2)
        fastProductAdapter=FastProductAdapter(context!!, ArrayList(), this)
        binding.rvFastProduct.apply {
            layoutManager = gridLayoutManager
            val itemDecoration = ItemOffsetDecoration( activity!!.resources.getDimension(R.dimen.padding_4dp).toInt())
            addItemDecoration(itemDecoration)
            itemAnimator = DefaultItemAnimator()
            setItemViewCacheSize(10)
            setHasFixedSize(true)
            adapter = fastProductAdapter
        }
    }

    /**
     * Order matters: the list and its layout manager come first, then the dialog and the grid, so
     * every listener below finds the objects it uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        marginItemDecoration = MarginItemDecoration(activity!!.resources.getDimension(R.dimen.padding_16dp).toInt())
        linearLayoutManager= LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,false)
        binding.rvProductList.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(marginItemDecoration!!)
            itemAnimator = DefaultItemAnimator()
        }

        setPriceRangeAlertDialog()
        setRecyclerAdapter()

        // The filter button is tinted white and opens the shared price dialog.
        binding.btnFilter.setColorFilter(Color.WHITE)
        binding.btnFilter.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                priceRangeAlertDialogObject?.show()
            }
        })

        binding.srl.setOnRefreshListener(this)
        binding.srl.setColorSchemeColors(
            activity!!.resources.getColor(android.R.color.holo_green_dark),
            activity!!.resources.getColor(android.R.color.holo_red_dark),
            activity!!.resources.getColor(android.R.color.holo_blue_dark),
            activity!!.resources.getColor(android.R.color.holo_orange_dark))

        // On the catalogue list, the filter button hides while content moves and comes back when
        // scrolling stops. The next page loads when the visible rows plus the first visible
        // position equal the item count. For example, with 20 items, 4 of them visible and the
        // first visible at 16, 4 + 16 = 20 and a page is requested.
        binding.rvProductList.addOnScrollListener(object:RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
                if(newState== RecyclerView.SCROLL_STATE_IDLE){
                    binding.btnFilter.show()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both scroll directions hide the button; the isShown check only skips a hide when
                // the button is already gone.
                if (dy > 0) {
                    binding.btnFilter.hide()
                } else if (dy < 0) {
                    if(binding.btnFilter.isShown)
                        binding.btnFilter.hide()
                }
                currentItems = linearLayoutManager!!.childCount
                totalItems = linearLayoutManager!!.itemCount
                scrolledOutItems = linearLayoutManager!!.findFirstVisibleItemPosition()
                // Load the next page once the end of the list is reached
                if (isScrolling && !isLoading && (currentItems + scrolledOutItems == totalItems)) {
                    isScrolling = false
                    isLoading = true
                    when (sort) {
                        Sort.DEFAULT -> getProductList(categoryId,true)
                        Sort.BYPRICERANGE -> getDataPriceRanged(true)
                        else -> {}
                    }
                }
            }
        })

        // Same paging rule for the grid, where childCount counts every visible cell across both
        // columns. For example, with 30 products, 6 visible cells and the first visible at 24, 6 +
        // 24 = 30 triggers a load.
        binding.rvFastProduct.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
                if(newState== RecyclerView.SCROLL_STATE_IDLE){
                    binding.btnFilter.show()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    binding.btnFilter.hide()
                } else if (dy < 0) {
                    if(binding.btnFilter.isShown)
                        binding.btnFilter.hide()
                }
                currentItems = gridLayoutManager!!.childCount
                totalItems = gridLayoutManager!!.itemCount
                scrolledOutItems = gridLayoutManager!!.findFirstVisibleItemPosition()
                // Load the next page once the end of the grid is reached
                if (isScrolling && !isLoading && (currentItems + scrolledOutItems == totalItems)) {
                    isScrolling = false
                    isLoading = true
                    when (sort) {
                        Sort.DEFAULT -> getProductList(categoryId,true)
                        Sort.BYPRICERANGE -> getDataPriceRanged(true)
                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * Loads one page of the category's catalogues into the list. It posts offSet, the category id
     * and the customer id. A first page builds a new adapter with a header row and brings the list
     * in front of the grid, while a load-more appends to the existing adapter. customerSession
     * must be set, or the !! throws before any request is made.
     */
    fun getProductList(categoryId: String, isLoadMore: Boolean) {

        if(!isLoadMore){
            showProgressDialog(context)
        }
        val url = Constants.DATA_CATLOGUE_URL
        val params = JSONObject()
        params.put(Constants.KEY_OFFSET, offSet)
        params.put(Constants.KEY_CATEGORY_ID, categoryId)
        params.put(Constants.KEY_C_ID, customerSession!!.customerID)
        println("url = $url\nparameters = $params")
        onNetworkPostMethod(url,params,object :NetworkListener{
            override fun onSuccess(response: JSONObject) {
                // The page has arrived; if the screen is gone by now, only the dialog is closed.
                if(isLoadMore) isLoading = false
                if (view == null) {
                    hideProgressDialog()
                    return
                }
                val responseBean = Gson().fromJson(response.toString(), HomeContentResponse::class.java)
                if(responseBean.status.equals("200")){
                    // Unlike the price path, offSet is taken from the response even when the page
                    // is empty.
                    offSet=responseBean.newOffset!!
                    if(responseBean.userData?.isNotEmpty()!!){
                        if(!isLoadMore){
                            // The header row is made from this first page only. For example, a
                            // first page of 12 catalogues gives a header with itemsCount 12, the
                            // first item's categoryName, and a list of 13 rows.
                            val mUserData = UserData()
                            mUserData.itemsCount= responseBean.userData!!.size
                            mUserData.categoryName=responseBean.userData!![0].categoryName
                            mUserData.header= Header.HEADER
                            val mutableList= mutableListOf<UserData>()
                            mutableList.add(mUserData)
                            mutableList.addAll(responseBean.userData!!)
                            // Each first page gets a new adapter, so a refresh replaces the whole
                            // list. The adapter gets the application context, not the activity.
                            homeContentAdapter= HomeContentAdapter(activity!!.applicationContext,
                                mutableList,this@ProductListFragment)
                            binding.rvProductList.adapter=homeContentAdapter
                            binding.rvFastProduct.visibility=View.GONE
                            binding.rvProductList.visibility=View.VISIBLE
                        }
                        else{
                            homeContentAdapter!!.addData(responseBean.userData!!)
                        }
                    }
                } else {
                    // A non-200 status shows the same "Connection Error" toast as a failed
                    // request.
                    Utility.showToast("Connection Error")
                }

                if(!isLoadMore){
                    hideProgressDialog()
                }
                // Stops the pull-to-refresh spinner that onRefresh started.
                if(binding.srl.isRefreshing){
                    binding.srl.isRefreshing = false
                }
            }

            override fun onError(error: VolleyError) {
                if(!isLoadMore){
                    hideProgressDialog()
                }
                if(isLoadMore) isLoading = false
                if(binding.srl.isRefreshing){
                    binding.srl.isRefreshing = false
                }
                Utility.showToast("Connection Error")
            }
        })
    }

    override fun onRefresh() {
        // Refresh drops the price filter and restarts the category list from its first page.
        offSet=0
        sort=Sort.DEFAULT
        getProductList(categoryId,false)
    }

    /**
     * Reads the error body as UTF-8 JSON and looks up the message of the first entry in its
     * "errors" array. It returns nothing, and JSON or encoding failures are caught without any
     * action.
     */
    fun parseVolleyError(error: VolleyError) {
        try {
            val responseBody = String(error.networkResponse.data, Charsets.UTF_8)
            val errors = JSONObject(responseBody)
            errors.getJSONArray("errors").getJSONObject(0).getString("message")
        } catch (e: JSONException) {
        } catch (e: UnsupportedEncodingException) {
        }
    }

    /**
     * Back presses need no extra handling in this fragment.
     */
    override fun OnBackPressedFragment() {

    }

    /**
     * Passes the adapter item at the tapped position to a new HomeProductListFragment, which
     * MainActivity then adds.
     */
    override fun onClick(view: View?, position: Int) {
        val fragment = HomeProductListFragment()
        fragment.setCatData(homeContentAdapter?.data!![position])
        (activity as MainActivity).addFragment(fragment)

    }

    override fun onDownloadClick(view: View?, position: Int) {
        downloadImages(position)
    }

    /**
     * Collects the non-null thumbImgDest of each share image in the tapped catalogue. For example,
     * 3 images with one null thumbnail give 2 URLs. If the adapter has no data, an empty list is
     * still passed on.
     */
    private fun downloadImages(position: Int) {
        imagesUrls.clear()
        if (homeContentAdapter?.data!!.isNotEmpty()) {
            val item = homeContentAdapter?.data!![position]
            for (i in item.shareImage!!.indices) {
                if (item.shareImage!![i].thumbImgDest != null) {
                    imagesUrls.add(item.shareImage!![i].thumbImgDest!!)
                }
            }
        }
        openCameraWithPermission(imagesUrls)
    }

    /**
     * Asks for both storage permissions through the quickpermissions library and starts
     * DownloadImageAsync on the URLs only once they are granted.
     */
    private fun openCameraWithPermission(imagesUrls: List<String>): Any? =
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE) {
            DownloadImageAsync(
                context!!
            ).execute(imagesUrls)
        }

    /**
     * Shares plain text through a chooser: the category name with each word capitalised, a blank
     * line, then the catalogue's catalogueImage value.
     */
    override fun onShareClick(view: View?, position: Int) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_TEXT, WordUtils.capitalize(homeContentAdapter?.data!![position].categoryName) + "\n\n"
                    + homeContentAdapter?.data!![position].catalogueImage)
        startActivity(Intent.createChooser(share, "Share via"))

    }

    /**
     * WhatsApp sharing goes through the storage permission request first.
     */
    override fun onWhatsAppCLick(view: View?, position: Int) {
        checkPermission(position)
    }

    /**
     * Runs shareSelection only after both storage permissions are granted, and only when the
     * adapter has data.
     */
    private fun checkPermission(position: Int): Any? =
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (homeContentAdapter?.data!!.isNotEmpty()) {
                val data = homeContentAdapter?.data!![position]
                shareSelection(data)
            }
        }

    /**
     * If either WhatsApp package is installed, the user picks a target from a two-item dialog;
     * otherwise the images go out as TOALL. Each branch refills shareImageUrls with the non-null
     * thumbnails just before hitShareUrl. A null shareImage list makes the !! throw, which each
     * branch catches and prints.
     */
    private fun shareSelection(item: UserData) {
        if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(Constants.whatsAppBusiness)) {
            val items = arrayOf<CharSequence>("Whatsapp", "Whatsapp Business")
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Send to :")
            builder.setItems(items, object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // which is the index in items: 0 maps to WHATSAPPNORMAL and 1 maps to
                    // WHATSAPPBUSINESS.
                    when (which) {
                        0 -> try {
                            shareImageUrls.clear()
                            for (i in item.shareImage!!.indices) {
                                if (item.shareImage!![i].thumbImgDest != null) {
                                    shareImageUrls.add(item.shareImage!![i].thumbImgDest!!)
                                }
                            }
                            hitShareUrl(ShareImage.WHATSAPPNORMAL,item)
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                        1 -> try {
                            shareImageUrls.clear()
                            for (i in item.shareImage!!.indices) {
                                if (item.shareImage!![i].thumbImgDest != null) {
                                    shareImageUrls.add(item.shareImage!![i].thumbImgDest!!)
                                }
                            }
                            hitShareUrl(ShareImage.WHATSAPPBUSINESS,item)
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
            val alert = builder.create()
            alert.setCancelable(true)
            alert.show()


        } else {
            try {
                shareImageUrls.clear()
                for (i in item.shareImage!!.indices) {
                    if (item.shareImage!![i].thumbImgDest != null) {
                        shareImageUrls.add(item.shareImage!![i].thumbImgDest!!)
                    }
                }
                hitShareUrl(ShareImage.TOALL,item)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the catalogue id and customer id to the share endpoint. Only a response whose status
     * is "200" starts ShareImageAsync with the chosen target and the item's description. A missing
     * status throws JSONException, which is caught, so nothing is shared.
     */
    private fun hitShareUrl(shareImage: ShareImage, item: UserData) {
        val url = Constants.SAVE_SHARE
        val params = JSONObject()
        params.put(Constants.KEY_CATLOG_ID, item.catalogueId)
        params.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        val urls = shareImageUrls.toList()
        onNetworkPostMethod(url,params,object :NetworkListener{
            override fun onSuccess(response: JSONObject) {
                try {
                    val status = response.getString("status")
                    Log.v("Corwin", response.toString())
                    if (status == "200") {
                        // The images come from a copy of shareImageUrls taken when the request was
                        // made, so a later share that refills the list does not change them.
                        ShareImageAsync(
                            context!!,
                            shareImage,
                            item.description).execute(urls)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A failed request shares nothing and shows only a toast.
            override fun onError(error: VolleyError) {
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Treats the given string as a package name: getPackageInfo succeeding means the package is
     * installed, and NameNotFoundException means it is not.
     */
    private fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm = activity!!.packageManager
        var app_installed: Boolean
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }

    /**
     * A grid product tap opens a HomeProductListFragment for the given category id through
     * MainActivity.
     */
    override fun fastClicked(categoryId: String) {
        val frag = HomeProductListFragment()
        frag.setCatId(categoryId)
        (activity as MainActivity).addFragment(frag)
    }
}
