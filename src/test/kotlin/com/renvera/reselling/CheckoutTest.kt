/*
 * Drives the cart, payment, address and thanks screens against the stub shop server. Carts are
 * filled directly through the server's userCart call, and then the screens are launched. Each
 * started activity is only recorded, so a helper returns its intent and the next screen is built
 * from it: toPayment goes through checkout to the payment intent, and toAddress builds
 * PaymentActivity from that intent and returns the address intent. Results are confirmed through
 * server queries for the cart, the orders and the wallet, as well as through toasts and intents.
 */
package com.renvera.reselling

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvera.reselling.activities.AddressActivity
import com.renvera.reselling.activities.CartActivity
import com.renvera.reselling.activities.CatDetailsActivity
import com.renvera.reselling.activities.PaymentActivity
import com.renvera.reselling.activities.ThanksActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CheckoutTest : ShopTest() {
    /** Puts a product in [resId]'s cart at the server, as the product page does. */
    private fun addToCart(resId: String, productId: String, name: String, price: String, qty: String = "1") {
        // Only the user, product, name, quantity and price vary. The rest is fixed: actual price
        // 499.00, weight 250, a thumbnail URL on the stub server, catalogue 101, COD available and
        // size M. The catalog_id is what the cart rows later pass on as cat_id.
        server("userCart", JSONObject().put("res_id", resId).put("product_id", productId).put("product_name", name)
            .put("qty", qty).put("selling_price", price).put("actual_price", "499.00").put("product_weight", "250")
            .put("product_image", Host.server.baseUrl() + "img/product-$productId-thumb.jpg").put("catalog_id", "101")
            .put("is_cod_available", "1").put("product_size", "M"))
    }

    /**
     * The server's cart answer for a user. Tests read its cart_item array, and after an order its
     * status, which is then "205".
     */
    private fun cartRows(resId: String) = server("selectUserCart", JSONObject().put("res_id", resId))

    /**
     * Scrolling first lets a row that is not yet on screen be bound. The holder is then looked up
     * by adapter position, not child index.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun `J13 the cart lists rows, changes a quantity, removes a row and opens payment`() {
        val id = login("9313000001")
        addToCart(id, "1001", "Rose Kurti Pink", "299.00")
        addToCart(id, "1002", "Rose Kurti Blue", "329.00", "2")
        val cart = launch(CartActivity::class.java)
        val list = cart.findViewById<RecyclerView>(R.id.rv_cart)
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals("Rose Kurti Pink", text(row(list, 0), R.id.t1))
        assertEquals("2", text(row(list, 1), R.id.quantity))
        // Both the row's image and its name open the catalogue details with cat_id 101, which
        // comes from addToCart's catalog_id.
        click(row(list, 0).findViewById(R.id.book_image))
        assertEquals("101", waitForStart(CatDetailsActivity::class.java).getStringExtra("cat_id"))
        click(row(list, 1).findViewById(R.id.t1))
        assertEquals("101", waitForStart(CatDetailsActivity::class.java).getStringExtra("cat_id"))

        // Plus on row 0 takes its quantity from 1 to 2. The remove icon on row 1 then drops the
        // product that had quantity 2.
        click(row(list, 0).findViewById(R.id.llPlus))
        waitForToast("Quantity updated")
        waitUntil { text(row(list, 0), R.id.quantity) == "2" }
        click(row(list, 1).findViewById(R.id.imageView2))
        waitForToast("Product removed from cart")
        waitUntil { list.adapter?.itemCount == 1 }
        // At the server, one item is left, with quantity 2.
        val items = cartRows(id).getJSONArray("cart_item")
        assertEquals(1, items.length())
        assertEquals("2", items.getJSONObject(0).getJSONObject("properties").getString("qty"))

        // The product total is 299.00 × 2 = 598.00, for the one remaining row. The margin is the
        // 50 that checkout types into the sheet.
        val payment = checkout(cart)
        assertEquals("598.00", payment.getStringExtra("product_total"))
        assertEquals("50", payment.getStringExtra("margin"))
    }

    /** Opens the cart and checks it out. */
    private fun toPayment(): Intent {
        val cart = launch(CartActivity::class.java)
        // A non-null adapter means the cart has loaded, and the cart must be loaded before
        // checkout.
        waitUntil { cart.findViewById<RecyclerView>(R.id.rv_cart).adapter != null }
        return checkout(cart)
    }

    /** Fills the cart's checkout sheet and returns the intent it starts PaymentActivity with. */
    private fun checkout(cart: CartActivity): Intent {
        // The check button opens a bottom sheet. Its note, margin and seller name fields are
        // filled before OK starts payment.
        click(cart.findViewById(R.id.check))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextView>(R.id.input_nnote)!!.text = "Gift wrap"
        sheet.findViewById<TextView>(R.id.input_margin)!!.text = "50"
        sheet.findViewById<TextView>(R.id.input_seller_name)!!.text = "Asha Stores"
        click(sheet.findViewById(R.id.btn_ok)!!)
        return waitForStart(PaymentActivity::class.java)
    }

    /** Picks [mode] (and the wallet) on the payment screen and returns the intent it starts AddressActivity with. */
    private fun toAddress(mode: Int, wallet: Boolean): Intent {
        // The total is "₹ 0" until the screen has loaded. mode is the id of a pay-mode checkbox,
        // such as R.id.op or R.id.bt.
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, toPayment()).setup().get()
        waitUntil { payment.findViewById<TextView>(R.id.total).text.toString() != "\u20B9 0" }
        click(payment.findViewById<CheckBox>(mode))
        if (wallet) click(payment.findViewById<CheckBox>(R.id.wallet))
        click(payment.findViewById(R.id.cnt))
        return waitForStart(AddressActivity::class.java)
    }

    @Test
    fun `J14 payment shows the totals and passes the pay mode and amounts on`() {
        val id = login("9313000002")
        // Two at 549.00 give the 1098.00 subtotal checked below.
        addToCart(id, "1005", "Anarkali Maroon", "549.00", "2")
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, toPayment()).setup().get()
        waitUntil { payment.findViewById<TextView>(R.id.total).text.toString() == "\u20B9 100" }
        assertEquals("\u20B9 1098.00", payment.findViewById<TextView>(R.id.sub_total).text.toString())
        // Continuing without a pay mode is refused.
        click(payment.findViewById(R.id.cnt))
        waitForToast("Please select a payment mode")
        click(payment.findViewById<CheckBox>(R.id.op))
        click(payment.findViewById<CheckBox>(R.id.wallet))
        // With the wallet ticked, the payable total is subtotal plus shipping minus 100, with two
        // decimals in an English locale. For a ship_cost of 60.0, that is "₹ 1058.00".
        val shipping = payment.intent.getStringExtra("ship_cost")!!.toDouble()
        assertEquals("\u20B9 " + String.format(java.util.Locale.ENGLISH, "%.2f", 1098 + shipping - 100),
            payment.findViewById<TextView>(R.id.total_price).text.toString())
        click(payment.findViewById(R.id.cnt))
        val address = waitForStart(AddressActivity::class.java)
        // The address screen receives the pay mode, that same invoice total and 100 used from the
        // wallet.
        assertEquals("op", address.getStringExtra("pay_mode"))
        assertEquals(1098 + shipping - 100, address.getDoubleExtra("invoice_total", 0.0), 0.001)
        assertEquals(100.0, address.getDoubleExtra("wallet_used", 0.0), 0.001)
    }

    /**
     * Fills all eight address fields. The name parameter lets a test leave just that field blank.
     */
    private fun fillAddress(screen: AddressActivity, name: String = "Meena Iyer") {
        for ((field, value) in listOf(R.id.input_first_name to name, R.id.input_phone to "9800011122",
                R.id.input_address to "12 Lake Road", R.id.input_address_2 to "Flat 4", R.id.input_landmark to "Near park",
                R.id.input_pin to "600001", R.id.input_city to "Chennai", R.id.input_state to "Tamil Nadu")) {
            screen.findViewById<TextView>(field).text = value
        }
    }

    /**
     * The user's orders from the first page (offset 0).
     */
    private fun orders(resId: String) = server("resUserOrder", JSONObject().put("res_id", resId).put("offset", 0)).getJSONArray("order_data")

    @Test
    fun `J15 an online order adds an address, is paid, empties the cart and thanks`() {
        val id = login("9313000003")
        addToCart(id, "1008", "Banarasi Red", "899.00")
        addToCart(id, "1009", "Banarasi Gold", "999.00")
        val screen = Robolectric.buildActivity(AddressActivity::class.java, toAddress(R.id.op, true)).setup().get()
        // new_add becomes visible when the address form is ready to fill.
        waitUntil { screen.findViewById<View>(R.id.new_add).visibility == View.VISIBLE }
        fillAddress(screen)
        // Saving the form gives a toast and one address row to pick.
        click(screen.findViewById(R.id.continue_btn))
        waitForToast("Data Added")
        val list = screen.findViewById<RecyclerView>(R.id.size_rec)
        waitUntil { list.adapter?.itemCount == 1 }
        // With no merchant key the gateway does not open: its own start-up check throws this on the main
        // thread when it ends. The test then answers as the gateway would.
        val refusal = runCatching { click(row(list, 0).findViewById(R.id.select)); waitUntil { false } }
        assertEquals("Please set your Razorpay API key in AndroidManifest.xml", refusal.exceptionOrNull()?.message)
        // The order exists at the server before the payment is answered.
        waitUntil { orders(id).length() == 1 }
        // The gateway's success callback is called directly.
        screen.onPaymentSuccess("pay_test_1")
        val thanks = waitForStart(ThanksActivity::class.java)
        val order = orders(id).getJSONObject(0)
        assertEquals(order.getString("order_id"), thanks.getStringExtra("order_id"))
        // After payment, the order is marked Paid, the cart answers with status "205" and the
        // wallet total is 0.
        assertEquals("Paid", order.getString("order_status"))
        assertEquals("205", cartRows(id).getString("status"))
        assertEquals("0", server("selectWallet", JSONObject().put("res_id", id)).getString("total_wallet_amount"))
    }

    @Test
    fun `an order without online payment empties the cart and thanks once`() {
        val id = login("9313000004")
        addToCart(id, "1001", "Rose Kurti Pink", "299.00")
        addToCart(id, "1002", "Rose Kurti Blue", "329.00")
        addToCart(id, "1003", "Rose Kurti White", "349.00")
        // Bank transfer (bt) with no wallet goes through no gateway.
        val screen = Robolectric.buildActivity(AddressActivity::class.java, toAddress(R.id.bt, false)).setup().get()
        waitUntil { screen.findViewById<View>(R.id.new_add).visibility == View.VISIBLE }
        // A blank name is refused with a toast. The form is then filled in full and saved.
        fillAddress(screen, name = "")
        click(screen.findViewById(R.id.continue_btn))
        waitForToast("Please fill it out")
        fillAddress(screen)
        click(screen.findViewById(R.id.continue_btn))
        val list = screen.findViewById<RecyclerView>(R.id.size_rec)
        waitUntil { list.adapter?.itemCount == 1 }
        // Selecting the address goes straight to the thanks screen.
        click(row(list, 0).findViewById(R.id.select))
        waitForStart(ThanksActivity::class.java)
        // After settling, no second activity has been started. This is the "thanks once" of the
        // test name.
        settle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals("205", cartRows(id).getString("status"))
        // The order records the bt pay mode.
        assertEquals("bt", orders(id).getJSONObject(0).getString("payment_mode"))
    }

    @Test
    fun `the cart keeps a quantity within 1 to 10, refuses a blank sheet and says when it is empty`() {
        val id = login("9313000006")
        addToCart(id, "1006", "Anarkali Green", "579.00", "10")
        addToCart(id, "1007", "Anarkali Navy", "599.00")
        val cart = launch(CartActivity::class.java)
        val list = cart.findViewById<RecyclerView>(R.id.rv_cart)
        waitUntil { list.adapter?.itemCount == 2 }
        // Row 0 already has quantity 10, so plus is refused. Row 1 has quantity 1, so minus is
        // refused.
        click(row(list, 0).findViewById(R.id.llPlus))
        waitForToast("Quantity should not be more than 10")
        click(row(list, 1).findViewById(R.id.llMinus))
        waitForToast("Quantity should not be less than 1")
        // A sheet with only the margin filled is refused, and payment does not start.
        click(cart.findViewById(R.id.check))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextView>(R.id.input_margin)!!.text = "40"
        click(sheet.findViewById(R.id.btn_ok)!!)
        waitForToast("Please fill it out..")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // At the server, both quantities are unchanged at 10 and 1.
        val items = cartRows(id).getJSONArray("cart_item")
        assertEquals("10", items.getJSONObject(0).getJSONObject("properties").getString("qty"))
        assertEquals("1", items.getJSONObject(1).getJSONObject("properties").getString("qty"))

        // Both products are removed at the server, so a freshly launched cart finds nothing.
        server("deleteCartProduct", JSONObject().put("res_id", id).put("product_id", "1006"))
        server("deleteCartProduct", JSONObject().put("res_id", id).put("product_id", "1007"))
        val empty = launch(CartActivity::class.java)
        waitForToast("Your cart is empty")
        // An empty cart shows its empty layout and hides the check button.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_cart_layout).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.check).visibility)
    }
}
