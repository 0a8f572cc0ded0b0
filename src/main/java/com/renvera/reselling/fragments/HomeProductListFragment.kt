/*
 * Shows the products of one catalogue in a two-column grid and lets the user pick products to
 * download, share, like or open in detail. getDetails posts the catalogue and customer ids, fills
 * the header views from the reply and builds a new CatDetailsAdapter. That adapter's data list is
 * the shared state every button reads: each item's select flag decides what is downloaded or
 * shared, and the first item supplies the catalogue description, id and name. setCatData or
 * setCatId has to run before the delayed first load, because the request reads catIdFromHome and
 * userData when it is built. Sharing first asks for storage permissions and, when either WhatsApp
 * package is present, offers a picker before handing thumbnail URLs to ShareImageAsync.
 */
package com.renvera.reselling.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.activities.ProductDetailsActivity
import com.renvera.reselling.adapters.CatDetailsAdapter
import com.renvera.reselling.async.DownloadImageAsync
import com.renvera.reselling.async.ShareImageAsync
import com.renvera.reselling.beans.cat_details.CatDetailsResponse
import com.renvera.reselling.beans.cat_details.LikeResponse
import com.renvera.reselling.beans.home.UserData
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.enum_.ShareImage
import com.renvera.reselling.interfaces.CatDetailsInterface
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import java.io.Serializable
import org.apache.commons.lang3.text.WordUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * The adapter calls back into this fragment through CatDetailsInterface for likes and image taps,
 * and pull-to-refresh calls onRefresh.
 */
