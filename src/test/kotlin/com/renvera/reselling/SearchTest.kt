/*
 * Tests the search screen opened from Main's menu: paged results, sorting, price and category
 * filters and opening a result. It also covers the empty layout for a term with no match and the
 * share guard on a catalogue with nothing loaded. search() logs in, opens the screen and types a
 * term. The grid's adapter count then follows each page that a drag through Browsing's drag loads.
 */
package com.renvera.reselling

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renvera.reselling.activities.CatDetailsActivity
import com.renvera.reselling.activities.CategorySelectionActivity
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.activities.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SearchTest : Browsing() {
    /** Opens Search from Main's menu and types [term]; returns the screen and its result grid. */
    private fun search(mobile: String, term: String): Pair<SearchActivity, RecyclerView> {
        login(mobile)
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.search)
        // The menu tap only records a start request, so its intent is built into a real
        // SearchActivity.
        val screen = Robolectric.buildActivity(SearchActivity::class.java, waitForStart(SearchActivity::class.java)).setup().get()
        // Setting the text is enough to start the search; no submit is pressed.
        screen.findViewById<EditText>(R.id.search_commerce).setText(term)
        return screen to screen.findViewById(R.id.recyclerView)
    }

    private fun RecyclerView.names() = texts(R.id.product_name)

    @Test
    fun `J12 search lists matches page by page, sorts, filters by price and category and opens a result`() {
        val (screen, grid) = search("9500000001", "t")
        // The first page holds 4 results. One drag loads 3 more, to 7, and a longer drag finds no
        // further page and shows a toast.
        waitUntil { grid.adapter!!.itemCount == 4 }
        drag(grid)
        waitUntil { grid.adapter!!.itemCount == 7 }
        drag(grid, 2000f)
        waitForToast("No More Products...!")
        click(screen.findViewById(R.id.btn_sort))
        // Clearing the sort reloads from the first page, which brings the grid back to 4 results.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_clear))
        waitUntil { grid.adapter!!.itemCount == 4 && grid.visibility == View.VISIBLE }

        click(screen.findViewById(R.id.btn_sort))
        // Newest to oldest puts this catalogue first, so the wait ends once the reordered list is
        // shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_newToOld))
        waitUntil { grid.names().firstOrNull() == "Kids Cotton Frocks" }
        assertEquals(listOf("Kids Cotton Frocks", "Casual Check Shirts", "Festive Anarkali Kurtis", "Daily Wear Cotton Sarees"), grid.names())
        click(screen.findViewById(R.id.btn_filter))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_byPriceRange))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel)) // the sort's own next page still follows
        drag(grid)
        waitUntil { grid.adapter!!.itemCount == 7 }
        // drop(4) checks only the page the drag appended under the active newest-first sort.
        assertEquals(listOf("101", "105", "108"), screen.searchAdapter!!.data.drop(4).map { it.catalogueId })
        click(screen.findViewById(R.id.btn_sort))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_oldToNew))
        waitUntil { grid.names().firstOrNull() == "Boys T-shirt Packs" }
        assertEquals(listOf("Boys T-shirt Packs", "Formal Office Shirts", "Rose Garden Kurtis", "Daily Wear Cotton Sarees"), grid.names())

        click(screen.findViewById(R.id.btn_filter))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_byPriceRange))
        // A price range of 300 to 600 leaves 3 results.
        priceFilter("300", "600")
        waitUntil { grid.adapter!!.itemCount == 3 }
        assertEquals(listOf("Festive Anarkali Kurtis", "Daily Wear Cotton Sarees", "Boys T-shirt Packs"), grid.names())

        click(screen.findViewById(R.id.btn_filter))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_byCategory))
        // The category filter starts CategorySelectionActivity for a result. Its request is taken
        // here, and the activity is built from that request.
        val request = shadowOf(screen).nextStartedActivityForResult
        val selection = Robolectric.buildActivity(CategorySelectionActivity::class.java, request.intent).setup().get()
        val categories = selection.findViewById<RecyclerView>(R.id.rv_categories)
        waitUntil { categories.childCount == 4 }
        // Picking the third of the 4 categories sets RESULT_OK. receiveResult then hands the reply
        // intent back to Search, which narrows the grid to 2 results.
        click(categories.getChildAt(2))
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selection).resultIntent)
        waitUntil { grid.adapter!!.itemCount == 2 }
        assertEquals(listOf("Formal Office Shirts", "Casual Check Shirts"), grid.names())

        // Tapping the second result opens its catalogue. That catalogue lists 3 products, and the
        // first two are checked by name.
        click(grid.getChildAt(1))
        val catalogue = Robolectric.buildActivity(CatDetailsActivity::class.java, waitForStart(CatDetailsActivity::class.java)).setup().get()
        val products = catalogue.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { products.adapter?.itemCount == 3 }
        assertEquals(listOf("Check Shirt Red", "Check Shirt Green"), products.texts(R.id.cat_name_text).take(2))
    }

    @Test
    fun `a catalogue's share with no details loaded asks for a selection`() {
        login("9500000003")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The cat_id extra opens catalogue 109 directly, without passing through search.
        val catalogue = launch(CatDetailsActivity::class.java, Intent(app, CatDetailsActivity::class.java).putExtra("cat_id", "109"))
        settle()
        // Tapping share before any image is chosen must be refused with a message.
        click(catalogue.findViewById(R.id.sahre_btn))
        waitForToast("Select at least one image")
    }

    @Test
    fun `a term with no match shows the empty layout`() {
        // A term that matches nothing shows the empty layout and hides the grid.
        val (screen, grid) = search("9500000002", "velvet")
        waitUntil { screen.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, grid.visibility)
    }
}
