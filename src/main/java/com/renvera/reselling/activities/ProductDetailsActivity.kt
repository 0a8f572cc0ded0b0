/*
 * Shows a swipeable pager of catalog products passed in through the launching intent, and lets the
 * user add the current page's product to the cart, rate it, like it, check delivery to a pin code
 * and load its reviews. onCreate reads the extras and builds two bottom-sheet dialogs, one for
 * size and quantity and one for rating. It also builds the ViewPager2, whose adapter calls back
 * into this activity through MyViewPagerClickListener. selectedPosition is kept in step by the
 * page callback and picks which entry of images the cart and rating requests describe. Every
 * server call goes through onNetworkPostMethod with a JSON body, and replies are parsed with Gson
 * and branched on a status string; the cart count is stored as text and shown as a menu badge when
 * the options menu is rebuilt.
 */
package com.renvera.reselling.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.android.volley.VolleyError
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.adapters.CatNewAdapter
import com.renvera.reselling.adapters.MyViewPagerAdapter
import com.renvera.reselling.adapters.ReviewAdapter
import com.renvera.reselling.beans.CartUpdatedResponse
import com.renvera.reselling.beans.CommonSuccessResponse
import com.renvera.reselling.beans.cart.CartResponse
import com.renvera.reselling.beans.cat_details.CatUserData
import com.renvera.reselling.beans.cat_details.LikeResponse
import com.renvera.reselling.beans.product_details.ReviewResponse
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.interfaces.MyViewPagerClickListener
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the pager adapter's listener, so pin checks, likes, review loading and the rating dialog
 * are all handled here against the adapter's positions.
 */
