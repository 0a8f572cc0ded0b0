/*
 * Tests the product details screen reached from a fast-shopping catalogue: the product pager,
 * reviews, pin check, favourites, ratings and the add-to-cart sheet. openProduct goes from
 * Browsing's openCatalogue to the tapped product. page() finds the view of the pager's current
 * page, and rate and checkPin act on that view. Server data is seeded and read back through
 * ShopTest.server, outside the app.
 */
package com.renvera.reselling

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvera.reselling.activities.ProductDetailsActivity
import com.renvera.reselling.session.CustomerSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ProductDetailsTest : Browsing() {
    /** Opens the fast-shopping tile [tile]'s catalogue and taps its product [product]. */
    private fun openProduct(mobile: String, product: Int, tile: Int = 0): ProductDetailsActivity {
        val (_, grid) = openCatalogue(mobile, tile)
        click(grid.getChildAt(product).findViewById(R.id.thumbnail))
        // The thumbnail tap only records a start request, so its intent is built into a real
        // ProductDetailsActivity here.
        val intent = waitForStart(ProductDetailsActivity::class.java)
        return Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
    }

    /** The view of the page the pager shows. */
    private fun ProductDetailsActivity.page(): View {
        // Looks up the view of the current page by its adapter position.
        val pager = findViewById<ViewPager2>(R.id.viewpager)
        var page: View? = null
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The page for
        // currentItem is looked up through that RecyclerView's layout manager. The lookup is
        // retried because, right after the item changes, that page may not be laid out yet.
        waitUntil { page = (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(pager.currentItem); page != null }
        return page!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Opens the rating sheet from the current page, sets the stars and the review, and submits.
     * Passing 0 stars tests the empty rating.
     */
    private fun ProductDetailsActivity.rate(stars: Float, review: String) {
        click(page().findViewById(R.id.btn_rate))
        // The latest dialog is the sheet the rate button just opened.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.rate_bar).rating = stars
        sheet.findViewById<EditText>(R.id.input_review).setText(review)
        click(sheet.findViewById(R.id.review_btn))
    }

    private fun ProductDetailsActivity.checkPin(pin: String) {
        // page() is called again for each view, because the page may have been rebound between
        // steps.
        page().findViewById<EditText>(R.id.pin_check).setText(pin)
        click(page().findViewById(R.id.btn_check))
    }

    @Test
    fun `J11 product details open on the tapped product, show reviews, check a pin, rate and add to the cart`() {
        // Registers a second customer and stores a review of product 1003 for them, so the details
        // screen has exactly one review to list.
        val reviewer = server("userRegistration", JSONObject().put("c_name", "Meena Iyer").put("c_email", "m@example.com").put("c_mobile", "9400000091"))
            .getJSONArray("data").getJSONObject(0).getString("user_id")
        server("putUserFeedback", JSONObject().put("product_id", "1003").put("catalog_id", "101").put("res_id", reviewer).put("rating", "5.0").put("review", "Fits well"))
        // Product 2 in tile 0's catalogue is product 1003, as the toolbar title the test waits for
        // confirms.
        val details = openProduct("9400000001", 2)
        waitUntil { details.findViewById<TextView>(R.id.toolbar_title).text == "Product ID - 1003" }
        var page = details.page()
        assertEquals("Rose Kurti White", page.text(R.id.cat_name_text))
        assertEquals("₹349.00", page.text(R.id.price))
        assertEquals("S, M, L, XL", page.text(R.id.size_available))
        assertEquals("Cash On Delivery ✓", page.text(R.id.cod_available_text))
        val reviews = page.findViewById<RecyclerView>(R.id.review_r_view)
        waitUntil { reviews.childCount == 1 }
        // Each review row shows the reviewer's name and the review text.
        assertEquals("Meena Iyer: Fits well", reviews.getChildAt(0).text(R.id.review_name) + ": " + reviews.getChildAt(0).text(R.id.review))

        // Moving the pager to item 3 shows product 1004, and the toolbar title follows the page.
        details.findViewById<ViewPager2>(R.id.viewpager).currentItem = 3
        waitUntil { details.findViewById<TextView>(R.id.toolbar_title).text == "Product ID - 1004" }
        page = details.page()
        assertEquals("Rose Kurti Yellow", page.text(R.id.cat_name_text))
        details.checkPin("110001")
        waitForToast("Product Available at your location")
        assertEquals("This product is available at your pin code", details.page().text(R.id.pin_text))

        click(details.page().findViewById(R.id.fav_add))
        // Tapping the favourite button on a product nobody has marked should bring its count to 1.
        waitUntil { details.page().text(R.id.count_all) == "1" }

        details.rate(4f, "Lovely colour")
        waitForToast("Thanks for Rating :)")
        // Reads the rating back from the server, where 4 stars are stored as "4.0".
        val review = server("productReview", JSONObject().put("product_id", "1004")).getJSONArray("all_review").getJSONObject(0)
        assertEquals("4.0 Lovely colour", review.getString("rating") + " " + review.getString("review"))

        click(details.findViewById(R.id.cart_btn))
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's second size and second quantity are chosen, and the stored row below reads
        // them as size M and quantity 2.
        click(sheet.findViewById<RecyclerView>(R.id.size_rec).getChildAt(1))
        click(sheet.findViewById<RecyclerView>(R.id.qty_list).getChildAt(1))
        click(sheet.findViewById(R.id.btn))
        waitForToast("Item Added to Cart")
        // The safe call allows for the badge view not existing yet when the wait starts.
        waitUntil { details.findViewById<TextView>(R.id.cart_badge)?.text == "1" }
        // Reads this customer's first cart row back from the server, under cart_item and then
        // properties.
        val row = server("selectUserCart", JSONObject().put("res_id", CustomerSession(app).customerID))
            .getJSONArray("cart_item").getJSONObject(0).getJSONObject("properties")
        // Joins product, size, quantity and catalogue: 1004, M, 2 and 101.
        assertEquals("1004 M 2 101", listOf("product_id", "product_size", "qty", "catalog_id").joinToString(" ") { row.getString(it) })
    }

    @Test
    fun `product details refuse a blank or unknown pin, an empty or second rating and a cart add without size`() {
        val details = openProduct("9400000002", 0)
        // A blank pin is refused with its own message, before any answer from the server.
        details.checkPin("")
        waitForToast("Enter your pin code please..")
        details.checkPin("999999")
        waitForToast("Currently we are not delivering to your location")
        assertEquals("Incorrect Pin !!", details.page().text(R.id.pin_text))

        // Zero stars are refused even when a review is written.
        details.rate(0f, "Nice")
        waitForToast("Please rate and review")
        details.rate(3f, "Nice")
        waitForToast("Thanks for Rating :)")
        // This must come after the accepted 3-star rating, because only a second rating from the
        // same customer is refused.
        details.rate(2f, "Changed my mind")
        waitForToast("You have rated this product")

        click(details.findViewById(R.id.cart_btn))
        // Submits the cart sheet without choosing a size or a quantity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn))
        waitForToast("Please select the size and quantity")
    }

    @Test
    fun `a catalogue without sizes cannot be added to the cart`() {
        // Tile 2's catalogue has no sizes and no cash on delivery, and the cart button refuses it
        // with a size message.
        val details = openProduct("9400000003", 1, tile = 2)
        assertEquals("No Size Available", details.page().text(R.id.size_available))
        assertEquals("Cash On Delivery ✗", details.page().text(R.id.cod_available_text))
        click(details.findViewById(R.id.cart_btn))
        waitForToast("Size Not Available")
    }
}
