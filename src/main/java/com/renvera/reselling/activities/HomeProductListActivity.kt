/*
 * Shows the products of one catalogue in a two-column grid and lets the user select, download,
 * like, copy and share them. onCreate takes a catalogue id or a UserData from the intent and wires
 * the buttons. 500 ms later, getDetails posts the request whose reply builds CatDetailsAdapter,
 * and that adapter's data list is the state the button and adapter actions read. Share paths
 * collect thumbnail URLs of items whose select flag is true into shareImageUrls and pass them to
 * ShareImageAsync. The text sent is either the first item's description or, on the WhatsApp
 * button's path through the margin sheet and shareProductApi, a share link from the server.
 * Downloads collect original image URLs into imagesUrls for DownloadImageAsync, the adapter calls
 * back into addToFav and onImgClick, and any action that reads data[0] needs a successful load
 * first.
 */
package com.renvera.reselling.activities

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.adapters.CatDetailsAdapter
import com.renvera.reselling.async.DownloadImageAsync
import com.renvera.reselling.async.ShareImageAsync
import com.renvera.reselling.beans.cat_details.CatDetailsResponse
import com.renvera.reselling.beans.cat_details.LikeResponse
import com.renvera.reselling.beans.home.UserData
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivityHomeProductListBinding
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
 * Serves as the adapter's callback target through CatDetailsInterface and as the swipe-refresh
 * listener. Each refresh reloads the whole catalogue and replaces the adapter instead of appending
 * to it.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "CAST_NEVER_SUCCEEDS", "LocalVariableName")
