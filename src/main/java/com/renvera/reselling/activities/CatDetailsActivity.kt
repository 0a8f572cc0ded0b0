/*
 * Shows one catalogue's products in a two-column grid, lets the user pick images to download or
 * share, and handles likes and opening a product. onCreate reads the catalogue id from the intent
 * extras, sets up the grid and buttons, and calls getDetails. getDetails posts that id with the
 * customer id, and the parsed response builds the CatDetailsAdapter. That adapter's item list is
 * the shared state behind selection, sharing, downloading, likes and product clicks. Share and
 * download scan the items for select == true and hand the collected URLs to async tasks only after
 * both storage permissions are granted.
 */
package com.renvera.reselling.activities

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.adapters.CatDetailsAdapter
import com.renvera.reselling.async.DownloadImageAsync
import com.renvera.reselling.async.ShareImageAsync
import com.renvera.reselling.beans.cat_details.CatDetailsResponse
import com.renvera.reselling.beans.cat_details.CatUserData
import com.renvera.reselling.beans.cat_details.LikeResponse
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.enum_.ShareImage
import com.renvera.reselling.interfaces.CatDetailsInterface
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import kotlinx.android.synthetic.main.activity_cat_details.*
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList

/**
 * The adapter gets this activity as its CatDetailsInterface, so likes and image taps on grid items
 * come back to addToFav and onImgClick with the item's position.
 */
