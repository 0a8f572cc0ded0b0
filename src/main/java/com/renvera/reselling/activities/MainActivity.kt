/*
 * Hosts the shopper's main screen: a bottom navigation bar that swaps tab fragments into one
 * container, a side drawer whose rows call the SideDrawerInterface callbacks below, and a toolbar
 * menu with a cart badge. onCreate builds the views, registers the navigation listener and only
 * then sets the first fragment, so activeFragment is set before the listener reads it. Each
 * onResume registers a local broadcast receiver for push events and reloads the cart count from
 * the server. The count is stored in cart_count, and invalidateOptionsMenu rebuilds the menu,
 * which reads it back into the badge. onPause unregisters the receiver.
 */
package com.renvera.reselling.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.renvera.reselling.R
import com.renvera.reselling.adapters.SideDrawerAdapter
import com.renvera.reselling.beans.SideDrawerBean
import com.renvera.reselling.beans.cart.CartResponse
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.fragments.CategoriesFragment
import com.renvera.reselling.fragments.FastShoppingFragment
import com.renvera.reselling.fragments.HomeFragment
import com.renvera.reselling.fragments.LovedFragment
import com.renvera.reselling.fragments.ShareFragment
import com.renvera.reselling.interfaces.NetworkListener
import com.renvera.reselling.interfaces.SideDrawerInterface
import com.renvera.reselling.notification.NotificationUtils
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_main.*
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList

class MainActivity : BaseActivity(), SideDrawerInterface {

    /**
     * The tab fragment shown in the container. setDefaultFragment or the restored fragment sets it
     * in onCreate, and every tab switch updates it. The navigation listener compares its type with
     * the chosen tab, so reselecting the current tab replaces nothing.
     */
    lateinit var activeFragment: Fragment

    private val TAG = this::class.java.simpleName

    /**
     * Created in onCreate and registered or unregistered by onResume and onPause. The !! in those
     * methods relies on onCreate running first.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    var sideDrawerAdapter: SideDrawerAdapter? = null

    /**
     * Kept as a string because it is parsed back with Integer.parseInt in onCreateOptionsMenu. It
     * stays "0" until getCartProducts gets a response with status "200".
     */
    private var cart_count = "0"
    /**
     * Null until the options menu is inflated, so setupBadge does nothing if it runs before that.
     */
    var textCartItemCount: TextView? = null
    var linearLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        setUpNavDrawer()

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // A color resource works here because getDrawable returns a ColorDrawable for it. That
        // drawable becomes the line between drawer rows.
        dividerItemDecoration.setDrawable(resources.getDrawable(R.color.devider))

        linearLayoutManager =
            LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
        rv_side_drawer.layoutManager = linearLayoutManager
        rv_side_drawer.addItemDecoration(dividerItemDecoration)

