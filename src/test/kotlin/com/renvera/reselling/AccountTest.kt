/*
 * Drives the account screens under Robolectric: saved addresses, orders with cancelling and
 * tracking, the wallet and bank details. Each test logs in with a number no other test here uses,
 * seeds data through the inherited server helper, opens a screen, and then checks both the views
 * and what the server holds afterwards. A form started for a result is built by hand from the
 * recorded intent, and its result is replayed to the screen with receiveResult, because
 * Robolectric records a started activity instead of running it.
 */
package com.renvera.reselling

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvera.reselling.activities.AddAndEditAddressActivity
import com.renvera.reselling.activities.BankDetails
import com.renvera.reselling.activities.MyAddressActivity
import com.renvera.reselling.activities.MyOrders
import com.renvera.reselling.activities.MyWallet
import com.renvera.reselling.activities.TrackOrderActivity
import com.renvera.reselling.session.CustomerSession
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AccountTest : ShopTest() {
    /**
     * Saves an address at the server without going through the form; the pin 411001 is what the
     * list later shows as "Pin - 411001".
     */
    private fun saveAddress(resId: String, name: String, city: String = "Pune") =
        server("saveUserAddress", JSONObject().put("reseller_id", resId).put("cus_name", name).put("mobile_number", "9822222222")
            .put("add_l1", "5 Mill Road").put("add_l2", "Wing C").put("landmark", "Bus stop").put("pin", "411001")
            .put("city", city).put("state", "Maharashtra"))

    private fun addresses(resId: String) =
        server("retrieveUserAddress", JSONObject().put("reseller_id", resId)).getJSONArray("address_data")

    /** Places an order of one product at the server, as the address screen does. */
    private fun placeOrder(resId: String, productId: String, wallet: String = "0.0"): String {
        // An order needs an address id, so an address is saved only when the account has none; the
        // five orders in J17 therefore share one address.
        if (addresses(resId).length() == 0) saveAddress(resId, "Order Home")
        val item = JSONObject().put("id", productId).put("name", "Product $productId").put("price", "299.00").put("qty", "1")
            .put("options", JSONObject().put("product_image", Host.server.baseUrl() + "img/product-$productId-thumb.jpg")
                .put("product_unit_price", "0")).put("rowid", "0").put("subtotal", "299.00").put("size", "M")
        // items_data is sent as a JSON string, not as a nested array. The invoice_total and
        // received_amount of 339.0 are product_price 299 plus shipment_price 40, and wallet_amount
        // is how J18 pays 40 from the wallet.
        return server("getUserOrder", JSONObject().put("cus_name", "Asha").put("cus_mobile", "9000000000").put("cus_id", resId)
            .put("product_id", "0").put("address_id", addresses(resId).getJSONObject(0).getString("address_id"))
            .put("product_price", "299.00").put("reseller_margin", "30").put("invoice_total", "339.0").put("notes", "")
            .put("items_data", JSONArray().put(item).toString()).put("wallet_amount", wallet).put("received_amount", "339.0")
            .put("shipment_price", "40").put("cod_price", "0").put("seller_name", "Asha Stores").put("cart_weight", "250")
            .put("payment_mode", "bt")).getString("order_id")
    }

    private fun row(list: RecyclerView, position: Int): View {
        // RecyclerView binds holders only for positions near the screen, so the list is scrolled
        // first and the wait repeats until this position's holder exists before it is read.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** A finger drawn up the list, as a user scrolls it. */
    private fun drag(list: RecyclerView) {
        // The finger moves from 90% of the height to 10% in 16 steps of 5%, 10 ms apart, and lifts
        // at 200 ms; on a list 640 px tall that runs from 576 down to 64 in 32 px steps. Moving up
        // scrolls towards later rows, which is what makes the orders screen load its next page.
        val x = list.width / 2f
        val start = list.height * 0.9f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, start, 0))
        for (i in 1..16) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, start - i * list.height * 0.05f, 0))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, start - 16 * list.height * 0.05f, 0))
        settle()
    }

    private fun fillAddress(screen: Activity, values: List<String>) {
        val fields = listOf(R.id.input_first_name, R.id.input_phone, R.id.input_address, R.id.input_address_2, R.id.input_landmark,
            R.id.input_pin, R.id.input_city, R.id.input_state)
        fields.zip(values).forEach { (field, value) -> screen.findViewById<TextView>(field).text = value }
    }

    private fun openAddForm(screen: MyAddressActivity): Pair<Intent, AddAndEditAddressActivity> {
        // The form is built from the intent recorded for the add_new menu item; that intent is
        // returned as well, because receiveResult needs the same request.
        shadowOf(screen).clickMenuItem(R.id.add_new)
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        return request to Robolectric.buildActivity(AddAndEditAddressActivity::class.java, request).setup().get()
    }

    /** Taps the form's button and, once it shows [toast], hands its result back to [screen]. */
    private fun submit(screen: Activity, request: Intent, form: Activity, toast: String) {
        click(form.findViewById(R.id.continue_btn))
        waitForToast(toast)
        // receiveResult hands the form's result code and intent to the screen's onActivityResult
        // for this request, which is how the list learns of the change.
        shadowOf(screen).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
    }

    @Test
    fun `J16 my addresses lists, adds, edits and deletes addresses`() {
        val id = login("9316000001")
        // Saved as "ravi kumar", the name is expected on screen as "Ravi Kumar", capitalised word
        // by word.
        saveAddress(id, "ravi kumar")
        val screen = launch(MyAddressActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.size_rec)
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals("Ravi Kumar", text(row(list, 0), R.id.name))
        assertEquals("Pin - 411001", text(row(list, 0), R.id.pin))

        val (add, form) = openAddForm(screen)
        fillAddress(form, listOf("Sita Devi", "9833333333", "8 Rose Lane", "House 2", "Church", "110001", "Delhi", "Delhi"))
        submit(screen, add, form, "New Address Added")
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals("Sita Devi", text(row(list, 1), R.id.name))

        click(row(list, 0).findViewById(R.id.btn_edit))
        // The edit button also starts the form for a result, and the form opens filled with the
        // address from that row.
        val edit = shadowOf(screen).nextStartedActivityForResult
        val editForm = Robolectric.buildActivity(AddAndEditAddressActivity::class.java, edit.intent).setup().get()
        assertEquals("Ravi Kumar", editForm.findViewById<TextView>(R.id.input_first_name).text.toString())
        editForm.findViewById<TextView>(R.id.input_city).text = "Nashik"
        submit(screen, edit.intent, editForm, "Address Updated")
        // The row shows the city with a trailing comma; the server read that follows confirms the
        // change was saved, not only shown.
        waitUntil { text(row(list, 0), R.id.city) == "Nashik," }
        assertEquals("Nashik", addresses(id).getJSONObject(0).getString("city"))

        // Removing asks first in an AlertDialog, and only its positive button deletes the address.
        click(row(list, 1).findViewById(R.id.btn_remove))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForToast("Address deleted")
        waitUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, addresses(id).length())
    }

    @Test
    fun `an address form with an empty field is refused and deleting the last address shows none`() {
        val id = login("9316000002")
        val screen = launch(MyAddressActivity::class.java)
        // A fresh account has no addresses, so the empty layout shows in place of the list.
        waitUntil { screen.findViewById<View>(R.id.no_address_layout).visibility == View.VISIBLE }
        val (add, form) = openAddForm(screen)
        fillAddress(form, listOf("Sita Devi", "9833333333", "8 Rose Lane", "House 2", "", "110001", "Delhi", "Delhi"))
        click(form.findViewById(R.id.continue_btn))
        waitForToast("Please fill all fields")
        // After the refusal the server still holds no address, and the same form stays open, so
        // filling in the landmark and submitting again succeeds.
        assertEquals(0, addresses(id).length())
        form.findViewById<TextView>(R.id.input_landmark).text = "Church"
        submit(screen, add, form, "New Address Added")
        val list = screen.findViewById<RecyclerView>(R.id.size_rec)
        waitUntil { list.adapter?.itemCount == 1 && list.visibility == View.VISIBLE }
        click(row(list, 0).findViewById(R.id.btn_remove))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.findViewById<View>(R.id.no_address_layout).visibility == View.VISIBLE }
        assertEquals(0, addresses(id).length())
    }

    @Test
    fun `J17 my orders pages, asks a cancel reason and opens tracking`() {
        val id = login("9317000001")
        // Orders for products 1001 to 1005; placed keeps their ids in the order they were placed.
        val placed = (1..5).map { placeOrder(id, (1000 + it).toString()) }
        val screen = launch(MyOrders::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds four of the five orders, with the newest, placed[4], on top; the
        // oldest reaches position 4 only after the list is dragged.
        waitUntil { list.adapter?.itemCount == 4 }
        assertEquals(placed[4], text(row(list, 0), R.id.order_id))
        drag(list)
        drag(list)
        waitUntil { list.adapter?.itemCount == 5 }
        assertEquals(placed[0], text(row(list, 4), R.id.order_id))

        // The cancel button sits on an item row inside the order row's own nested list.
        val items = row(list, 0).findViewById<RecyclerView>(R.id.recycler_item_list)
        click(row(items, 0).findViewById(R.id.cancel_btn))
        // Cancelling opens a bottom sheet that refuses an empty reason and closes once a reason is
        // accepted; a second cancel of the same item gets the Already Cancelled toast.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        click(sheet.findViewById(R.id.cancel_btn)!!)
        waitForToast("Please give the reason")
        sheet.findViewById<TextView>(R.id.input_cancel_reason)!!.text = "Wrong size"
        click(sheet.findViewById(R.id.cancel_btn)!!)
        waitForToast("Cancellation request accepted")
        assertFalse(sheet.isShowing)
        click(row(items, 0).findViewById(R.id.cancel_btn))
        click(sheet.findViewById(R.id.cancel_btn)!!)
        waitForToast("Already Cancelled")

        // The tracking id opens TrackOrderActivity, whose WebView loads the server's track/ path
        // followed by the order id.
        click(row(list, 0).findViewById(R.id.tracking_id))
        val track = waitForStart(TrackOrderActivity::class.java)
        val page = Robolectric.buildActivity(TrackOrderActivity::class.java, track).setup().get()
        assertEquals(Host.server.baseUrl() + "track/" + placed[4], shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun `my orders shows the empty view when there are none`() {
        login("9317000002")
        val screen = launch(MyOrders::class.java)
        // With no orders the list is GONE, not just empty.
        waitUntil { screen.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun `J18 the wallet shows the balance and its transactions`() {
        val id = login("9318000001")
        // 40.0 of this order is paid from the wallet, which produces the debit row checked below.
        placeOrder(id, "1001", wallet = "40.0")
        val screen = launch(MyWallet::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_v)
        waitUntil { list.adapter?.itemCount == 2 }
        // The balance reads 60 after the 40 debit; the debit is listed first and the welcome bonus
        // after it.
        assertEquals("\u20B9 60", screen.findViewById<TextView>(R.id.mwb).text.toString())
        assertEquals("\u20B9 40", text(row(list, 0), R.id.trans_amount))
        assertEquals("debit", text(row(list, 0), R.id.status))
        assertEquals("Welcome bonus", text(row(list, 1), R.id.trans_type))
    }

    @Test
    fun `a customer without a wallet sees a zero balance`() {
        login("9318000002")
        // The id in CustomerSession is overwritten after login; for this id the screen is expected
        // to show a zero balance and hide the transaction list.
        CustomerSession(app).customerID = "999999"
        val screen = launch(MyWallet::class.java)
        waitUntil { screen.findViewById<TextView>(R.id.mwb).text.toString() == "\u20B9 0" }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recycler_v).visibility)
    }

    @Test
    fun `J19 bank details are saved and loaded again`() {
        val id = login("9319000001")
        val screen = launch(BankDetails::class.java)
        // Waiting first lets the screen's initial load finish, so the empty name shows that a
        // fresh account has no details.
        settle()
        assertEquals("", screen.findViewById<TextView>(R.id.input_name).text.toString())
        screen.findViewById<TextView>(R.id.input_name).text = "Asha Rao"
        screen.findViewById<TextView>(R.id.input_no).text = "001122334455"
        screen.findViewById<TextView>(R.id.input_bank_name).text = "State Bank"
        screen.findViewById<TextView>(R.id.input_ifsc).text = "SBIN0000123"
        click(screen.findViewById(R.id.submit_btn))
        waitForToast("Bank details saved")
        // A second launch loads the saved details back; the IFSC field is waited on as the sign
        // they arrived, and only then is the name compared.
        val again = launch(BankDetails::class.java)
        waitUntil { again.findViewById<TextView>(R.id.input_ifsc).text.toString() == "SBIN0000123" }
        assertEquals("Asha Rao", again.findViewById<TextView>(R.id.input_name).text.toString())
        // Status 200 from allResellerOBankDetails means details are held for this reseller; the
        // refusal test below expects 400.
        assertEquals("200", server("allResellerOBankDetails", JSONObject().put("res_id", id)).getString("status"))
    }

    @Test
    fun `bank details with an empty field are refused`() {
        val id = login("9319000002")
        val screen = launch(BankDetails::class.java)
        settle()
        screen.findViewById<TextView>(R.id.input_name).text = "Asha Rao"
        screen.findViewById<TextView>(R.id.input_no).text = "001122334455"
        screen.findViewById<TextView>(R.id.input_ifsc).text = "SBIN0000123"
        click(screen.findViewById(R.id.submit_btn))
        waitForToast("Please fill all fields")
        // Settling before the server check lets any pending request finish, so the 400 shows that
        // nothing was saved.
        settle()
        assertEquals("400", server("allResellerOBankDetails", JSONObject().put("res_id", id)).getString("status"))
    }
}