class HomeProductListActivity : BaseActivity(), CatDetailsInterface,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned once in onCreate before any view is used; every listener and network callback
     * reaches the views through it.
     */
    lateinit var binding: ActivityHomeProductListBinding
    /**
     * Starts as an empty UserData and is replaced only when the intent carries a "setCatData"
     * serializable. getDetails and onImgClick fall back to its catalogueId, and the tag name and
     * color are read from it.
     */
    var userData: UserData = UserData()
    /**
     * Catalogue id taken from the "dataString" extra. When non-null it takes precedence over
     * userData.catalogueId in getDetails and onImgClick, and it also hides the tag label.
     */
    var catIdFromHome: String? = null
    /**
     * Bottom sheet created by shareInvoicesFile. The success callback in shareProductApi dismisses
     * it again, so it has to exist before that request is sent.
     */
    var dialog: BottomSheetDialog? = null
    var gridLayoutManager: GridLayoutManager? = null

    var marginItemDecoration: ItemOffsetDecoration? = null
    /**
     * Null until the first successful load, then replaced by a new adapter on each later
     * successful load. Its data list holds the selection and like state that the share, download,
     * copy and detail actions read.
     */
    var catDetailsAdapter: CatDetailsAdapter? = null
    /**
     * Sizes forwarded to ProductDetailsActivity; rebuilt on every successful load.
     */
    var sizes_avail: MutableList<String> = mutableListOf()

    /**
     * Original-resolution URLs of the selected items, cleared and rebuilt by downloadImages before
     * each download.
     */
    val imagesUrls: MutableList<String> = arrayListOf()
    /**
     * Thumbnail URLs of the selected items. Every share path clears and rebuilds this list, so a
     * share carries only the current selection.
     */
    val shareImageUrls: MutableList<String> = arrayListOf()

    /**
     * Holds the last share link returned by the share API; only the status "200" branch of
     * shareProductApi assigns it.
     */
    var catelogeURL: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeProductListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The two extras are read independently. When both are present, the "dataString" id wins
        // in getDetails and onImgClick, and the tag label built from userData is hidden.
        if (intent != null) {
            if (intent.extras != null) {
                if (intent.extras?.getString("dataString") != null) {
                    val dataSrting = intent.extras?.getString("dataString")
                    dataSrting?.let { setCatId(it) }
                }
            }
            (intent.getBundleExtra("data")?.getSerializable("setCatData") as UserData?)?.let { setCatData(it) }
        }
        binding.toolbar.setNavigationOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })
        // getDimension returns a pixel value as a float and toInt truncates it. For example, 10.5
        // px becomes 10 before it is passed to ItemOffsetDecoration.
        marginItemDecoration = ItemOffsetDecoration(
            resources.getDimension(R.dimen.padding_4dp).toInt()
        )
        // Swipe-to-refresh calls this activity's onRefresh, which reruns getDetails(false).
        binding.srl.setOnRefreshListener(this)
        binding.srl.setColorSchemeColors(
            resources.getColor(android.R.color.holo_green_dark),
            resources.getColor(android.R.color.holo_red_dark),
            resources.getColor(android.R.color.holo_blue_dark),
            resources.getColor(android.R.color.holo_orange_dark)
        )
        // Two columns, so a catalogue of 5 items fills three rows, with the last row holding a
        // single cell.
        gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(marginItemDecoration!!)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.isNestedScrollingEnabled = false

        // The switch selects or deselects the whole list at once. Before the first load the
        // adapter is null, so toggling it changes no items.
        binding.share.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                catDetailsAdapter?.selectAll()
            } else {
                catDetailsAdapter?.deselectAll()
            }
        }
        // downloadImages dereferences the adapter, each item's select flag and its originalImgDest
        // with !!. Before loading, or with a null flag or URL, it throws NullPointerException, and
        // the catch here turns that into a logged no-op.
        binding.downloadBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                try {
                    downloadImages()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        })
        binding.shareDescBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The two-choice picker appears when at least one of the two WhatsApp packages is
                // installed. Otherwise the system chooser offers any app that accepts plain text.
                if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(
                        Constants.whatsAppBusiness
                    )
                ) {
                    // The order of this array fixes the mapping used below: index 0 targets
                    // Constants.whatsAppNormal and index 1 targets Constants.whatsAppBusiness.
                    val options = arrayOf<CharSequence>("Whatsapp", "Whatsapp Business")
                    val build = AlertDialog.Builder(this@HomeProductListActivity).apply {
                        setTitle("Send to :")
                        setItems(options) { _, i ->
                            when (i) {
                                // Both options send the first item's catalogue description as
                                // plain text. Before the data has loaded, the !! reads throw
                                // NullPointerException, which is logged.
                                0 -> try {
                                    val shareIntent = Intent(Intent.ACTION_SEND)
                                    shareIntent.type = "text/plain"
                                    shareIntent.setPackage(Constants.whatsAppNormal)
                                    shareIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        catDetailsAdapter!!.data[0].productData!!.catalogueDescription
                                    )
                                    startActivity(shareIntent)
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                }
                                1 -> try {
                                    val shareIntent = Intent(Intent.ACTION_SEND)
                                    shareIntent.type = "text/plain"
                                    shareIntent.setPackage(Constants.whatsAppBusiness)
                                    shareIntent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        catDetailsAdapter!!.data[0].productData!!.catalogueDescription
                                    )
                                    startActivity(shareIntent)
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    val alertDialog = build.create()
                    alertDialog.setCancelable(true)
                    alertDialog.show()
                } else {
                    // In this branch any exception, including one from reading the description
                    // before the data loads, is swallowed without logging.
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            catDetailsAdapter!!.data[0].productData!!.catalogueDescription
                        )
                        startActivity(Intent.createChooser(shareIntent, "Send with"))
                    } catch (e: Exception) {
                    }
                }
            }
        })
        binding.shareFacebookBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The list is cleared first so images from an earlier share are not sent again.
                // Before the details load, or for an item whose selection flag is null, nothing
                // counts as selected.
                shareImageUrls.clear()
                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                    if (catUserData.select == true) {
                        catUserData.productData?.thumbImgDest?.let {
                            shareImageUrls.add(it)
                        }
                    }
                }
                if (shareImageUrls.isEmpty()) {
                    Utility.showToast("Select at least one image")
                } else {
                    shareFb()
                }
            }
        })
        binding.copyDescBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Gets a handle to the clipboard service.
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                // Creates a new text clip to put on the clipboard; before the details load there is
                // nothing to copy.
                val clip: ClipData = ClipData.newPlainText(
                    "label",
                    catDetailsAdapter?.data?.firstOrNull()?.productData?.catalogueDescription ?: return
                )

                // Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip)
                Utility.showToast("Description Copied")
            }
        })
        // share sends the selected images with the catalogue description as text. The WhatsApp
        // button below sends them with a server-generated share link instead.
        binding.sahreBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                share()
            }
        })
        // Runs the same selection scan as the Facebook button. A non-empty result opens the margin
        // sheet and the share-link request rather than sharing straight away.
        binding.linWhatsappshare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                shareImageUrls.clear()
                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                    if (catUserData.select == true) {
                        catUserData.productData?.thumbImgDest?.let {
                            shareImageUrls.add(it)
                        }
                    }
                }
                if (shareImageUrls.isEmpty()) {
                    Utility.showToast("Please Select atleast one product.")
                } else {
                    shareInvoicesFile()
                }
            }
        })
        // The first load runs 500 ms after onCreate, posted to the main thread's looper.
        // Pull-to-refresh reruns the same call without a delay.
        Handler().postDelayed({
            getDetails(false)
        }, 500)
    }

    /**
     * Builds a fresh bottom sheet on each call and prefills the sender name from nameSession. It
     * sends nothing until the margin field holds non-blank text.
     */
    private fun shareInvoicesFile() {
        dialog =
            BottomSheetDialog(this@HomeProductListActivity, R.style.BottomSheetDialogTheme)
        val dialogView: View = LayoutInflater.from(this@HomeProductListActivity)
            .inflate(R.layout.custom_dailog_share, null)
        dialog!!.setContentView(dialogView)
        dialog!!.findViewById<TextInputEditText>(R.id.edtName)!!
            .setText(nameSession!!.name)
        dialog!!.findViewById<TextView>(R.id.btnShare)!!
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // A margin made only of spaces trims to "" and is refused like an empty field.
                    // Any other text, numeric or not, is accepted as typed.
                    if (dialog!!.findViewById<TextInputEditText>(R.id.edtInvoices)!!.text.toString()
                            .trim() == ""
                    ) {
                        Utility.showToast("Please enter your margin.")
                    } else {
                        // The catalogue id is read from the first loaded item, so the data list
                        // must be non-empty here. The name and margin are both trimmed before they
                        // are sent.
                        val cat_id = catDetailsAdapter!!.data[0].productData!!.catalogueId
                        val sender_name =
                            dialog!!.findViewById<TextInputEditText>(R.id.edtName)!!.text.toString()
                                .trim()
                        val reseller_margin = dialog!!.findViewById<
                                TextInputEditText
                                >(R.id.edtInvoices)!!.text.toString()
                            .trim()
                        // The sheet closes before the request goes out; the dismiss calls in the
                        // response callback then act on this already closed dialog.
                        dialog!!.dismiss()
                        shareProductApi(cat_id, sender_name, reseller_margin)
                    }
                }
            })
        dialog!!.show()
    }

    /**
     * Sends the customer id, sender name, catalogue id and margin as a JSON POST. On status "200"
     * the returned share_link is stored and the image share starts with it as the text.
     */
    private fun shareProductApi(catelogueId: String?, name: String?, margin: String?) {
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        jsonObject.put("sender_name", name)
        jsonObject.put("catalog_id", catelogueId)
        jsonObject.put("reseller_margin", margin)
        onNetworkPostMethod(
            Constants.SHARE_CATALOGUE_URL,
            jsonObject,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    try {
                        // Status is compared as the string "200". getString throws JSONException
                        // if status or share_link is missing, which skips both the share and the
                        // error toast.
                        if (response.getString("status") == "200") {
                            dialog!!.dismiss()
                            // The parameter of shareOnWhatsapp shadows this field, so that method
                            // works with the value passed on the next line.
                            catelogeURL = response.getString("share_link")
                            shareOnWhatsapp(catelogeURL)
                        } else {
                            dialog!!.dismiss()
                            Toast.makeText(
                                this@HomeProductListActivity,
                                "Error Occured!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // The click handler already dismissed the sheet before sending, so a connection
                // failure only shows the toast.
                override fun onError(error: VolleyError) {
                    Utility.showToast("Connection Error")
                }

            })
    }

    /**
     * Requests storage read and write permissions and runs the block once they are granted. Each
     * branch rebuilds shareImageUrls at the moment of sending and passes the share link as the
     * text, not the description.
     */
    private fun shareOnWhatsapp(catelogeURL: String?) {
        runWithPermissions(
            permissions =
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(
                    Constants.whatsAppBusiness
                )
            ) {
                // Option 0 maps to ShareImage.WHATSAPPNORMAL and option 1 to WHATSAPPBUSINESS.
                // With neither package installed, the else branch below uses TOALL without asking.
                val options = arrayOf<CharSequence>("Whatsapp", "Whatsapp Business")
                val build = AlertDialog.Builder(this@HomeProductListActivity).apply {
                    setTitle("Send to :")
                    setItems(options) { _, i ->
                        when (i) {
                            0 -> {
                                shareImageUrls.clear()
                                // Only items whose flag is exactly true count. With A selected
                                // true, B false and C null, only A's thumbnail is sent, and a
                                // selected item with a null thumbImgDest is silently skipped.
                                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                                    if (catUserData.select == true) {
                                        catUserData.productData?.thumbImgDest?.let {
                                            shareImageUrls.add(it)
                                        }
                                    }
                                }
                                if (shareImageUrls.isEmpty()) {
                                    Utility.showToast("Select at least one image")
                                } else {
                                    ShareImageAsync(
                                        this@HomeProductListActivity,
                                        ShareImage.WHATSAPPNORMAL, catelogeURL
                                    ).execute(shareImageUrls)
                                }
                            }
                            1 -> {
                                shareImageUrls.clear()
                                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                                    if (catUserData.select == true) {
                                        catUserData.productData?.thumbImgDest?.let {
                                            shareImageUrls.add(it)
                                        }
                                    }
                                }
                                if (shareImageUrls.isEmpty()) {
                                    Utility.showToast("Select at least one image")
                                } else {
                                    ShareImageAsync(
                                        this@HomeProductListActivity,
                                        ShareImage.WHATSAPPBUSINESS, catelogeURL
                                    ).execute(shareImageUrls)
                                }
                            }
                        }
                    }
                }
                val alertDialog = build.create()
                alertDialog.setCancelable(true)
                alertDialog.show()
            } else {
                // No WhatsApp package was found, so the images go through the generic TOALL share
                // with the same link text.
                shareImageUrls.clear()
                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                    if (catUserData.select == true) {
                        catUserData.productData?.thumbImgDest?.let {
                            shareImageUrls.add(it)
                        }
                    }
                }
                if (shareImageUrls.isEmpty()) {
                    Utility.showToast("Select at least one image")
                } else {
                    ShareImageAsync(
                        this@HomeProductListActivity,
                        ShareImage.TOALL,
                        catelogeURL
                    ).execute(shareImageUrls)
                }
            }
        }
    }

    /**
     * Runs after the storage permissions are granted. It sends the list already built by the
     * Facebook button, with the first item's description as text, and does not rebuild the
     * selection itself.
     */
    private fun shareFb() {
        runWithPermissions(
            permissions =
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            ShareImageAsync(
                this@HomeProductListActivity, ShareImage.FACEBOOK, catDetailsAdapter!!.data[0]
                    .productData!!.catalogueDescription
            ).execute(shareImageUrls)
        }
    }

    fun setCatData(userData: UserData) {
        this.userData = userData
    }

    /**
     * Called from onCreate. It has to run before the delayed getDetails posts its request; an id
     * set later takes effect only on the next refresh.
     */
    fun setCatId(catId: String) {
        catIdFromHome = catId
    }

    /**
     * Returns true when PackageManager knows the package name. getPackageInfo throws
     * NameNotFoundException for an unknown package, which maps to false; the initial false is
     * always overwritten by the try expression.
     */
    fun whatsappInstalledOrNot(uri: String?): Boolean {
        val pm: PackageManager = packageManager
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
     * Follows the same structure as shareOnWhatsapp. The difference is that every ShareImageAsync
     * here gets the first item's catalogue description, read with !! after the selection is found
     * to be non-empty.
     */
    private fun share() {
        runWithPermissions(
            permissions =
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(
                    Constants.whatsAppBusiness
                )
            ) {
                val options = arrayOf<CharSequence>("Whatsapp", "Whatsapp Business")
                val build = AlertDialog.Builder(this@HomeProductListActivity).apply {
                    setTitle("Send to :")
                    setItems(options) { _, i ->
                        when (i) {
                            0 -> {
                                shareImageUrls.clear()
                                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                                    if (catUserData.select == true) {
                                        catUserData.productData?.thumbImgDest?.let {
                                            shareImageUrls.add(it)
                                        }
                                    }
                                }
                                if (shareImageUrls.isEmpty()) {
                                    Utility.showToast("Select at least one image")
                                } else {
                                    ShareImageAsync(
                                        this@HomeProductListActivity,
                                        ShareImage.WHATSAPPNORMAL, catDetailsAdapter!!.data[0]
                                            .productData!!.catalogueDescription
                                    ).execute(shareImageUrls)
                                }
                            }
                            1 -> {
                                shareImageUrls.clear()
                                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                                    if (catUserData.select == true) {
                                        catUserData.productData?.thumbImgDest?.let {
                                            shareImageUrls.add(it)
                                        }
                                    }
                                }
                                if (shareImageUrls.isEmpty()) {
                                    Utility.showToast("Select at least one image")
                                } else {
                                    ShareImageAsync(
                                        this@HomeProductListActivity,
                                        ShareImage.WHATSAPPBUSINESS, catDetailsAdapter!!.data[0]
                                            .productData!!.catalogueDescription
                                    ).execute(shareImageUrls)
                                }
                            }
                        }
                    }
                }
                val alertDialog = build.create()
                alertDialog.setCancelable(true)
                alertDialog.show()
            } else {
                shareImageUrls.clear()
                catDetailsAdapter?.data.orEmpty().forEach { catUserData ->
                    if (catUserData.select == true) {
                        catUserData.productData?.thumbImgDest?.let {
                            shareImageUrls.add(it)
                        }
                    }
                }
                if (shareImageUrls.isEmpty()) {
                    Utility.showToast("Select at least one image")
                } else {
                    ShareImageAsync(
                        this@HomeProductListActivity,
                        ShareImage.TOALL,
                        catDetailsAdapter!!.data[0].productData!!.catalogueDescription
                    ).execute(shareImageUrls)
                }
            }
        }
    }

    /**
     * Scans every item by index and dereferences the select flag and originalImgDest with !!. The
     * share paths instead skip items whose flag or thumbnail is null.
     */
    private fun downloadImages() {
        imagesUrls.clear()
        for (i in 0 until catDetailsAdapter!!.data.size) {
            if (catDetailsAdapter!!.data[i].select!!) {
                imagesUrls.add(catDetailsAdapter!!.data[i].productData!!.originalImgDest!!)
            }
        }
        // An empty selection stops here with a toast, so no permission prompt is shown.
        if (imagesUrls.isEmpty()) {
            Utility.showToast("Select at least one image")
            return
        }
        openCameraWithPermission(imagesUrls)
    }

    /**
     * Requests storage read and write permissions and, once they are granted, starts
     * DownloadImageAsync with the URLs collected by downloadImages.
     */
    private fun openCameraWithPermission(imagesUrls: List<String>) {
        runWithPermissions(
            permissions =
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            DownloadImageAsync(this@HomeProductListActivity).execute(imagesUrls)
        }
    }

    /**
     * Posts the chosen catalogue id and the customer id, showing the blocking progress dialog when
     * isLoadMore is false; the callers shown always pass false. onSuccess hides the dialog after
     * 200 ms whatever the outcome, while onError hides it only when isLoadMore is false.
     */
    private fun getDetails(isLoadMore: Boolean) {
        if (!isLoadMore)
            showProgressDialog(this)
        val jsonObject = JSONObject()
        if (catIdFromHome != null)
            jsonObject.put(Constants.KEY_CAT_ID, catIdFromHome)
        else
            jsonObject.put(Constants.KEY_CAT_ID, userData.catalogueId)

        jsonObject.put(Constants.KEY_C_ID, customerSession!!.customerID)
        onNetworkPostMethod(
            Constants.DATA_CAT_URL,
            jsonObject,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    // The refresh spinner is stopped before parsing, so it stops even when parsing
                    // or view updates fail.
                    if (binding.srl.isRefreshing)
                        binding.srl.isRefreshing = false
                    try {
                        val verifyResponse = Gson().fromJson(
                            response.toString(),
                            CatDetailsResponse::class.java
                        )
                        // A status other than "200" hides the grid but leaves the download button
                        // and header texts as they were.
                        if (verifyResponse.status == "200") {
                            // If catUserData is absent, !! throws, the catch below runs and the
                            // grid is left as it was.
                            if (!verifyResponse.catUserData!!.isEmpty()) {
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.downloadBtn.visibility = View.VISIBLE
                                val sizeAva = verifyResponse.isSizeAva
                                val codAva = verifyResponse.isCodAva
                                // The list is cleared, then refilled when sizes are available;
                                // otherwise the string "false" is added to mark that the catalogue
                                // has none. onImgClick passes this list to ProductDetailsActivity.
                                sizes_avail.clear()
                                if (sizeAva == "1") {
                                    // Sizes with a null value are skipped. For example, sizes S,
                                    // null and M give sizes_avail = [S, M].
                                    for (availableSize in verifyResponse.availableSizes!!) {
                                        availableSize.size?.let { sizes_avail.add(it) }
                                    }
                                } else {
                                    sizes_avail.add("false")
                                }
                                // Copies the catalogue-level isCodAva onto every item, overwriting
                                // any per-item cod_available value that was parsed from the
                                // response.
                                for (i in 0 until verifyResponse.catUserData!!.size) {
                                    verifyResponse.catUserData!![i].cod_available =
                                        codAva
                                }
                                // Name, rating badge and design count are read from the first
                                // item, which is safe only because the empty check above ran
                                // first.
                                binding.catName.text =
                                    WordUtils.capitalize(
                                        verifyResponse.catUserData!![0].productData!!.catalogueName
                                    )
                                binding.catDesc.text = verifyResponse.catDesc
                                // Counts the list before distinct(), so it reflects every item the
                                // server returned, even ones later merged as equal in the grid.
                                binding.catNo.text =
                                    verifyResponse.catUserData!!.size.toString() + " Designs"
                                binding.rating.text = verifyResponse.avaCataRate
                                // The badge for the whole catalogue is decided by the first item's
                                // isSatisfy alone.
                                if (verifyResponse.catUserData!![0].isSatisfy == "1") {
                                    binding.fsatisfy.visibility = View.VISIBLE
                                } else {
                                    binding.fsatisfy.visibility = View.GONE
                                }
                                // The tag is shown only when the screen was opened without a
                                // catalogue id. Color.parseColor throws on a malformed tagColor,
                                // and the catch below would then skip building the adapter,
                                // leaving the list empty.
                                if (catIdFromHome != null) {
                                    binding.newlyAdded.visibility = View.GONE
                                } else {
                                    // The tag text gets a "#" prefix, so a tagName of "new" is
                                    // shown as "#new".
                                    binding.newlyAdded.text = "#" + userData.tagName
                                    binding.newlyAdded
                                        .setBackgroundColor(
                                            Color.parseColor(
                                                userData.tagColor
                                            )
                                        )
                                }

                                // distinct() keeps the first of each group of equal items, in
                                // order. The new adapter holds freshly parsed objects, so
                                // selections and like states from before a refresh are not carried
                                // over.
                                catDetailsAdapter = CatDetailsAdapter(
                                    this@HomeProductListActivity,
                                    verifyResponse.catUserData!!.distinct().toMutableList(),
                                    this@HomeProductListActivity
                                )
                                binding.recyclerView.adapter = catDetailsAdapter
                            } else {
                                binding.recyclerView.visibility = View.GONE
                                binding.downloadBtn.visibility = View.GONE
                            }
                        } else {
                            binding.recyclerView.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.printStackTrace()
                        println("onSuccess catch " + Unit)
                    }
                    // Runs on every success outcome, including the parse-failure path.
                    Handler().postDelayed({
                        hideProgressDialog()
                    }, 200)
                }

                override fun onError(error: VolleyError) {
                    if (!isLoadMore)
                        hideProgressDialog()
                    if (binding.srl.isRefreshing)
                        binding.srl.isRefreshing = false
                    Utility.showToast("Connection Error")
                }
            })
    }

    /**
     * Posts the customer id and product id to the favourite URL, and the reply decides the like
     * state. Status "200" marks the item liked and "208" marks it unliked, each with the server's
     * total like count; any other status leaves the cell unchanged.
     */
    override fun addToFav(position: Int, img_id: String) {
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_ID, customerSession!!.customerID)
        jsonObject.put(Constants.PRODUCT_ID, img_id)
        onNetworkPostMethod(
            Constants.FAV_URL,
            jsonObject,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    println("addToFav onSuccess $response")
                    val verifyResponse =
                        Gson().fromJson(response.toString(), LikeResponse::class.java)
                    try {
                        if (verifyResponse.status == "200") {
                            // For example, a "200" reply for position 3 sets data[3].isLiked to
                            // true, copies allLikeCounter into its likeCount and redraws only cell
                            // 3.
                            catDetailsAdapter!!.data[position].isLiked = true
                            catDetailsAdapter!!.data[position].productData!!.likeCount =
                                verifyResponse.allLikeCounter
                            catDetailsAdapter!!.notifyItemChanged(position)
                        } else if (verifyResponse.status == "208") {
                            catDetailsAdapter!!.data[position].isLiked = false
                            catDetailsAdapter!!.data[position].productData!!.likeCount =
                                verifyResponse.allLikeCounter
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
     * Hands the whole item list, the sizes list, the tapped position and that item's catalogue
     * name to ProductDetailsActivity. Both lists travel as Serializable inside the "ca" bundle, so
     * they are read from that bundle, not from the intent extras directly. Any exception,
     * including a failed Serializable cast, is logged and the screen is not opened.
     */
    override fun onImgClick(position: Int) {
        try {
            val intent = Intent(this, ProductDetailsActivity::class.java)
            val bundle = Bundle()

            bundle.putSerializable("images", catDetailsAdapter!!.data as Serializable)
            bundle.putSerializable("sizes_avail", sizes_avail as Serializable)
            intent.putExtra("ca", bundle)
            intent.putExtra("pos", position)
            intent.putExtra("cat_name", catDetailsAdapter!!.data[position].productData!!.catalogueName)
            intent.putExtra("id", 1)
            intent.putExtra("pNo", "")
            // The catalogue id follows the same precedence as getDetails: the "dataString" id
            // first, then userData.catalogueId.
            if (catIdFromHome != null)
                intent.putExtra("catlog_id", catIdFromHome)
            else
                intent.putExtra("catlog_id", userData.catalogueId)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reruns the full load with the progress dialog. Both callbacks in getDetails clear the
     * spinner.
     */
    override fun onRefresh() {
        getDetails(false)
    }
}
