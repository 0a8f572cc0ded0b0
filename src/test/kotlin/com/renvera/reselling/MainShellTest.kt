/*
 * Drives the main screen: its header, cart badge, bottom tabs, side drawer rows, logout dialog,
 * share tab, Help page and Contact page. Each test registers a customer through ShopTest.login and
 * fills the cart with direct server calls. It then launches MainActivity and taps through click or
 * drawerRow. Started screens are read with shadowOf(app).nextStartedActivity, which takes one
 * intent off the queue per call, so each read must follow the tap that started it.
 */
package com.renvera.reselling

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvera.reselling.activities.BankDetails
import com.renvera.reselling.activities.CartActivity
import com.renvera.reselling.activities.LoginActivity
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.activities.MyAddressActivity
import com.renvera.reselling.activities.MyOrders
import com.renvera.reselling.activities.MyWallet
import com.renvera.reselling.activities.SocialActivity
import com.renvera.reselling.activities.WebViewActivity
import com.renvera.reselling.fragments.CategoriesFragment
import com.renvera.reselling.fragments.FastShoppingFragment
import com.renvera.reselling.fragments.HomeFragment
import com.renvera.reselling.fragments.LovedFragment
import com.renvera.reselling.fragments.ShareFragment
import com.renvera.reselling.session.ContactSession
import com.renvera.reselling.session.CustomerSession
import com.renvera.reselling.session.IntroSession
import com.renvera.reselling.session.NameSession
import com.renvera.reselling.session.PhoneSession
import com.renvera.reselling.session.SessionManager
import com.renvera.reselling.session.ShipmentSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainShellTest : ShopTest() {
    @Test
    fun `J4 Main shows the header and cart badge, the tabs open their fragments and the rows their screens`() {
        val id = login("9120000001", "Ravi Kumar")
        // Adds two server cart rows of quantity 1, so the badge should read 2.
        addToCart(id, 2)
        val main = launch(MainActivity::class.java)
        // The badge is filled only after the cart request is answered, so the test waits for it to
        // become visible instead of reading it straight after launch.
        waitUntil { main.textCartItemCount?.visibility == View.VISIBLE }
        assertEquals("2", main.textCartItemCount!!.text.toString())
        // The badge's parent view is the tap target, and tapping it must start CartActivity.
        click(main.textCartItemCount!!.parent as View)
        assertEquals(CartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("Ravi Kumar", text(main, R.id.user_name))
        assertEquals("+91 9120000001", text(main, R.id.email))
        assertEquals("Customer ID - $id", text(main, R.id.cs_id))
        // Main opens on the fast-shopping tab, not on home, and the bar's selected item agrees
        // with that.
        assertTrue(shown(main) is FastShoppingFragment)
        assertEquals(R.id.navigation_fast, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        // Maps each bottom-bar item to the fragment the container must show after it is tapped.
        // mapOf keeps insertion order, so the fast tab is tapped last and the screen ends on the
        // tab it started on.
        val tabs = mapOf(R.id.navigation_home to HomeFragment::class.java, R.id.navigation_trending to CategoriesFragment::class.java,
            R.id.navigation_loved to LovedFragment::class.java, R.id.navigation_query to ShareFragment::class.java,
            R.id.navigation_fast to FastShoppingFragment::class.java)
        for ((tab, fragment) in tabs) {
            click(main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(tab))
            assertEquals(fragment, shown(main).javaClass)
        }
        // Lists the activity each drawer row from 0 to 10 must start. Rows 3, 7, 8 and 9 all open
        // WebViewActivity. Row 5 is null because it swaps the fragment instead of starting an
        // activity. Row 11, logout, is tested separately.
        val screens = listOf(CartActivity::class.java, MyWallet::class.java, MyAddressActivity::class.java, WebViewActivity::class.java,
            BankDetails::class.java, null, MyOrders::class.java, WebViewActivity::class.java, WebViewActivity::class.java,
            WebViewActivity::class.java, SocialActivity::class.java)
        screens.forEachIndexed { row, screen ->
            drawerRow(main, row)
            // For row 5 the intent queue is not read, because that row started nothing.
            if (screen != null) assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
        // Rows 6 to 10 only start activities, so the fragment row 5 put in the container is still
        // the one shown.
        assertTrue(shown(main) is LovedFragment) // row 5, the shared catalogue
    }

    @Test
    fun `a recreated Main keeps the tab its bar shows`() {
        login("9120000008")
        // Builds the activity directly, instead of through launch, to keep the controller that
        // recreate needs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        click(controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(R.id.navigation_trending))
        // Lets the tab's fragment transaction and its requests finish before the activity is torn
        // down.
        settle()
        // Recreate destroys and rebuilds Main from its saved state. The test then checks that the
        // shown fragment matches the restored bar item rather than the default fast tab.
        controller.recreate()
        settle()
        val main = controller.get()
        assertEquals(R.id.navigation_trending, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        assertTrue(shown(main) is CategoriesFragment)
        // Tapping another tab on the rebuilt instance shows that its listener is wired again after
        // recreation.
        click(main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(R.id.navigation_fast))
        assertTrue(shown(main) is FastShoppingFragment)
    }

    @Test
    fun `logout asks first, No keeps the user, Yes clears every session and opens Login`() {
        login("9120000002")
        // Sets sessions that login does not write, so that logout's clearing can also be checked
        // on the name and the shipment charge.
        NameSession(app).name = "Ravi"
        ShipmentSession(app).sipmentCharge = "40"
        val main = launch(MainActivity::class.java)
        // Row 11 is logout. It only opens a confirmation dialog and does not log out straight
        // away.
        drawerRow(main, 11)
        // The latest dialog is fetched again after the second tap, because each tap builds a new
        // dialog.
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(SessionManager(app).isLoggedIn)
        // Answering No must leave both the login flag and the running Main untouched.
        assertFalse(main.isFinishing)
        drawerRow(main, 11)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        waitForStart(LoginActivity::class.java)
        // Answering Yes finishes Main as well as starting Login, so Back cannot return to it.
        assertTrue(main.isFinishing)
        assertFalse(SessionManager(app).isLoggedIn)
        assertNull(CustomerSession(app).customerID)
        assertNull(NameSession(app).name)
        assertNull(PhoneSession(app).phoneNO)
        assertNull(ShipmentSession(app).sipmentCharge)
        assertFalse(IntroSession(app).isFirstTime) // the walkthrough is not shown again
    }

    @Test
    fun `the cart badge hides for an empty cart and shows at most 99`() {
        login("9120000003")
        val empty = launch(MainActivity::class.java)
        settle()
        // settle is used instead of waitUntil because the badge must stay hidden after the cart
        // request is answered; an empty cart gives GONE.
        assertEquals(View.GONE, empty.textCartItemCount!!.visibility)
        // A second login replaces the session with a new customer who has 120 cart rows.
        addToCart(login("9120000004"), 120)
        val full = launch(MainActivity::class.java)
        waitUntil { full.textCartItemCount?.visibility == View.VISIBLE }
        // The badge is capped, so 120 rows show as 99.
        assertEquals("99", full.textCartItemCount!!.text.toString())
    }

    @Test
    fun `J9 the share tab shares the app's store link`() {
        login("9120000005")
        val main = launch(MainActivity::class.java)
        click(main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(R.id.navigation_query))
        // The Share tab shows ShareFragment, and its button starts a chooser.
        click((shown(main) as ShareFragment).requireView().findViewById(R.id.sharebtn))
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent under EXTRA_INTENT, and that inner intent
        // carries the type and the text.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals("Download the Reselling app: https://play.google.com/store/apps/details?id=com.renvera.reselling",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `J20 Help in the drawer opens its page in the web view`() {
        login("9120000006")
        // Drawer row 3 is Help.
        drawerRow(launch(MainActivity::class.java), 3)
        // The intent the drawer started is fed into a new WebViewActivity, so the page built from
        // its extras can be checked.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Help", text(page, R.id.header))
        val web = page.findViewById<WebView>(R.id.web_view)
        assertEquals("https://apps.vendor.example/help.php", shadowOf(web).lastLoadedUrl)
        // The shadow WebView records the loaded URL but does not run the client's callbacks.
        // Calling onPageFinished by hand is what hides the progress bar and shows the web view.
        shadowOf(web).webViewClient.onPageFinished(web, "https://apps.vendor.example/help.php") // as WebView does
        assertEquals(View.GONE, page.findViewById<View>(R.id.p_bar).visibility)
        assertEquals(View.VISIBLE, web.visibility)
    }

    @Test
    fun `J21 Contact us opens the shop's pages in Chrome`() {
        login("9120000007")
        // Drawer row 10 is Contact us, which starts SocialActivity.
        drawerRow(launch(MainActivity::class.java), 10)
        val social = Robolectric.buildActivity(SocialActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        click(social.findViewById(R.id.btn_instagram))
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.instagram.com/example.shop/", view.dataString)
        // The view intent is pinned to one browser package instead of being left to the system's
        // default handler.
        assertEquals("com.android.chrome", view.`package`)
    }

    /**
     * Writes the given number of cart rows straight to the server for customer id. Each row has
     * quantity 1, and the product ids count up from 5000, so two rows give 5000 and 5001.
     */
    private fun addToCart(id: String, rows: Int) = repeat(rows) {
        server("userCart", JSONObject().put("res_id", id).put("product_id", "${5000 + it}").put("qty", "1")
            .put("selling_price", "299.00").put("product_weight", "250").put("is_cod_available", "1"))
    }

    private fun text(screen: android.app.Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Returns the fragment now in R.id.container. The !! fails the test if the container is empty.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container)!!

    /**
     * Taps one side-drawer row by its adapter position.
     */
    private fun drawerRow(main: MainActivity, row: Int) {
        val list = main.findViewById<RecyclerView>(R.id.rv_side_drawer)
        // The RecyclerView binds only rows near the screen. Without scrolling and then idling for
        // layout, a far row such as 11 would have no view holder, and the !! would fail.
        list.scrollToPosition(row)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        click(list.findViewHolderForAdapterPosition(row)!!.itemView)
    }
}