class ProductDetailsActivity : BaseActivity(), MyViewPagerClickListener {
    /**
     * One entry per pager page; the indices of images, delivery and the pager positions all line
     * up.
     */
    private var images: MutableList<CatUserData>? = null
    /**
     * Starts as the intent's "pos" value and is updated by onPageSelected; addToCart and
     * rateAndReview both read images at this index.
     */
    var selectedPosition = 0
    /**
     * When the first element is the string "false", the cart button only shows a toast. Otherwise
     * the list feeds the size picker, and addToCart sends the entry at the size adapter's selected
     * index.
     */
    var sizes_avail: MutableList<String>? = null
    private var id_2 = 0
    /**
     * Filled with "1" to "10" in onCreate, so the quantity adapter's selected index maps straight
     * to a value: selectedPos 2 sends "3".
     */
    private val qty: MutableList<String> = ArrayList()
    private var cat_name_s: String? = null
    private var catlog_id: String? = null
    /**
     * One string per image, each starting as "0". validatePin overwrites a single entry, and the
     * pager adapter, which holds this same list, is then refreshed.
     */
    private var delivery: MutableList<String> = ArrayList()
    private var myViewPagerAdapter: MyViewPagerAdapter? = null
    private var bottom_dialog: BottomSheetDialog? = null
    private var rate_dialog: BottomSheetDialog? = null
    private var qty_adapter: CatNewAdapter? = null
    private var size_adapter: CatNewAdapter? = null
    var textCartItemCount: TextView? = null
    private var p_no: String? = null
    /**
     * Kept as text and parsed with toInt in onCreateOptionsMenu; it stays "0" until
     * getCartProducts gets an answer.
     */
    private var cart_count = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details)
        // The two lists come from a nested bundle under "ca", while the other values are read from
        // the top-level extras. A missing "ca" bundle throws at the non-null assertion.
        if (intent != null && intent.extras != null) {
            val extras = intent.extras!!
                .getBundle("ca")!!
            images = extras.getSerializable("images") as MutableList<CatUserData>?
            sizes_avail = extras.getSerializable("sizes_avail") as MutableList<String>?
            selectedPosition = intent.extras!!
                .getInt("pos")
            id_2 = intent.extras!!.getInt("id")
            cat_name_s = intent.extras!!.getString("cat_name")
            p_no = intent.extras!!.getString("pNo")
            catlog_id = intent.extras!!.getString("catlog_id")
            if (sizes_avail!![0] == "false") {
            }
            // Gives delivery exactly one slot per image, so validatePin can index it by pager
            // position.
            for (i in images!!.indices) {
                delivery.add("0")
            }
        }
        // The same toolbar is set as the action bar and given a click listener that closes the
        // activity. Its built-in title is blanked because setTitleToolbar writes to a separate
        // TextView.
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    finish()
                }
            })
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Any exception during dialog and pager setup is only printed; onCreate then carries on
        // and still wires the cart button below.
        try {
            qty.add("1")
            qty.add("2")
            qty.add("3")
            qty.add("4")
            qty.add("5")
            qty.add("6")
            qty.add("7")
            qty.add("8")
            qty.add("9")
            qty.add("10")
            // The quantity sheet is built once and reused each time it opens. Its quantity list is
            // attached here, while the size list is attached on every open by showSIzeAndQtyDiaog.
            bottom_dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
            val sheetView = LayoutInflater.from(this)
                .inflate(R.layout.quantity_dialog, null)
            bottom_dialog!!.setContentView(sheetView)
            val horizontalLayoutManager =
                LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            bottom_dialog!!.findViewById<RecyclerView>(R.id.qty_list)!!
                .layoutManager = horizontalLayoutManager
            bottom_dialog!!.findViewById<RecyclerView>(R.id.qty_list)!!
                .itemAnimator = DefaultItemAnimator()
            qty_adapter = CatNewAdapter(qty, this)
            bottom_dialog!!.findViewById<RecyclerView>(R.id.qty_list)!!
                .adapter = qty_adapter
            bottom_dialog!!.findViewById<Button>(R.id.btn)!!
                .setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        // A selectedPos of -1 means no choice. size_adapter is assigned only in
                        // showSIzeAndQtyDiaog, which runs before this sheet can be shown.
                        if (qty_adapter!!.selectedPos != -1 && size_adapter!!.selectedPos != -1) {
                            bottom_dialog!!.dismiss()
                            addToCart() // adding to cart
                        } else {
                            Utility.showToast("Please select the size and quantity")
                        }
                    }
                })
            // The rating sheet is also built once; showRatingDialog and the rate menu item only
            // show it.
            rate_dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
            val sheetView_rate = LayoutInflater.from(this)
                .inflate(R.layout.rate_dialog, null)
            rate_dialog!!.setContentView(sheetView_rate)
            rate_dialog!!.findViewById<Button>(R.id.review_btn)!!
                .setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        // Submission needs a non-zero star rating and a review that is not blank
                        // after trimming; otherwise the sheet stays open with a toast.
                        if (rate_dialog!!.findViewById<RatingBar>(R.id.rate_bar)!!.rating == 0.0f || rate_dialog!!
                                .findViewById<TextInputEditText>(R.id.input_review)!!
                                .text.toString().trim() == ""
                        ) {
                            Utility.showToast("Please rate and review")
                        } else {
                            rate_dialog!!.dismiss()
                            rateAndReview()
                        }
                    }
                })
            // The adapter gets the delivery list itself rather than a copy built here, so changes
            // made by validatePin reach it after notifyDataSetChanged.
            myViewPagerAdapter = MyViewPagerAdapter(
                delivery,
                images,
                sizes_avail,
                selectedPosition,
                this,
                this
            )
            findViewById<ViewPager2>(R.id.viewpager).orientation =
                ViewPager2.ORIENTATION_HORIZONTAL
            findViewById<ViewPager2>(R.id.viewpager).adapter = myViewPagerAdapter
            findViewById<ViewPager2>(R.id.viewpager).registerOnPageChangeCallback(object :
                OnPageChangeCallback() {
                // Keeps selectedPosition matching the visible page and shows that page's product
                // id in the toolbar title.
                override fun onPageSelected(position: Int) {
                    selectedPosition = position
                    setTitleToolbar("Product ID - " + images!![position].productData!!
                        .imgId)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }
            })
            // Jumps to the starting page without animation, after the callback is registered.
            findViewById<ViewPager2>(R.id.viewpager).setCurrentItem(selectedPosition, false)
            // Fetches the initial cart count for the menu badge.
            getCartProducts()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.cart_btn)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // The same "false" marker checked in onCreate blocks the size and quantity
                    // sheet.
                    if (sizes_avail!![0] == "false") {
                        Utility.showToast("Size Not Available")
                    } else {
                        showSIzeAndQtyDiaog()
                    }
                }
            })
    }

    /**
     * A new size adapter is created on every open, so an earlier size choice is dropped each time.
     * The quantity adapter lives across opens and keeps its selection.
     */
    private fun showSIzeAndQtyDiaog() {
        val horizontalLayoutManager =
            LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
        bottom_dialog!!.findViewById<RecyclerView>(R.id.size_rec)!!
            .layoutManager = horizontalLayoutManager
        bottom_dialog!!.findViewById<RecyclerView>(R.id.size_rec)!!
            .itemAnimator = DefaultItemAnimator()
        size_adapter = if (sizes_avail != null) {
            CatNewAdapter(sizes_avail!!, this)
        } else {
            null
        }
        bottom_dialog!!.findViewById<RecyclerView>(R.id.size_rec)!!
            .adapter = size_adapter
        bottom_dialog!!.show()
    }

    /**
     * Posts the current page's product id, the catalog id, the customer id, the rating as text
     * (for example "4.5") and the trimmed review. A status of "200" thanks the user; any other
     * status is reported as already rated. The progress dialog is hidden on both success and
     * network error.
     */
    private fun rateAndReview() {
        showProgressDialog(this)
        val params = JSONObject()
        params.put(
            Constants.KEY_PRODUCT_ID,
            images!![selectedPosition].productData!!.imgId
        )
        params.put(Constants.KEY_CATLOG_ID, catlog_id)
        params.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        params.put(Constants.KEY_RATING, rate_dialog!!.findViewById<RatingBar>(R.id.rate_bar)!!.rating.toString())
        params.put(Constants.KEY_REVIEW, rate_dialog!!
            .findViewById<TextInputEditText>(R.id.input_review)!!
            .text.toString().trim())
        onNetworkPostMethod(
            Constants.REVIEW_POST_URL,
            params,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    hideProgressDialog()
                    try {
                        val data: CommonSuccessResponse =
                            Gson().fromJson(response.toString(), CommonSuccessResponse::class.java)
                        if (data.status == "200") {
                            Utility.showToast("Thanks for Rating :)")
                        } else {
                            Utility.showToast("You have rated this product")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(error: VolleyError) {
                    hideProgressDialog()
                    Utility.showToast("Connection Error")
                }
            })
    }

    /**
     * Builds the cart body from the current page's productData plus the chosen quantity and size.
     * A status of "202" confirms and refreshes the badge count, and "208" shows a connection-error
     * toast. Other statuses only hide the progress dialog.
     */
    private fun addToCart() {
        showProgressDialog(this)
        val jsonObj = JSONObject()
        jsonObj.put(
            Constants.KEY_PRODUCT_ID,
            images!![selectedPosition].productData!!.imgId
        )
        jsonObj.put(
            Constants.KEY_PRODUCT_NAME,
            images!![selectedPosition].productData!!.imageName
        )
        // The quantity index comes from the quantity sheet, which guarantees a selection before
        // calling here.
        jsonObj.put(Constants.KEY_QTY, qty[qty_adapter!!.selectedPos])
        jsonObj.put(
            Constants.KEY_SELLING_PRICE,
            images!![selectedPosition].productData!!.sellingPrice
        )
        jsonObj.put(
            Constants.KEY_ACTUAL_PRICE,
            images!![selectedPosition].productData!!.actualPrice
        )
        jsonObj.put(
            Constants.KEY_IMG_URL,
            images!![selectedPosition].productData!!.thumbImgDest
        )
        jsonObj.put(
            Constants.KEY_PRODUCT_WEIGHT,
            images!![selectedPosition].productData!!.productWeight
        )
        jsonObj.put(Constants.KEY_CATLOG_ID, catlog_id)
        jsonObj.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        jsonObj.put(
            Constants.KEY_COD_AVAILABLE,
            images!![selectedPosition].cod_available
        )
        // The size sent is the text of the chosen size, not its index.
        jsonObj.put(
            Constants.KEY_PRODUCT_SIZE,
            sizes_avail!![size_adapter!!.selectedPos]
        )
        onNetworkPostMethod(
            Constants.CART_URL_PRO_DETAILS,
            jsonObj,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    hideProgressDialog()
                    try {
                        val data: CartUpdatedResponse =
                            Gson().fromJson(
                                response.toString(),
                                CartUpdatedResponse::class.java
                            )
                        if (data.status == "202") {
                            Utility.showToast("Item Added to Cart")
                            getCartProducts()
                        } else if (data.status == "208") {
                            Utility.showToast("Connection Error")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(error: VolleyError) {
                    hideProgressDialog()
                    Utility.showToast("Connection Error")
                }
            })
    }

    /**
     * Asks for the customer's cart and stores the count for the badge. It opens no progress dialog
     * itself, so it can run silently from onCreate and after a successful add.
     */
    private fun getCartProducts() {
        val jsonObject = JSONObject()
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)
        onNetworkPostMethod(
            Constants.CART_URL,
            jsonObject,
            object : NetworkListener {
                override fun onSuccess(response: JSONObject) {
                    try {
                        val data: CartResponse =
                            Gson().fromJson(response.toString(), CartResponse::class.java)
                        // A status of "200" copies cartCount; any other status resets the badge
                        // text to "0".
                        cart_count = if (data.status == "200") {
                            data.cartCount.toString()
                        } else {
                            "0"
                        }
                        // Forces onCreateOptionsMenu to run again, which is where cart_count is
                        // read into the badge.
                        invalidateOptionsMenu()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(error: VolleyError) {
                    hideProgressDialog()
                    Utility.showToast("Connection Error")
                }
            })
    }

    /**
     * Checks a pin code for one pager page. On status "200" the page's delivery slot becomes
     * position plus 12; otherwise it becomes position plus 11. For example, at position 3 it
     * stores "15" or "14".
     */
    override fun validatePin(position: Int, pinCodeEntered: String) {
        showProgressDialog(this)
        val params = JSONObject()
        params.put(Constants.KEY_PIN, pinCodeEntered)
        onNetworkPostMethod(Constants.PIN_URL, params, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    // The getJSONObject call throws JSONException when "response" is absent. That
                    // lands in the catch, so delivery stays unchanged and the exception text is
                    // shown as a toast.
                    if (response.getString("status") == "200") {
                        response
                            .getJSONObject("response")
                        delivery[position] = "" + (position + 12)
                        myViewPagerAdapter!!.notifyDataSetChanged()
                        Utility.showToast("Product Available at your location")
                    } else {
                        delivery[position] = "" + (position + 11)
                        myViewPagerAdapter!!.notifyDataSetChanged()
                        Utility.showToast("Currently we are not delivering to your location")
                    }
                } catch (e: JSONException) {
                    Utility.showToast(e.toString())
                    e.printStackTrace()
                }
                // Sits outside the try, so the progress dialog is hidden after success, the other
                // status and a parse failure alike.
                hideProgressDialog()
            }

            override fun onError(error: VolleyError) {
                Utility.showToast("Connection Error")
                hideProgressDialog()
            }
        })
    }

    /**
     * The toolbar's own title is kept empty, and the text goes into the separate toolbar_title
     * view.
     */
    override fun setTitleToolbar(title: String?) {
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<TextView>(R.id.toolbar_title).text = title
    }

    override fun imageClicked(position: Int) {
    }

    /**
     * The null check covers a setup failure in onCreate that left the rating sheet unbuilt.
     */
    override fun showRatingDialog() {
        if (rate_dialog != null) {
            rate_dialog!!.show()
        }
    }

    /**
     * Toggles a like for a product. The server's status decides the new state: "200" marks it
     * liked and "208" marks it unliked. In both cases the adapter's data and the passed view
     * holder are updated directly, with the server's allLikeCounter as the shown count.
     */
    override fun addToFav(
        position: Int,
        productId: String,
        layout: MyViewPagerAdapter.ViewPagerViewHolder
    ) {
        try {
            val params = JSONObject()
            params.put(Constants.KEY_ID, customerSession!!.customerID)
            params.put(Constants.PRODUCT_ID, productId)
            onNetworkPostMethod(
                Constants.FAV_URL,
                params,
                object : NetworkListener {
                    override fun onSuccess(res: JSONObject) {
                        println("addToFav onSuccess $res")
                        val data: LikeResponse = Gson().fromJson(
                            res.toString(),
                            LikeResponse::class.java
                        )
                        try {
                            if (data.status == "200") {
                                // The data entry is updated as well as the holder's views, so a
                                // rebound page shows the same like state and count.
                                myViewPagerAdapter!!.images?.get(position)?.isLiked = true
                                myViewPagerAdapter!!.images?.get(position)?.productData!!.likeCount =
                                    data.allLikeCounter
                                layout.fav_add.isLiked = true
                                layout.count_all.text = data.allLikeCounter
                            } else if (data.status == "208") {
                                myViewPagerAdapter!!.images?.get(position)?.isLiked = false
                                myViewPagerAdapter!!.images?.get(position)?.productData!!.likeCount =
                                    data.allLikeCounter
                                layout.fav_add.isLiked = false
                                layout.count_all.text = data.allLikeCounter
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(error: VolleyError) {
                        Utility.showToast("Connection Error")
                    }
                })
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Loads reviews for the page at the given position, which can differ from selectedPosition
     * when the adapter binds a page that is not yet visible.
     */
    override fun getReview(position: Int, layout: MyViewPagerAdapter.ViewPagerViewHolder) {
        val params = JSONObject()
        params.put(Constants.KEY_PRODUCT_ID, images!![position].productData?.imgId)
        onNetworkPostMethod(Constants.REVIEW_URL, params, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    val data: ReviewResponse = Gson().fromJson(
                        response.toString(),
                        ReviewResponse::class.java
                    )
                    // A status of "202" fills the holder's review list in a vertical layout and
                    // shows its container. Any other status, or a network error, hides the
                    // container.
                    if (data.status == "202") {
                        val reviewAdapter =
                            ReviewAdapter(
                                this@ProductDetailsActivity,
                                data.allReview
                            )
                        val verticalLayoutManager =
                            LinearLayoutManager(applicationContext)
                        verticalLayoutManager.orientation =
                            LinearLayoutManager.VERTICAL
                        layout.review_r_view.layoutManager =
                            verticalLayoutManager
                        layout.review_r_view.itemAnimator = DefaultItemAnimator()
                        layout.review_r_view.adapter = reviewAdapter
                        layout.review_lin.visibility = View.VISIBLE
                    } else {
                        layout.review_lin.visibility = View.GONE
                    }
                    invalidateOptionsMenu()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(error: VolleyError) {
                layout.review_lin.visibility = View.GONE
                Utility.showToast("Connection Error")
            }
        })
    }

    /**
     * The cart item uses a custom action view, and clicks on such a view do not reach
     * onOptionsItemSelected on their own. The listener below forwards them there.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val menuItem = menu.findItem(R.id.cart)
        val actionView = menuItem.actionView
        textCartItemCount = actionView.findViewById(R.id.cart_badge)
        // cart_count must hold a valid integer string here, since toInt throws otherwise. Both
        // paths in getCartProducts store either a number or "0".
        setupBadge(cart_count.toInt())
        actionView.setOnClickListener { onOptionsItemSelected(menuItem) }
        return true
    }

    /**
     * Does nothing until the menu has supplied the badge view. A count of 0 hides the badge; any
     * other count is shown capped at 99, so 150 displays "99". Visibility is only set when it
     * differs from the current state.
     */
    private fun setupBadge(count: Int) {
        if (textCartItemCount != null) {
            if (count == 0) {
                if (textCartItemCount!!.visibility != View.GONE) {
                    textCartItemCount!!.visibility = View.GONE
                }
            } else {
                textCartItemCount!!.text = Math.min(count, 99).toString()
                if (textCartItemCount!!.visibility != View.VISIBLE) {
                    textCartItemCount!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns true for the cart, home and rate items; other ids are passed to the superclass and
     * its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var flag = true
        when (item.itemId) {
            R.id.cart ->
                startActivity(
                    Intent(
                        this,
                        CartActivity::class.java
                    )
                )
            android.R.id.home -> finish()
            R.id.rate -> {
                // Assumes the rating sheet was built in onCreate; unlike showRatingDialog there is
                // no null check.
                rate_dialog!!.show()
            }
            else -> flag = super.onOptionsItemSelected(item)
        }
        return flag
    }

    /**
     * Leaves the icon unchanged when count is null or empty. An existing BadgeDrawable layer is
     * reused with the new count, and in both cases count needs to parse as an integer.
     */
    fun setBadgeCount(context: Context?, icon: LayerDrawable, count: String?) {
        var badge: BadgeDrawable? = null

        // Reuse drawable if possible
        val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
        if (!TextUtils.isEmpty(count)) {
            badge = if (reuse != null && reuse is BadgeDrawable) {
                reuse
            } else {
                // Builds a badge only when the layer is not already a BadgeDrawable: black
                // background, white text, anchored top-start.
                val created = BadgeDrawable.create(context!!)
                created.setBackgroundColor(resources.getColor(R.color.black))
                created.badgeTextColor = resources.getColor(R.color.white)
                created.badgeGravity = BadgeDrawable.TOP_START
                created
            }
            badge.number = count!!.toInt()
            // Mutating gives this drawable its own state, so setting the badge layer does not
            // change other drawables that share the same constant state.
            icon.mutate()
            icon.setDrawableByLayerId(R.id.ic_badge, badge)
        }
    }
}