        // subscribe to the global topic and log the stored firebase id
        FirebaseMessaging.getInstance().subscribeToTopic("global")
        displayFirebaseRegId()
        // One receiver handles both actions. onResume registers it twice, once per IntentFilter,
        // and the single unregisterReceiver in onPause removes both registrations.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override
            fun onReceive(context: Context, intent: Intent) {
                // A finished registration subscribes to the "global" topic again, in case it
                // completes after the subscribe call in onCreate.
                if (intent.action == "registrationComplete") {
                    FirebaseMessaging.getInstance().subscribeToTopic("global") // subscribing to global topic
                } else if (intent.action == "pushNotification") {
                    // The push text comes from the "message" extra of the local broadcast and is
                    // only shown as a toast.
                    val message = intent.getStringExtra("message")
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // These session objects come from BaseActivity. The !! throws if any of them is null,
        // which would crash the screen before the drawer is built.
        user_name.text = nameSession!!.name
        // The email view shows the stored phone number with the +91 prefix.
        email.text = "+91 ${phoneSession!!.phoneNO}"
        cs_id.text = "Customer ID - ${customerSession!!.customerID}"

        sideDrawerAdapter = SideDrawerAdapter(getSideDrawerData(), this)
        rv_side_drawer.adapter = sideDrawerAdapter

        Picasso.get().load(R.drawable.utube)
            .fit().into(utube)
        Picasso.get().load(R.drawable.facebook_2)
            .fit().into(fb_)
        Picasso.get().load(R.drawable.man)
            .fit().into(img)
        Picasso.get().load(R.drawable.instagramcircle)
            .fit().into(insta)
        Picasso.get().load(R.drawable.twitterbird)
            .fit().into(twitter)



        // OnSingleClickListener is used for each social icon, so the link opens and the drawer
        // closes from one listener.
        fb_.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://www.facebook.com/example.shop")
                closeDrawer()
            }
        })
        twitter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://twitter.com/example_shop")
                closeDrawer()
            }
        })
        insta.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://www.instagram.com/example.shop/")
                closeDrawer()
            }
        })
        utube.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://www.youtube.com/channel/UC0000000000000000000000")
                closeDrawer()
            }
        })

        // Each branch creates a new fragment instance before the type check, but uses it only when
        // a different tab is active. The list returns true for every item, so the bar always marks
        // the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.navigation_home -> {
                    val homeFragment: Fragment = HomeFragment()
                    if (activeFragment !is HomeFragment) {
                        replaceFragment(homeFragment, false, true)
                        activeFragment = homeFragment
                    }
                }
                R.id.navigation_trending -> {
                    val categoriesFragment: Fragment = CategoriesFragment()
                    if (activeFragment !is CategoriesFragment) {
                        replaceFragment(categoriesFragment, false, true)
                        activeFragment = categoriesFragment
                    }
                }
                R.id.navigation_fast -> {
                    val fastShoppingFragment: Fragment = FastShoppingFragment()
                    if (activeFragment !is FastShoppingFragment) {
                        replaceFragment(fastShoppingFragment, false, true)
                        activeFragment = fastShoppingFragment
                    }
                }
                R.id.navigation_loved -> {
                    val lovedFragment: Fragment = LovedFragment()
                    if (activeFragment !is LovedFragment) {
                        replaceFragment(lovedFragment, false, true)
                        activeFragment = lovedFragment
                    }
                }
                R.id.navigation_query -> {
                    val queryFragment: Fragment = ShareFragment()
                    if (activeFragment !is ShareFragment) {
                        replaceFragment(queryFragment, false, true)
                        activeFragment = queryFragment
                    }
                }
            }
            true
        }
        // Runs last, so activeFragment is initialised before the listener can read it. The
        // fast-shopping screen is what opens first; a recreated screen keeps the restored tab.
        val restored = savedInstanceState?.let { supportFragmentManager.findFragmentById(R.id.container) }
        if (restored == null) setDefaultFragment() else activeFragment = restored
    }

    /**
     * Swaps the container's content, so the previous fragment is removed. The bottom navigation
     * passes addToBackStack false, so tab switches do not pile up for the back button.
     */
    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        isForward: Boolean
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        // The four arguments are enter, exit, popEnter and popExit. Forward slides the new
        // fragment in from the left, and false mirrors that direction.
        if (isForward) {
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        } else {

            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        // Tagging with the class's simple name lets a fragment be found later with
        // findFragmentByTag. commitAllowingStateLoss does not throw after onSaveInstanceState, but
        // a transaction committed then can be lost if the activity is recreated.
        transaction.replace(R.id.container, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    /**
     * Unlike replaceFragment, this keeps the current fragment in the container and stacks the new
     * one above it. By default it also goes on the back stack, so Back removes it.
     */
    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        isForward: Boolean = true
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        if (isForward) {
            transaction.setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        } else {

            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.add(R.id.container, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
    }

    private fun setDefaultFragment() {
        val fastShoppingFragment: Fragment = FastShoppingFragment()
        replaceFragment(fastShoppingFragment, false, true)
        activeFragment = fastShoppingFragment
        // Checked here by hand because changing the fragment directly does not move the bottom
        // bar's selection.
        bottomNavigationView.menu.findItem(R.id.navigation_fast).isChecked = true
    }

    /**
     * Twelve labels, one for each of the twelve SideDrawerInterface callbacks this class
     * overrides. Every row uses the same icon.
     */
    private fun getSideDrawerData(): MutableList<SideDrawerBean> {
        val sideDrawerList: MutableList<SideDrawerBean> = ArrayList()
        val icon = R.drawable.crop_square
        sideDrawerList.add(SideDrawerBean("My Cart", icon))
        sideDrawerList.add(SideDrawerBean("My Wallet", icon))
        sideDrawerList.add(SideDrawerBean("My Address", icon))
        sideDrawerList.add(SideDrawerBean("Help", icon))
        sideDrawerList.add(SideDrawerBean("My Payment Details", icon))
        sideDrawerList.add(SideDrawerBean("My Shared Catalogue", icon))
        sideDrawerList.add(SideDrawerBean("My Orders", icon))
        sideDrawerList.add(SideDrawerBean("Sell on Shop24", icon))
        sideDrawerList.add(SideDrawerBean("Our Website", icon))
        sideDrawerList.add(SideDrawerBean("About Us", icon))
        sideDrawerList.add(SideDrawerBean("Contact Us", icon))
        sideDrawerList.add(SideDrawerBean("Logout", icon))
        return sideDrawerList
    }

    // Fetches reg id from shared preferences and logs it
    private fun displayFirebaseRegId() {

        // Mode 0 is the private mode. The id is read from the "ah_firebase" preferences under
        // "regId".
        val pref = applicationContext.getSharedPreferences("ah_firebase", 0)
        val regId = pref.getString("regId", null)

        Log.e(TAG, "Firebase reg id: $regId")

        // TextUtils.isEmpty treats both null and "" as empty, so a missing id shows the toast
        // instead of the log line.
        if (!TextUtils.isEmpty(regId)) Log.e(TAG, "Push Notification Subscribed: $regId") else Utility.showToast("No Id ")
    }

    /**
     * Must run after setSupportActionBar, because the toggle attaches its hamburger and arrow icon
     * to that toolbar.
     */
    fun setUpNavDrawer() {
        val drawerToggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this,
            drawer_layout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
            }
        }
        // Registers the toggle for the drawer's open and close events. syncState then draws the
        // icon to match the drawer's current state.
        drawer_layout.setDrawerListener(drawerToggle)
        val toggleDrawable: DrawerArrowDrawable = drawerToggle.drawerArrowDrawable
        toggleDrawable.color = resources.getColor(R.color.white)
        drawerToggle.syncState()
    }

    override fun onResume() {
        super.onResume()

        // register GCM registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter("registrationComplete")
        )

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter("pushNotification")
        )

        // clear the notification area when the app is opened
        NotificationUtils.clearNotifications(this)

        // Runs on every resume, not only the first, so the badge updates after returning from the
        // cart or any other screen.
        getCartProducts()
    }

    override fun onPause() {
        // A receiver registered under several filters is removed from all of them by this one
        // call.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver!!)
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Get the cart MenuItem and its action view

        val menuItem = menu.findItem(R.id.cart)
        // The cart item uses a custom action view. Taps on that view do not reach
        // onOptionsItemSelected on their own, which is why the click listener below forwards them.
        val rootCartView: View = menuItem.actionView

        textCartItemCount = rootCartView.findViewById<TextView>(R.id.cart_badge)
        // invalidateOptionsMenu calls this method again, so the badge always reflects the latest
        // cart_count. For example, "5" shows 5 and "0" hides the badge.
        setupBadge(Integer.parseInt(cart_count))

        rootCartView.setOnClickListener { onOptionsItemSelected(menuItem) }
        return true
    }

    /**
     * Sets the count of items in the cart.
     *
     * @param count count of items in the cart.
     */
    private fun setupBadge(count: Int) {
        if (textCartItemCount != null) {
            if (count == 0) {
                if (textCartItemCount!!.visibility != View.GONE) {
                    textCartItemCount!!.visibility = View.GONE
                }
            } else {
                // Capped at 99 so the badge stays two digits wide. For example, a count of 150
                // shows "99".
                textCartItemCount!!.setText(
                    java.lang.String.valueOf(
                        Math.min(
                            count,
                            99
                        )
                    )
                )
                if (textCartItemCount!!.visibility != View.VISIBLE) {
                    textCartItemCount!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Places a BadgeDrawable in the ic_badge layer of icon. A null or empty count leaves icon
     * untouched. A count that isn't an integer throws NumberFormatException from toInt. A
     * BadgeDrawable already in the layer is reused with the new number; the apply block sets up a
     * newly created one.
     */
    fun setBadgeCount(context: Context?, icon: LayerDrawable, count: String?) {
        val badge: Drawable?

        // Reuse drawable if possible
        badge = icon.findDrawableByLayerId(R.id.ic_badge)
        if (!TextUtils.isEmpty(count)) {
            val badgeDrawable: BadgeDrawable =
                if (badge is BadgeDrawable) badge else BadgeDrawable.create(context!!).apply {
                    backgroundColor = resources.getColor(R.color.black)
                    badgeTextColor = resources.getColor(R.color.white)
                    badgeGravity = BadgeDrawable.TOP_START
                }
            badgeDrawable.number = count!!.toInt()
            // mutate lets the layer change without touching other drawables loaded from the same
            // resource that share its state.
            icon.mutate()
            icon.setDrawableByLayerId(R.id.ic_badge, badgeDrawable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search -> {
                val intent = Intent(applicationContext, SearchActivity::class.java)
                // Search opens with an empty "pNo" extra.
                intent.putExtra("pNo", "")
                startActivity(intent)
                true
            }
            R.id.cart -> {
                val intent = Intent(applicationContext, CartActivity::class.java)
                startActivity(intent)
                true
            }
            // The toolbar's home button closes this activity instead of opening the drawer.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onMyCartClicked() {
        startActivity(Intent(this, CartActivity::class.java))
        closeDrawer()
    }

    override fun onMyWalletClicked() {
        startActivity(Intent(this, MyWallet::class.java))
        closeDrawer()
    }

    override fun onMyAddressClicked() {
        startActivity(Intent(this, MyAddressActivity::class.java))
        closeDrawer()
    }

    override fun onHelpClicked() {
        val intent  = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://apps.vendor.example/help.php")
        intent.putExtra("title", "Help")
        startActivity(intent)
        closeDrawer()
    }

    override fun onMyPaymentClicked() {
        startActivity(Intent(this, BankDetails::class.java))
        closeDrawer()
    }

    override fun onMySharedCatalogueClicked() {
        // Setting selectedItemId runs the bottom navigation listener, so this opens LovedFragment
        // the same way a tap on that tab would.
        bottomNavigationView.selectedItemId = R.id.navigation_loved
        closeDrawer()
    }

    override fun onMyOrdersClicked() {
        startActivity(Intent(this, MyOrders::class.java))
        closeDrawer()
    }

    override fun onSellOnShop24Clicked() {
        val intent  = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.shop.example/supply")
        intent.putExtra("title", "Sell on Shop24")
        startActivity(intent)
        closeDrawer()
    }

    override fun onOurWebsiteClicked() {
        val intent  = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.shop.example")
        intent.putExtra("title", "Our Website")
        startActivity(intent)
        closeDrawer()
    }

    override fun onAboutUsClicked() {
        val intent  = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://www.shop.example/about")
        intent.putExtra("title", "About Us")
        startActivity(intent)
        closeDrawer()
    }

    override fun onContactUsClicked() {
        startActivity(Intent(this, SocialActivity::class.java))
        closeDrawer()
    }

    override fun onLogoutClicked() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage("Are you sure, you want to logout?")
            .setPositiveButton("Yes",
                DialogInterface.OnClickListener { di, i ->
                    di.dismiss()
                    // Each clearSession result goes into its own variable, so all seven sessions
                    // are cleared even if an earlier one fails. The && below only decides whether
                    // to leave the screen.
                    val isCustomerSessionCleared: Boolean = customerSession!!.clearSession()
                    val isContactSessionCleared: Boolean = contactSession!!.clearSession()
                    val isMessageSessionCleared: Boolean = messageSession!!.clearSession()
                    val isNameSessionCleared: Boolean = nameSession!!.clearSession()
                    val isPhoneSessionCleared: Boolean = phoneSession!!.clearSession()
                    val isSessionManagerCleared: Boolean = sessionManager!!.clearSession()
                    val isShipmentSessionCleared: Boolean = shipmentSession!!.clearSession()
                    if (isCustomerSessionCleared && isContactSessionCleared && isMessageSessionCleared && isNameSessionCleared && isPhoneSessionCleared && isSessionManagerCleared && isShipmentSessionCleared) {
                        val intent = Intent(applicationContext, LoginActivity::class.java)
                        // Assigning flags replaces any existing flags, and addFlags then adds
                        // NEW_TASK on top of NO_ANIMATION. overridePendingTransition(0, 0) below
                        // stops the switch animation on this side too.
                        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                        // Finishing keeps this screen out of the way of Back from the login
                        // screen. If any clear fails, the user stays here with a toast.
                        finish()
                    } else {
                        Utility.showToast("Something went wrong! Please try again")
                    }
                })

            .setNegativeButton("No",
                DialogInterface.OnClickListener { di, i -> di.dismiss() })
        // Not cancelable, so only Yes or No can close the dialog. closeDrawer runs at once after
        // show, while the dialog stays open.
        builder.setCancelable(false)
        builder.show()
        closeDrawer()
    }

    fun closeDrawer() {
        drawer_layout.closeDrawers()
    }

    private fun getCartProducts() {

        val jsonObject = JSONObject()
        // The server finds the cart by the customer id, sent under the Constants.KEY_RES_ID key.
        jsonObject.put(Constants.KEY_RES_ID, customerSession!!.customerID)

        onNetworkPostMethod(Constants.CART_URL, jsonObject, object : NetworkListener {
            override fun onSuccess(response: JSONObject) {
                try {
                    val cartResponse = Gson().fromJson(
                        response.toString(),
                        CartResponse::class.java
                    )
                    // Status is compared as the string "200". Any other status resets the count to
                    // "0", which hides the badge on the next menu rebuild.
                    cart_count =
                        if (cartResponse.status == "200") cartResponse.cartCount.toString() else "0"
                    // Rebuilds the options menu, which calls onCreateOptionsMenu and setupBadge
                    // with the new count.
                    invalidateOptionsMenu()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(error: VolleyError) {
                // A failed request leaves cart_count at its last value, so the badge keeps its
                // earlier number.
                hideProgressDialog()
                Utility.showToast("Connection Error")
            }
        })
    }

}