class CatDetailsActivity : BaseActivity(), CatDetailsInterface {
    /**
     * Stays null when the intent carries no extras, and getDetails then sends that null as the
     * catalogue id.
     */
    private var cat_id: String? = null
    /**
     * Filled by getDetails with each non-null size from the response, or with the single entry
     * "false" when the catalogue has no sizes; it is passed on to the product screen.
     */
    var sizes_avail: MutableList<String> = ArrayList()
    var catDetailsAdapter: CatDetailsAdapter? = null
    var gridLayoutManager: GridLayoutManager? = null
    var marginItemDecoration: ItemOffsetDecoration? = null
    /**
     * Download buffer of full-size image URLs, cleared and refilled on each download tap.
     */
    val imagesUrls: MutableList<String> = ArrayList()
    /**
     * Share buffer of thumbnail URLs, cleared and refilled before each share.
     */
    val shareImageUrls: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cat_details)
        if (intent != null && intent.extras != null) {
            cat_id = intent.extras!!.getString("cat_id")
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        marginItemDecoration = ItemOffsetDecoration(resources
                .getDimension(R.dimen.padding_4dp).toInt())
        // Two columns; the spacing comes from the 4dp item offset decoration added below.
        gridLayoutManager = GridLayoutManager(this, 2)
        recycler_view.setLayoutManager(gridLayoutManager)
        recycler_view.addItemDecoration(marginItemDecoration!!)
        recycler_view.setItemAnimator(DefaultItemAnimator())
        recycler_view.isNestedScrollingEnabled = false
        getDetails()
        // Checking or unchecking the switch selects or deselects every item through the adapter;
        // before the details load the adapter is null and the toggle changes nothing.
        share.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                catDetailsAdapter?.selectAll()
            } else {
                catDetailsAdapter?.deselectAll()
            }
        }
        download_btn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Tapping before the adapter exists, or with an item whose select flag or original
                // image is null, makes downloadImages throw; the exception is printed and nothing
                // is downloaded.
                try {
                    downloadImages()
                } catch (exception: NullPointerException) {
                    exception.printStackTrace()
                } catch (exception: IndexOutOfBoundsException) {
                    exception.printStackTrace()
                }
            }
        })
        sahre_btn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                share()
            }
        })
    }
    /**
     * The argument is used as a package name: getPackageInfo throws NameNotFoundException when no
     * such package is installed, which maps to false.
     */
    internal fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = getPackageManager()
        var app_installed: Boolean
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }
    private fun share() {
        // The block runs only once both storage permissions are granted. The app check and the
        // selection scan happen inside it; before the details load nothing is selected.
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            // If either app is installed, the dialog offers both choices, even when only one of
            // them is present; with neither installed the images go to a general share (TOALL).
            if (whatsappInstalledOrNot(Constants.whatsAppNormal) || whatsappInstalledOrNot(Constants.whatsAppBusiness)) {
                val options: Array<CharSequence> = arrayOf("Whatsapp", "Whatsapp Business")
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Send to :")
                builder.setItems(options, DialogInterface.OnClickListener { dialogInterface, i ->
                    when (i) {
                        0 -> {
                            shareImageUrls.clear()
                            // Items with select == true contribute their thumbnail, and `?:
                            // continue` skips any with no productData or no thumbnail; for
                            // example, three selected items with one thumbnail missing give two
                            // URLs.
                            for (i in catDetailsAdapter?.data.orEmpty()) {
                                if (i.select == true) {
                                    shareImageUrls.add(i.productData?.thumbImgDest ?: continue)
                                }
                            }
                            // An empty result also covers the case where the adapter is still
                            // null, since orEmpty() turns that into an empty scan.
                            if (shareImageUrls.isEmpty()) {
                                Utility.showToast("Select at least one image")
                            } else {
                                ShareImageAsync(this, ShareImage.WHATSAPPNORMAL, null).execute(shareImageUrls)
                            }
                        }
                        1 -> {
                            shareImageUrls.clear()
                            for (i in catDetailsAdapter?.data.orEmpty()) {
                                if (i.select == true) {
                                    shareImageUrls.add(i.productData?.thumbImgDest ?: continue)
                                }
                            }
                            if (shareImageUrls.isEmpty()) {
                                Utility.showToast("Select at least one image")
                            } else {
                                ShareImageAsync(this, ShareImage.WHATSAPPBUSINESS, null).execute(shareImageUrls)
                            }
                        }
                    }
                })
                val dialog = builder.create()
                dialog.setCancelable(true)
                dialog.show()
            } else {
                shareImageUrls.clear()
                for (i in catDetailsAdapter?.data.orEmpty()) {
                    if (i.select == true) {
                        shareImageUrls.add(i.productData?.thumbImgDest ?: continue)
                    }
                }
                if (shareImageUrls.isEmpty()) {
                    Utility.showToast("Select at least one image")
                } else {
                    ShareImageAsync(this, ShareImage.TOALL, null).execute(shareImageUrls)
                }
            }
        }
    }

    /**
     * Uses the original images rather than the thumbnails, and the !! calls make it throw instead
     * of skipping an incomplete item; the click handler in onCreate catches that.
     */
    private fun downloadImages() {
        imagesUrls.clear()
        for (i in catDetailsAdapter!!.data.indices) {
            if (catDetailsAdapter!!.data[i].select!!) {
                imagesUrls.add(catDetailsAdapter!!.data[i].productData!!.originalImgDest!!)
            }
        }
        if (imagesUrls.isEmpty()) {
            Utility.showToast("Select at least one image")
            return
        }
        openCameraWithPermission(imagesUrls)
    }

    /**
     * Only asks for the two storage permissions and, once they are granted, hands the URL list to
     * DownloadImageAsync.
     */
    private fun openCameraWithPermission(imageResource: List<String>) {
        runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            val downloadImageAsync = DownloadImageAsync(this)
            downloadImageAsync.execute(imageResource)
        }
    }

    /**
     * The progress dialog shown here is hidden 200 ms after either callback. Only a "200" status
     * with a non-empty item list fills the sizes, headers and adapter.
     */
    fun getDetails() {
        showProgressDialog(this)
        val obj = JSONObject()
        obj.put(Constants.KEY_CAT_ID, cat_id)
        obj.put(Constants.KEY_C_ID, customerSession!!.customerID)
        onNetworkPostMethod(Constants.DATA_CAT_URL, obj, object : NetworkListener {
            override fun onSuccess(jsonObject: JSONObject) {
                try {
                    val resData: CatDetailsResponse = Gson().fromJson(jsonObject.toString(), CatDetailsResponse::class.java)
                    if (resData.status == "200") {
                        if (!resData.catUserData!!.isEmpty()) {
                            recycler_view!!.visibility = View.VISIBLE
                            // Sizes are read only when the flag is the string "1"; any other
                            // value, including null, takes the "false" branch.
                            if (resData.isSizeAva == "1") {
                                sizes_avail.clear()
                                for (availableSize in resData.availableSizes!!) {
                                    val size = availableSize.size
                                    if (size != null) {
                                        sizes_avail.add(size)
                                    }
                                }
                            } else {
                                // "false" marks a catalogue without size choice
                                sizes_avail.add("false")
                            }
                            // Copies the catalogue-wide COD flag onto every item so each item
                            // carries it into the adapter and the product screen.
                            for (i in resData.catUserData!!.indices) {
                                resData.catUserData!![i].cod_available = resData.isCodAva
                            }
                            // The title and name come from the first item, so a missing
                            // productData there throws and lands in the catch below.
                            cat_name!!.text = resData.catUserData!![0].productData!!.catalogueName
                            cat_desc!!.text = resData.catDesc
                            toolbar!!.title = ""
                            toolbar_title!!.text = resData.catUserData!![0].productData!!.catalogueName
                            // distinct() keeps the first of any items that are equal by equals(),
                            // so the adapter's positions index this de-duplicated list, not the
                            // raw response.
                            val catUserData: MutableList<CatUserData> = resData.catUserData!!.distinct().toMutableList()
                            catDetailsAdapter = CatDetailsAdapter(this@CatDetailsActivity, catUserData, this@CatDetailsActivity)
                            recycler_view!!.adapter = catDetailsAdapter
                        } else {
                            // An empty catalogue hides both the grid and the download button,
                            // while a non-200 status hides only the grid.
                            recycler_view!!.visibility = View.GONE
                            download_btn!!.visibility = View.GONE
                        }
                    } else {
                        recycler_view!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    println("onSuccess catch " + e.printStackTrace())
                }
                Handler().postDelayed({ hideProgressDialog() }, 200)
            }

            override fun onError(volleyError: VolleyError) {
                Handler().postDelayed({ hideProgressDialog() }, 200)
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * The position must still index the adapter's list when the response arrives, since the result
     * is written back to that item.
     */
    override fun addToFav(position: Int, img_id: String) {
        val obj = JSONObject()
        obj.put(Constants.KEY_ID, customerSession!!.customerID)
        obj.put(Constants.PRODUCT_ID, img_id)
        onNetworkPostMethod(Constants.FAV_URL, obj, object : NetworkListener {
            override fun onSuccess(jsonObject: JSONObject) {
                println("addToFav onSuccess $jsonObject")
                // Parsing runs outside the try, and the catch handles only JSONException.
                val resData: LikeResponse = Gson().fromJson(jsonObject.toString(), LikeResponse::class.java)
                try {
                    // "200" marks the item liked and "208" marks it not liked; both take the
                    // server's total like count, and any other status leaves the item unchanged.
                    if (resData.status == "200") {
                        catDetailsAdapter!!.data[position].isLiked = true
                        catDetailsAdapter!!.data[position].productData!!.likeCount = resData.allLikeCounter
                        catDetailsAdapter!!.notifyItemChanged(position)
                    } else if (resData.status == "208") {
                        catDetailsAdapter!!.data[position].isLiked = false
                        catDetailsAdapter!!.data[position].productData!!.likeCount = resData.allLikeCounter
                        catDetailsAdapter!!.notifyItemChanged(position)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(volleyError: VolleyError) {
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * Sends the whole item list and the size list as Serializable in a bundle under "ca", plus the
     * tapped position, that item's catalogue name and the catalogue id; any exception is printed
     * and no screen opens.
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
            intent.putExtra("catlog_id", cat_id)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
