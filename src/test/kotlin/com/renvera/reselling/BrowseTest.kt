/*
 * Checks browsing in MainActivity: the fast-shopping tiles, the home feed with its slider, the
 * category lists and the loved tab. Each test logs in with its own number, opens a tab, drives it
 * with the helpers inherited from Browsing, and then asserts on the lists, toasts, fragments and
 * intents that follow. Paging is checked by dragging: lists start with four items and reach eight
 * after one drag, and the end of the data is announced only by a toast. Tapping a tile or a
 * catalogue opens a product fragment, whose class is then checked.
 */
package com.renvera.reselling

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.fragments.CategoriesFragment
import com.renvera.reselling.fragments.HomeFragment
import com.renvera.reselling.fragments.LovedFragment
import com.renvera.reselling.fragments.ProductListFragment
import com.renvera.reselling.fragments.HomeProductListFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class BrowseTest : Browsing() {
    @Test
    fun `J5 fast shopping lists tiles page by page, filters by price and a tile opens its catalogue`() {
        login("9200000001")
        val main = launch(MainActivity::class.java)
        val rv = main.findViewById<RecyclerView>(R.id.rv_fast_product)
        waitUntil { rv.adapter!!.itemCount == 4 }
        // The first drag loads a second page of four, and the next drag finds no more, which only
        // a toast reports.
        drag(rv)
        waitUntil { rv.adapter!!.itemCount == 8 }
        drag(rv)
        waitForToast("No More Products...!")

        click(main.findViewById(R.id.btn_filter))
        // Prices from 300 to 600 leave three products, in the order asserted.
        priceFilter("300", "600")
        waitUntil { rv.adapter!!.itemCount == 3 }
        assertEquals(listOf("Festive Anarkali Kurtis", "Daily Wear Cotton Sarees", "Boys T-shirt Packs"), rv.texts(R.id.product_name))

        // The second tile, Daily Wear Cotton Sarees, opens HomeProductListFragment with that
        // catalogue's three sarees; J7 reaches the same three from the categories.
        click(rv.getChildAt(1))
        waitUntil { main.shown() is HomeProductListFragment }
        val grid = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { grid.adapter?.itemCount == 3 }
        assertEquals(listOf("Cotton Saree Mint", "Cotton Saree Peach", "Cotton Saree Grey"), grid.texts(R.id.cat_name_text))
    }

    @Test
    fun `the price dialog refuses blank, negative and crossed bounds`() {
        login("9200000002")
        val main = launch(MainActivity::class.java)
        val rv = main.findViewById<RecyclerView>(R.id.rv_fast_product)
        waitUntil { rv.adapter!!.itemCount == 4 }
        click(main.findViewById(R.id.btn_filter))
        // All five bad pairs go through one dialog, opened once; each is refused with its own
        // message and the dialog stays open, so the valid range after the loop needs no new click
        // on the filter button.
        for ((min, max, message) in listOf(
            Triple("", "10", "Minimum cannot be blank."), Triple("-1", "10", "Minimum cannot be less than 0."),
            Triple("10", "", "Maximum cannot be blank."), Triple("10", "-5", "Maximum cannot be less than 0."),
            Triple("500", "400", "Maximum cannot be less than Minimum value."))) {
            priceFilter(min, max)
            waitForToast(message)
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // 5000 to 6000 matches nothing: the toast appears and the four tiles shown before are
        // removed.
        priceFilter("5000", "6000")
        waitForToast("No Product Found")
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun `J6 home feed pages, slider, text share, download and share to WhatsApp`() {
        login("9200000003")
        // Storage permissions are granted up front because the download step writes images into
        // shop24.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = launch(MainActivity::class.java)
        val view = tab(main, R.id.navigation_home, HomeFragment::class.java)
        val rv = view.findViewById<RecyclerView>(R.id.rv_home_content)
        waitUntil { rv.adapter?.itemCount == 4 }
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        waitUntil { pager.adapter?.itemCount == 3 }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.home_slider).visibility)

        // The observer records every insertion, so the scroll can be shown to append one block of
        // four at position 4 rather than reload the feed.
        val inserted = mutableListOf<Pair<Int, Int>>()
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { inserted += start to count }
        })
        val scroll = view.findViewById<NestedScrollView>(R.id.nested_scroll_view)
        drag(scroll, 3000f)
        waitUntil { rv.adapter?.itemCount == 8 }
        assertEquals(listOf(4 to 4), inserted)
        settle()
        assertEquals(listOf("KIDS COTTON FROCKS", "CASUAL CHECK SHIRTS", "FESTIVE ANARKALI KURTIS", "DAILY WEAR COTTON SAREES",
            "ROSE GARDEN KURTIS", "FORMAL OFFICE SHIRTS", "BANARASI SILK SAREES", "BOYS T-SHIRT PACKS"), rv.texts(R.id.cat_name))

        click(rv.getChildAt(0).findViewById(R.id.sharebtn))
        val text = nextChooser()
        // The share text is the first catalogue's category name, a blank line, then its image URL.
        assertEquals("KIDS WEAR\n\n" + Host.server.baseUrl() + "img/catalogue-107.jpg", text.getStringExtra(Intent.EXTRA_TEXT))

        // shop24 is emptied before each download, so the files listed afterwards come from the
        // second catalogue alone: the originals of products 1019 to 1021.
        shop24.deleteRecursively()
        click(rv.getChildAt(0).findViewById(R.id.downloadbtn))
        waitForToast("Images Downloaded Successfully")
        shop24.deleteRecursively()
        // Both downloads end in the same message, so earlier toasts are cleared to make the second
        // wait depend on the second download.
        org.robolectric.shadows.ShadowToast.reset()
        click(rv.getChildAt(1).findViewById(R.id.downloadbtn))
        waitForToast("Images Downloaded Successfully")
        assertEquals(listOf("product-1019-original.jpg", "product-1020-original.jpg", "product-1021-original.jpg"),
            shop24.list()!!.sorted())

        // Reads the share counter of the second feed entry from the server, so the WhatsApp share
        // can be shown to raise it by exactly one.
        val shares = { server("firstContent", JSONObject().put("offset", 0)).getJSONArray("userData").getJSONObject(1).getString("visitor_count").toInt() }
        val before = shares()
        click(rv.getChildAt(1).findViewById(R.id.whatsappshare))
        val send = nextChooser()
        // The WhatsApp share sends all three images in one ACTION_SEND_MULTIPLE, with the
        // catalogue's description as its text.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("Half sleeve check shirts for weekends.", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(3, send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
        assertEquals(before + 1, shares())

        click(view.findViewById(R.id.btn_filter))
        priceFilter("1000", "2000")
        waitUntil { rv.adapter?.itemCount == 1 }
        assertEquals(listOf("Casual Check Shirts"), rv.texts(R.id.product_name))
        click(view.findViewById(R.id.btn_filter))
        // A maximum of 99999999999, beyond the Int range, is still accepted and returns two
        // products; the decoration count stays at 1, so filtering again does not stack another
        // item decoration.
        priceFilter("800", "99999999999")
        waitUntil { rv.adapter?.itemCount == 2 }
        assertEquals(1, rv.itemDecorationCount)
        drag(scroll, -3000f)
        val slider = pager.adapter
        // Refreshing from the top rebuilds the feed and sets a new slider adapter; the wait also
        // needs four laid-out children, so the texts read next come from the refreshed rows.
        pull(view)
        waitUntil { rv.adapter?.itemCount == 4 && rv.childCount == 4 && pager.adapter !== slider }
        assertEquals("KIDS COTTON FROCKS", rv.texts(R.id.cat_name)[0])
        assertEquals(1, rv.itemDecorationCount)
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
        assertEquals(1, pager.currentItem) // one slide per 6 s, however often the slider was set up

        pager.setCurrentItem(0, false)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, whose layout
        // manager gives the view for slide 0.
        val slides = (pager.getChildAt(0) as RecyclerView).layoutManager!!
        waitUntil { slides.findViewByPosition(0) != null }
        // The first slide opens the Kurtis catalogue list: three items headed by KURTIS.
        click(slides.findViewByPosition(0)!!.findViewById(R.id.image))
        waitUntil { main.shown() is ProductListFragment }
        val kurtis = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.rv_product_list)
        waitUntil { kurtis.adapter?.itemCount == 3 }
        assertEquals("KURTIS", kurtis.getChildAt(0).findViewById<TextView>(R.id.catlogue_name).text.toString())
    }

    @Test
    fun `home price results page on to the end`() {
        login("9200000007")
        val main = launch(MainActivity::class.java)
        val view = tab(main, R.id.navigation_home, HomeFragment::class.java)
        val rv = view.findViewById<RecyclerView>(R.id.rv_home_content)
        waitUntil { rv.adapter?.itemCount == 4 }
        click(view.findViewById(R.id.btn_filter))
        // A range that matches nothing first empties the feed, so the next results cannot be
        // mistaken for the unfiltered feed.
        priceFilter("5000", "6000")
        waitForToast("No Product Found")
        assertEquals(0, rv.adapter!!.itemCount)
        click(view.findViewById(R.id.btn_filter))
        priceFilter("0", "5000")
        // Waiting on the first product name as well as on the counts ensures the rows show the 0
        // to 5000 results, headed by Rose Garden Kurtis.
        waitUntil { rv.adapter?.itemCount == 4 && rv.childCount == 4 && rv.texts(R.id.product_name).firstOrNull() == "Rose Garden Kurtis" }
        val scroll = view.findViewById<NestedScrollView>(R.id.nested_scroll_view)
        // Paging continues the price query: one drag brings eight, the next reaches the end, and
        // the count stays at eight.
        drag(scroll, 3000f)
        waitUntil { rv.adapter?.itemCount == 8 }
        drag(scroll, 3000f)
        waitForToast("No More Products...!")
        assertEquals(8, rv.adapter!!.itemCount)
    }

    @Test
    fun `J7 categories open a category's catalogues, paged to the end and filtered by price`() {
        login("9200000004")
        val main = launch(MainActivity::class.java)
        val grid = tab(main, R.id.navigation_trending, CategoriesFragment::class.java).findViewById<RecyclerView>(R.id.rv_trending_content)
        waitUntil { grid.adapter?.itemCount == 4 }
        // Index 1 of the four categories is Sarees, which the next tap opens.
        assertEquals(listOf("Kurtis", "Sarees", "Men Shirts", "Kids Wear"), grid.texts(R.id.cat_text))

        click(grid.getChildAt(1))
        waitUntil { main.shown() is ProductListFragment }
        val view = main.shown()!!.requireView()
        val rv = view.findViewById<RecyclerView>(R.id.rv_product_list)
        waitUntil { rv.adapter?.itemCount == 3 }
        // Row 0 carries the category name and its design count of 2, and the rows after it carry
        // catalogue names, so the three items are that row plus two catalogues.
        assertEquals("SAREES", (rv.getChildAt(0).findViewById<TextView>(R.id.catlogue_name)).text.toString())
        assertEquals("2 Designs", (rv.getChildAt(0).findViewById<TextView>(R.id.catlogue_no)).text.toString())
        assertEquals("BANARASI SILK SAREES", rv.getChildAt(1).findViewById<TextView>(R.id.cat_name).text.toString())
        // Sarees has no second page: a drag leaves three items, the last being Daily Wear Cotton
        // Sarees.
        drag(rv)
        settle()
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals("DAILY WEAR COTTON SAREES", rv.getChildAt(rv.childCount - 1).findViewById<TextView>(R.id.cat_name).text.toString())

        click(view.findViewById(R.id.btn_filter))
        priceFilter("1000", "2000")
        waitForToast("No Product Found")
        // When the price filter finds nothing, the catalogue list is hidden rather than emptied.
        assertEquals(View.GONE, rv.visibility)
        click(view.findViewById(R.id.btn_filter))
        priceFilter("300", "500")
        // A category's price results appear in the tile list rv_fast_product, while the catalogue
        // list stays hidden.
        val tiles = view.findViewById<RecyclerView>(R.id.rv_fast_product)
        waitUntil { tiles.visibility == View.VISIBLE && tiles.adapter?.itemCount == 1 }
        assertEquals(View.GONE, rv.visibility)
        assertEquals(listOf("Daily Wear Cotton Sarees"), tiles.texts(R.id.product_name))
        click(tiles.getChildAt(0))
        waitUntil { main.shown() is HomeProductListFragment }
        val chosen = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { chosen.adapter?.itemCount == 3 }
        assertEquals(listOf("Cotton Saree Mint", "Cotton Saree Peach", "Cotton Saree Grey"), chosen.texts(R.id.cat_name_text))
        // Back returns from the product fragment to the same category list.
        main.onBackPressed()
        waitUntil { main.shown() is ProductListFragment }

        // Pulling to refresh shows the catalogue list again; its second row opens four products
        // labelled #Premium.
        pull(view)
        waitUntil { rv.visibility == View.VISIBLE }
        click(rv.getChildAt(1))
        waitUntil { main.shown() is HomeProductListFragment }
        val products = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { products.adapter?.itemCount == 4 }
        assertEquals("#Premium", main.shown()!!.requireView().findViewById<TextView>(R.id.newly_added).text.toString())
        main.onBackPressed()
        waitUntil { main.shown() is ProductListFragment }
        // Toasts are counted so that the drag below can be shown to raise none, alongside no new
        // items.
        val toasts = ShadowToast.shownToastCount()
        drag(rv) // the next page is asked of the category's list, which has no more; the old price filter is not
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun `J8 the loved tab lists the catalogues holding liked products`() {
        val id = login("9200000005")
        // Two products are liked directly at the server; the tab then lists the two catalogues
        // that hold them.
        server("userlikelist", JSONObject().put("c_id", id).put("product_id", "1009"))
        server("userlikelist", JSONObject().put("c_id", id).put("product_id", "1026"))
        val main = launch(MainActivity::class.java)
        val view = tab(main, R.id.navigation_loved, LovedFragment::class.java)
        val rv = view.findViewById<RecyclerView>(R.id.rv_love_content)
        waitUntil { rv.adapter?.itemCount == 2 }
        assertEquals(listOf("BANARASI SILK SAREES", "BOYS T-SHIRT PACKS"), rv.texts(R.id.cat_name))
        waitUntil { view.findViewById<ViewPager2>(R.id.pager).adapter?.itemCount == 3 }
        val scroll = view.findViewById<NestedScrollView>(R.id.nestedScrollView)
        // Scrolling to the bottom asks for more and gets the No More Product Found toast.
        drag(scroll, 3000f)
        waitForToast("No More Product Found")
        val toasts = ShadowToast.shownToastCount()
        repeat(2) { scroll.scrollTo(0, 0); scroll.scrollTo(0, 3000) } // the bottom reached again before the reply
        waitUntil { ShadowToast.shownToastCount() > toasts }
        settle()
        // Exactly one more toast, even though the bottom was reached twice while a request was
        // pending.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        // The second catalogue, Boys T-shirt Packs, opens three products.
        click(rv.getChildAt(1))
        waitUntil { main.shown() is HomeProductListFragment }
        val products = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { products.adapter?.itemCount == 3 }
    }

    @Test
    fun `the loved tab says so when nothing is liked`() {
        login("9200000006")
        val main = launch(MainActivity::class.java)
        tab(main, R.id.navigation_loved, LovedFragment::class.java)
        // With no liked products, the first load itself ends in the No Product Found toast.
        waitForToast("No Product Found")
    }
}