class HomeProductListFragment : BaseFragment(), CatDetailsInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until the first successful load, then is replaced by every later load. Handlers
     * that use ?. on it do nothing before then, while those that use !! throw.
     */
    var catDetailsAdapter: CatDetailsAdapter? = null
    var gridLayoutManager: GridLayoutManager? = null
    var srl: SwipeRefreshLayout? = null
    var marginItemDecoration: ItemOffsetDecoration? = null

    /**
     * Starts as an empty UserData and is replaced through setCatData. It gives the catalogue id
     * when catIdFromHome is empty, and also the tag name and colour for the header.
     */
    var userData = UserData()

    /**
     * Kept as a field so the share-catalogue network callback can dismiss the same sheet the
     * margin was typed into.
     */
    var dialog: BottomSheetDialog? = null
    /**
     * Sizes from the last load, or the single entry "false" when the reply says sizes are not
     * available. The list is passed unchanged to the details screen.
     */
    var sizes_avail: MutableList<String> = ArrayList()

    /**
     * When non-empty it wins over userData.catalogueId in the request. Any non-null value, even an
     * empty one, also hides the newly_added tag and is sent as catlog_id.
     */
    var catIdFromHome: String? = null
    /**
     * Original-image URLs of the selected items, rebuilt on each download tap.
     */
    val imagesUrls: MutableList<String> = ArrayList()
    /**
     * Thumbnail URLs for sharing. Each share path clears and refills this list just before use, so
     * it matches the selection at that moment.
     */
    val shareImageUrls: MutableList<String> = ArrayList()

    /**
     * Share link from the last successful share-catalogue reply.
     */
    var catelogeURL: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_home_product_list, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dimension is turned into whole pixels, and the decoration applies that offset around
        // each card.
        val padding = resources.getDimension(R.dimen.padding_4dp).toInt()
        marginItemDecoration = ItemOffsetDecoration(padding)

        srl = view.findViewById(R.id.srl_product)
        srl!!.setOnRefreshListener(this)
        // The refresh spinner cycles through these four colours. activity!! throws if the fragment
        // is not attached.
        srl!!.setColorSchemeColors(activity!!.resources.getColor(android.R.color.holo_green_dark),
                activity!!.resources.getColor(android.R.color.holo_red_dark),
                activity!!.resources.getColor(android.R.color.holo_blue_dark),
                activity!!.resources.getColor(android.R.color.holo_orange_dark))

        gridLayoutManager = GridLayoutManager(context!!, 2)

        val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = gridLayoutManager
        recycler.addItemDecoration(marginItemDecoration!!)

        recycler.itemAnimator = DefaultItemAnimator()
        recycler.setNestedScrollingEnabled(false)

        // Checking the box asks the adapter to select every item, and unchecking asks it to
        // deselect every item, hand-picked ones included.
        requireView().findViewById<CheckBox>(R.id.share).setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                catDetailsAdapter?.selectAll()
            } else {
                catDetailsAdapter?.deselectAll()
            }
        }

        requireView().findViewById<TextView>(R.id.download_btn).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // downloadImages uses !! on the adapter, each select flag and each original URL.
                // Before the list loads, or on any null flag, the NullPointerException lands here
                // and the tap only logs it.
                try {
                    downloadImages()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        })

        requireView().findViewById<TextView>(R.id.share_desc_btn).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // Both entries are listed whenever at least one of the two packages is found.
                // Index 0 targets the normal package and index 1 the business package.
                if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(Constants.whatsAppBusiness)) {
                    val options = arrayOf<CharSequence>(
                            "Whatsapp",
                            "Whatsapp Business"
                    )
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("Send to :")
                    builder.setItems(options) { di, i ->
                        if (i == 0) {
                            try {
                                val sendIntent = Intent()
                                sendIntent.action = Intent.ACTION_SEND
                                sendIntent.type = "text/plain"
                                sendIntent.setPackage(Constants.whatsAppNormal)
                                // The first item's description stands for the whole catalogue.
                                // With no list loaded, the !! throws and the catch below logs it.
                                sendIntent.putExtra(Intent.EXTRA_TEXT, catDetailsAdapter!!.data[0].productData!!.catalogueDescription)
                                startActivity(sendIntent)
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }

                        } else if (i == 1) {
                            try {
                                val sendIntent = Intent()
                                sendIntent.action = Intent.ACTION_SEND
                                sendIntent.type = "text/plain"
                                sendIntent.setPackage(Constants.whatsAppBusiness)
                                sendIntent.putExtra(Intent.EXTRA_TEXT, catDetailsAdapter!!.data[0].productData!!.catalogueDescription)
                                startActivity(sendIntent)
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }

                        }
                    }
                    val alertDialog = builder.create()
                    alertDialog.setCancelable(true)
                    alertDialog.show()
                } else {

                    // With neither WhatsApp package present, the system chooser is used instead.
                    // Any exception, such as no list loaded, is swallowed, so the tap does
                    // nothing.
                    try {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_TEXT, catDetailsAdapter!!.data[0].productData!!.catalogueDescription)
                        startActivity(Intent.createChooser(sendIntent, "Send with"))
                    } catch (e: Exception) {
                    }
                }
            }
        })

        requireView().findViewById<TextView>(R.id.share_facebook_btn).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Cleared first so URLs from an earlier tap are not shared again.
                shareImageUrls.clear()

                // Only selected items with a thumbnail are collected, so the list can be shorter
                // than the number selected; an item with a null select flag, or none before the details
                // load, counts as not selected.
                for (data in catDetailsAdapter?.data.orEmpty()) {

                    if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                }
                // The Facebook share only starts when at least one selected item has a thumbnail.
                if (shareImageUrls.size == 0) {
                    Utility.showToast("Select at least one image")
                } else {
                    shareFb()
                }

            }
        })

        requireView().findViewById<TextView>(R.id.copy_desc_btn).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The elvis return leaves the click when the adapter, the list, the first item or
                // its description is null. In that case nothing is copied and no toast is shown.
                val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData
                        .newPlainText("label", catDetailsAdapter?.data?.firstOrNull()?.productData?.catalogueDescription ?: return)
                clipboard.setPrimaryClip(clip)
                Utility.showToast("Description Copied")
            }
        })

        // General share: the captions are the catalogue description, not a link.
        requireView().findViewById<RelativeLayout>(R.id.sahre_btn).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                share()

            }

        })

        // This path goes through the margin sheet and a server-made catalogue link. The selection
        // is checked here before the sheet opens and again after the link arrives.
        requireView().findViewById<LinearLayout>(R.id.linWhatsappshare).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                shareImageUrls.clear()

                for (data in catDetailsAdapter?.data.orEmpty()) {
                    if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                }
                if (shareImageUrls.size == 0) {
                    Utility.showToast("Please Select atleast one product.")
                } else {
                    shareInvoicesFile()

                }
            }
        })
    }
    /**
     * Builds a new bottom sheet on each call, prefilled with the session name. On share, a blank
     * margin is refused with a toast. Otherwise the catalogue id is read from the first item, the
     * sheet is dismissed and the request is posted. The margin is sent as trimmed text and is not
     * checked as a number.
     */
    private fun shareInvoicesFile() {

        dialog = BottomSheetDialog(context!!, R.style.BottomSheetDialogTheme)
        val view = LayoutInflater.from(context!!).inflate(R.layout.custom_dailog_share, null)

        dialog!!.setContentView(view)
        dialog!!.findViewById<TextInputEditText>(R.id.edtName)!!.setText(nameSession!!.name)
        dialog!!.findViewById<TextView>(R.id.btnShare)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val marginNumber = dialog!!.findViewById<TextInputEditText>(R.id.edtInvoices)!!.text.toString().trim()
                if (marginNumber.trim() == "") {
                    Utility.showToast("Please enter your margin.")
                } else {
                    // Every item is treated as belonging to one catalogue, so the first item's id
                    // is used.
                    val catelogeId = catDetailsAdapter!!.data[0].productData!!.catalogueId
                    val name = dialog!!.findViewById<TextInputEditText>(R.id.edtName)!!.text.toString().trim()
                    val marginAmt = dialog!!.findViewById<TextInputEditText>(R.id.edtInvoices)!!.text.toString().trim()
                    dialog!!.dismiss()
                    shareProductApi(catelogeId, name, marginAmt)
                }
            }
        })
        dialog!!.show()
    }

    /**
     * Posts the reseller id, sender name, catalogue id and margin. A "200" status (compared as a
     * string) passes share_link on to shareOnWhatsapp, and any other status shows an error toast.
     * A missing key raises JSONException, which is only logged. A network error only shows a
     * toast.
     */
    private fun shareProductApi(catelogeId: String?, name: String, margin: String) {

        val data = JSONObject()
        data.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        data.put("sender_name", name)
        data.put("catalog_id", catelogeId)
        data.put("reseller_margin", margin)

        onNetworkPostMethod(Constants.SHARE_CATALOGUE_URL, data, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    if (response.getString("status") == "200") {
                        dialog!!.dismiss()
                        catelogeURL = response.getString("share_link")
                        shareOnWhatsapp(catelogeURL)
                    } else{
                        dialog!!.dismiss()
                        Toast.makeText(activity, "Error Occured!",Toast.LENGTH_SHORT).show()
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
     * Runs after storage permissions are granted. The selection is rebuilt here because the user
     * may have changed it while the request was running. The link goes to ShareImageAsync in the
     * slot where the other paths pass the description.
     */
    private fun shareOnWhatsapp(catelogeURL: String?) {
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(Constants.whatsAppBusiness)) {
                val options = arrayOf<CharSequence>(
                        "Whatsapp",
                        "Whatsapp Business"
                )
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle("Send to :")
                builder.setItems(options) { di, i ->
                    if (i == 0) {
                        // Same collection rule as the click handlers: only items whose select is
                        // true and whose thumbnail is non-null are added.
                        shareImageUrls.clear()

                        for (data in catDetailsAdapter?.data.orEmpty()) {
                            if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                        }
                        if (shareImageUrls.size == 0) {
                            Utility.showToast("Select at least one image")
                        } else {
                            ShareImageAsync(context!!, ShareImage.WHATSAPPNORMAL, catelogeURL).execute(shareImageUrls)
                        }
                    } else if (i == 1) {
                        shareImageUrls.clear()

                        for (data in catDetailsAdapter?.data.orEmpty()) {
                            if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                        }
                        if (shareImageUrls.size == 0) {
                            Utility.showToast("Select at least one image")
                        } else {
                            ShareImageAsync(context!!, ShareImage.WHATSAPPBUSINESS, catelogeURL).execute(shareImageUrls)
                        }

                    }
                }
                val alertDialog = builder.create()
                alertDialog.setCancelable(true)
                alertDialog.show()
            } else {
                // Without either WhatsApp package, the TOALL mode is used with the same link.
                shareImageUrls.clear()

                for (data in catDetailsAdapter?.data.orEmpty()) {
                    if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                }
                if (shareImageUrls.size == 0) {
                    Utility.showToast("Select at least one image")
                } else {
                    ShareImageAsync(context!!, ShareImage.TOALL, catelogeURL).execute(shareImageUrls)
                }
            }
        }
    }
    /**
     * Relies on the Facebook click having filled shareImageUrls just before. The first item's
     * description is passed as the text.
     */
    private fun shareFb() {
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            ShareImageAsync(context!!, ShareImage.FACEBOOK, catDetailsAdapter!!.data[0].productData!!.catalogueDescription).execute(shareImageUrls)
        }
    }

    /**
     * Only takes effect if called before the delayed load in onActivityCreated, or before a
     * refresh.
     */
    fun setCatData(userData: UserData) {
        this.userData = userData
    }

    /**
     * A non-empty id here overrides userData.catalogueId in every later request.
     */
    fun setCatId(catId: String) {
        this.catIdFromHome = catId
    }


    /**
     * The first load is posted 500 ms later on a Handler of the current thread's looper. The call
     * passes false, so a progress dialog is shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Handler().postDelayed(object : Runnable {
            override fun run() {
                getDetails(false)
            }
        }, 500)
    }

    /**
     * An app counts as installed when the package manager can find package info for the given
     * package name. NameNotFoundException means it is not installed. activity!! throws if the
     * fragment is detached.
     */
    internal fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm = activity!!.packageManager
        var app_installed = false
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }

        return app_installed
    }

    /**
     * Asks for storage permissions first. Then it either offers the two WhatsApp targets or falls
     * back to TOALL, each time rebuilding the selected thumbnails and captioning them with the
     * first item's description.
     */
    private fun share() {
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {

            if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(Constants.whatsAppBusiness)) {
                val options = arrayOf<CharSequence>(
                        "Whatsapp",
                        "Whatsapp Business"
                )
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle("Send to :")
                builder.setItems(options) { di, i ->
                    if (i == 0) {
                        shareImageUrls.clear()

                        for (data in catDetailsAdapter?.data.orEmpty()) {
                            if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                        }
                        if (shareImageUrls.size == 0) {
                            Utility.showToast("Select at least one image")
                        } else {
                            ShareImageAsync(context!!, ShareImage.WHATSAPPNORMAL, catDetailsAdapter!!.data[0].productData!!.catalogueDescription
                                    ).execute(shareImageUrls)
                        }
                    } else if (i == 1) {
                        shareImageUrls.clear()

                        for (data in catDetailsAdapter?.data.orEmpty()) {
                            if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                        }
                        if (shareImageUrls.size == 0) {
                            Utility.showToast("Select at least one image")
                        } else {
                            ShareImageAsync(context!!, ShareImage.WHATSAPPBUSINESS,
                                    catDetailsAdapter!!.data[0].productData!!.catalogueDescription).execute(shareImageUrls)
                        }

                    }
                }
                val alertDialog = builder.create()
                alertDialog.setCancelable(true)
                alertDialog.show()
            } else {
                shareImageUrls.clear()

                for (data in catDetailsAdapter?.data.orEmpty()) {
                    if (data.select == true) data.productData?.thumbImgDest?.let { shareImageUrls.add(it) }
                }
                if (shareImageUrls.size == 0) {
                    Utility.showToast("Select at least one image")
                } else {
                    ShareImageAsync(context!!, ShareImage.TOALL, catDetailsAdapter!!.data[0].productData!!.catalogueDescription).execute(shareImageUrls)
                }
            }

        }
    }

    /**
     * Collects full-size originalImgDest URLs rather than thumbnails. Any null select flag or
     * original URL makes !! throw, which aborts the whole download for that tap.
     */
    private fun downloadImages() {
        imagesUrls.clear()
        for (i in catDetailsAdapter!!.data.indices) {
            if (catDetailsAdapter!!.data[i].select!!) {
                imagesUrls.add(catDetailsAdapter!!.data[i].productData!!.originalImgDest!!)
            }
        }
        // With nothing selected, only a toast is shown and no permission is requested.
        if (imagesUrls.size == 0) {
            Utility.showToast("Select at least one image")
        } else {
            openCameraWithPermission(imagesUrls)
        }
    }

    /**
     * Requests the two storage permissions, then starts DownloadImageAsync on the given URLs.
     */
    private fun openCameraWithPermission(imagesUrls: List<String>) {
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            DownloadImageAsync(context!!).execute(imagesUrls)
        }
    }

    /**
     * isLoadMore true skips the progress dialog on start and on error. Every call in this class
     * passes false.
     */
    private fun getDetails(isLoadMore: Boolean) {
        if (!isLoadMore)
            showProgressDialog(context)

        val data = JSONObject()

        // TextUtils.isEmpty treats null and "" alike. For example, a catIdFromHome of "" falls
        // back to userData.catalogueId.
        if (!TextUtils.isEmpty(catIdFromHome))
            data.put(Constants.KEY_CAT_ID, catIdFromHome)
        else
            data.put(Constants.KEY_CAT_ID, userData.catalogueId)

        data.put(Constants.KEY_C_ID, customerSession!!.customerID)

        onNetworkPostMethod(Constants.DATA_CAT_URL, data, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {

                // The refresh spinner is stopped first, whatever the reply holds.
                if (srl!!.isRefreshing) {
                    srl!!.isRefreshing = false
                }

                try {
                    // Any parse or view failure below is caught by the outer catch. In that case
                    // the grid keeps whatever adapter it had before.
                    val responseCat = Gson().fromJson(response.toString(), CatDetailsResponse::class.java)
                    if (responseCat.status == "200") {

                        val data = responseCat.catUserData
                        // A missing catUserData makes !! throw into the outer catch. An empty list
                        // takes the else branch instead.
                        if (data!!.size > 0) {
                            val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_view)
                            recycler.visibility = View.VISIBLE

                            val isSizeAva = responseCat.isSizeAva
                            val isCodAva = responseCat.isCodAva

                            // When sizes are available, non-null sizes are copied in order and
                            // availableSizes must be present. Otherwise the list holds only
                            // "false".
                            if (isSizeAva == "1") {
                                sizes_avail.clear()
                                for (size in responseCat.availableSizes!!) {
                                    val s = size.size
                                    if (s != null) {
                                        sizes_avail.add(s)
                                    }
                                }
                            } else {
                                sizes_avail.clear()
                                sizes_avail.add("false")
                            }

                            // The catalogue-level COD flag is copied onto each item, so every item
                            // carries it on its own.
                            for (i in data.indices) {
                                data[i].cod_available = isCodAva
                            }

                            // The header name comes from the first item and is capitalised word by
                            // word.
                            requireView().findViewById<TextView>(R.id.cat_name).text = WordUtils.capitalize(data[0].productData!!.catalogueName)
                            requireView().findViewById<TextView>(R.id.cat_desc).text = responseCat.catDesc
                            // The count uses the list before distinct(). For example, 12 entries
                            // with one duplicate show "12 Designs" over 11 cards.
                            requireView().findViewById<TextView>(R.id.cat_no).text = data.size.toString() + " Designs"
                            requireView().findViewById<TextView>(R.id.rating).text = responseCat.avaCataRate

                            if (data[0].isSatisfy == "1") {
                                requireView().findViewById<ImageView>(R.id.fsatisfy).visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<ImageView>(R.id.fsatisfy).visibility = View.GONE
                            }


                            // This checks for null, while the request checked for empty. An empty
                            // catIdFromHome therefore still hides the tag, even though the request
                            // used userData's id.
                            if (catIdFromHome != null) {
                                requireView().findViewById<TextView>(R.id.newly_added).visibility = View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.newly_added).text = "#" + userData.tagName
                                // Color.parseColor throws IllegalArgumentException on an
                                // unparseable colour. That lands in the outer catch before the
                                // adapter is built.
                                requireView().findViewById<TextView>(R.id.newly_added).setBackgroundColor(Color.parseColor(userData.tagColor))
                            }

                            // A new adapter is built on each load, so selection and like state
                            // start over after every refresh. The fragment is passed in as the
                            // callback target.
                            catDetailsAdapter = CatDetailsAdapter(context!!, data.distinct().toMutableList(), this@HomeProductListFragment)
                            recycler.adapter = catDetailsAdapter
                        } else {
                            // An empty catalogue hides both the grid and the download button.
                            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.download_btn).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    println("onSuccess catch " + e.printStackTrace())

                }
                // On success the progress dialog is hidden 200 ms later, whatever the outcome of
                // parsing.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        hideProgressDialog()
                    }
                }, 200)
            }

            // On failure the dialog is hidden at once, but only for non-load-more calls. The
            // spinner is also stopped.
            override fun onError(error: VolleyError) {
                if (!isLoadMore)
                    hideProgressDialog()
                if (srl!!.isRefreshing) {
                    srl!!.isRefreshing = false
                }
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Posts the customer and product ids. A "200" status marks the item liked, and a "208" status
     * marks it not liked. Both take the like count from the reply and redraw only that position.
     * Other statuses change nothing.
     */
    override fun addToFav(position: Int, img_id: String) {

        val data = JSONObject()
        data.put(Constants.KEY_ID, customerSession!!.customerID)
        data.put(Constants.PRODUCT_ID, img_id)

        onNetworkPostMethod(Constants.FAV_URL, data, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                println("addToFav onSuccess $response")

                val likeResponse = Gson().fromJson(response.toString(), LikeResponse::class.java)

                try {
                    if (likeResponse.status == "200") {
                        // position indexes the adapter's current list. A refresh between the tap
                        // and this reply makes it point into the new list.
                        catDetailsAdapter!!.data[position].isLiked = true
                        catDetailsAdapter!!.data[position].productData!!.likeCount = likeResponse.allLikeCounter

                        catDetailsAdapter!!.notifyItemChanged(position)

                    } else if (likeResponse.status == "208") {

                        catDetailsAdapter!!.data[position].isLiked = false
                        catDetailsAdapter!!.data[position].productData!!.likeCount = likeResponse.allLikeCounter
                        catDetailsAdapter!!.notifyItemChanged(position)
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
     * Sends the whole item list and the size list inside a bundle under "ca", together with the
     * tapped position and that item's catalogue name. Any exception, such as no list being loaded,
     * is only logged.
     */
    override fun onImgClick(position: Int) {
        try {
            val intent = Intent(context, ProductDetailsActivity::class.java)

            val bundle = Bundle()
            bundle.putSerializable("images", catDetailsAdapter!!.data as Serializable)
            bundle.putSerializable("sizes_avail", sizes_avail as Serializable)

            intent.putExtra("ca", bundle)
            intent.putExtra("pos", position)
            intent.putExtra("cat_name", catDetailsAdapter!!.data[position].productData!!.catalogueName)
            intent.putExtra("id", 1)
            intent.putExtra("pNo", "")

            // Same null test as the header tag: a non-null catIdFromHome is sent, otherwise
            // userData's catalogue id.
            if (catIdFromHome != null) {
                intent.putExtra("catlog_id", catIdFromHome)
            } else {
                intent.putExtra("catlog_id", userData.catalogueId)
            }

            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pull-to-refresh reloads with the progress dialog and replaces the adapter.
     */
    override fun onRefresh() {
        getDetails(false)
    }

    /**
     * Intentionally empty: this fragment does nothing special on back press.
     */
    override fun OnBackPressedFragment() {
    }
}
