/*
 * Drives the catalogue screens against the stub shop server. Each test logs in its own mobile and
 * opens a catalogue through the Browsing helpers, then taps cells and buttons. It checks toasts,
 * started intents, the image files written to the shop24 folder and the server's own answers.
 * Downloads and shares act on whatever cells are ticked at that moment, so the order of clicks is
 * part of what each test checks. Before each download, tests clear shop24 and reset ShadowToast so
 * that a file or toast from an earlier step cannot pass a later check.
 */
package com.renvera.reselling

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renvera.reselling.activities.HomeProductListActivity
import com.renvera.reselling.activities.ProductDetailsActivity
import com.renvera.reselling.activities.ProductListActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

class CatalogueTest : Browsing() {
    /**
     * Takes the i-th on-screen child, not the i-th adapter position. The two agree here because
     * openCatalogue waits until every item is laid out as a child (childCount equals itemCount),
     * and the last test waits for at least the two cells it uses.
     */
    private fun RecyclerView.cell(i: Int, id: Int): View = getChildAt(i).findViewById(id)

    @Test
    fun `J10 a catalogue grid likes, selects, downloads, shares with a margin and opens a product`() {
        val (main, grid) = openCatalogue("9300000001")
        val view = main.shown()!!.requireView()
        // Names are read from the laid-out children in order, so this also checks the grid's
        // ordering.
        assertEquals(listOf("Rose Kurti Pink", "Rose Kurti Blue", "Rose Kurti White", "Rose Kurti Yellow"), grid.texts(R.id.cat_name_text))
        assertEquals("ROSE GARDEN KURTIS", view.findViewById<TextView>(R.id.cat_name).text.toString())

        // The like toggles: cell 0's count goes 0 to 1 and back to 0. Each time, liked() asks the
        // server's catalogueContent for catalogue 101 and this customer, so server state is
        // checked as well as the UI.
        click(grid.cell(0, R.id.fav_add))
        waitUntil { grid.texts(R.id.count_all)[0] == "1" }
        val id = com.renvera.reselling.session.CustomerSession(app).customerID
        val liked = { server("catalogueContent", JSONObject().put("catalogue_id", "101").put("c_id", id)).getJSONArray("userData").getJSONObject(0).getBoolean("isLiked") }
        assertEquals(true, liked())
        click(grid.cell(0, R.id.fav_add))
        waitUntil { grid.texts(R.id.count_all)[0] == "0" }
        assertEquals(false, liked())

        // Ticking cells 1 and 2 picks products 1002 and 1003. The folder then holds only their
        // original images.
        click(grid.cell(1, R.id.tick))
        click(grid.cell(2, R.id.tick))
        shop24.deleteRecursively()
        click(view.findViewById(R.id.download_btn))
        waitForToast("Images Downloaded Successfully")
        assertEquals(listOf("product-1002-original.jpg", "product-1003-original.jpg"), shop24.list()!!.sorted())
        // Unticking cell 1 and ticking cell 3 leaves cells 2 and 3 selected, giving 1003 and 1004.
        // This shows that an untick drops a product from the selection. The toast reset makes the
        // next wait need a fresh toast.
        click(grid.cell(1, R.id.tick))
        click(grid.cell(3, R.id.tick))
        shop24.deleteRecursively()
        ShadowToast.reset()
        click(view.findViewById(R.id.download_btn))
        waitForToast("Images Downloaded Successfully")
        assertEquals(listOf("product-1003-original.jpg", "product-1004-original.jpg"), shop24.list()!!.sorted())

        // The share sheet opens with the name field already filled, and a margin of 50 is typed
        // in.
        click(view.findViewById(R.id.linWhatsappshare))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Asha Rao", sheet.findViewById<EditText>(R.id.edtName).text.toString())
        sheet.findViewById<EditText>(R.id.edtInvoices).setText("50")
        click(sheet.findViewById(R.id.btnShare))
        // The chooser wraps the send intent, which carries both selected images as streams and a
        // link as text. The page behind the link is fetched and must name the sharer and list a
        // product with its price.
        val send = nextChooser()
        val link = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        val page = URL(link).readText()
        assert(page.contains("Shared by Asha Rao") && page.contains("Rose Kurti White &mdash; &#8377; 399.00")) { page }

        // Tapping cell 2's thumbnail starts product details with pos 2 and the catalogue id 101.
        click(grid.cell(2, R.id.thumbnail))
        val details = waitForStart(ProductDetailsActivity::class.java)
        assertEquals(2, details.getIntExtra("pos", -1))
        assertEquals("101", details.getStringExtra("catlog_id"))
    }

    @Test
    fun `J10 select all borders every thumbnail and an image that cannot be saved is left out`() {
        val (main, grid) = openCatalogue("9300000005")
        val view = main.shown()!!.requireView()
        click(view.findViewById(R.id.share))
        settle()
        // After share selects everything, each of the four thumbnails has the black_border
        // drawable as its background. This is identified through the shadow drawable's resource
        // id.
        assertEquals(List(4) { R.drawable.black_border }, (0 until 4).map { shadowOf(grid.cell(it, R.id.thumbnail).background).createdFromResId })

        shop24.deleteRecursively()
        // A folder already holds the name of product 1002's images, so saving them fails.
        for (kind in listOf("original", "thumb")) File(shop24, "product-1002-$kind.jpg").mkdirs()
        // The download still reports success. The isFile filter drops the two blocking folders, so
        // only the three images that could be written are listed.
        click(view.findViewById(R.id.download_btn))
        waitForToast("Images Downloaded Successfully")
        assertEquals(listOf("product-1001-original.jpg", "product-1003-original.jpg", "product-1004-original.jpg"),
            shop24.listFiles()!!.filter { it.isFile }.map { it.name }.sorted())
        click(view.findViewById(R.id.share_facebook_btn))
        // The Facebook share sends 3 streams: only the images that were saved.
        assertEquals(3, nextChooser().getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun `catalogue shares refuse an empty selection and a blank margin`() {
        val (main, grid) = openCatalogue("9300000002")
        val view = main.shown()!!.requireView()
        // With nothing ticked, download and the Facebook share give the same refusal, so the toast
        // is reset between them. The WhatsApp share uses its own message.
        click(view.findViewById(R.id.download_btn))
        waitForToast("Select at least one image")
        ShadowToast.reset()
        click(view.findViewById(R.id.share_facebook_btn))
        waitForToast("Select at least one image")
        click(view.findViewById(R.id.linWhatsappshare))
        waitForToast("Please Select atleast one product.")

        // share ticks every cell, so the sheet opens. With the margin left blank, btnShare refuses
        // and the sheet stays showing.
        click(view.findViewById(R.id.share))
        click(view.findViewById(R.id.linWhatsappshare))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnShare))
        waitForToast("Please enter your margin.")
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun `the description goes out as text, to the clipboard, to Facebook and to an installed WhatsApp`() {
        // Tile 1 opens the second catalogue.
        val (main, grid) = openCatalogue("9300000003", 1)
        val view = main.shown()!!.requireView()
        val description = "Flared anarkali kurtis in rayon with gold print."
        // Without the WhatsApp package installed, the description goes straight to a chooser, and
        // copy puts the same text on the clipboard.
        click(view.findViewById(R.id.share_desc_btn))
        assertEquals(description, nextChooser().getStringExtra(Intent.EXTRA_TEXT))
        click(view.findViewById(R.id.copy_desc_btn))
        waitForToast("Description Copied")
        assertEquals(description, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        // One tick is needed, as the previous test shows that a Facebook share refuses an empty
        // selection. The chooser's inner intent is pinned to the Facebook package and carries the
        // description.
        click(grid.cell(0, R.id.tick))
        click(view.findViewById(R.id.share_facebook_btn))
        val facebook = nextChooser()
        assertEquals("com.facebook.katana", facebook.`package`)
        assertEquals(description, facebook.getStringExtra(Intent.EXTRA_TEXT))

        // Once the WhatsApp package is installed, the description button shows a picker dialog
        // instead. Its item 0 starts an intent aimed at that package directly, not through a
        // chooser.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        click(view.findViewById(R.id.share_desc_btn))
        val picker = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        shadowOf(picker).clickOnItem(0)
        val whatsapp = shadowOf(app).nextStartedActivity
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals(description, whatsapp.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `J10 a category's catalogue row opens the catalogue as an activity`() {
        login("9300000004")
        val list = launch(ProductListActivity::class.java, Intent(app, ProductListActivity::class.java)
            .putExtra("dataString", """{"categoryId":"3","categoryName":"MEN SHIRTS","items_count":2}"""))
        val rows = list.findViewById<RecyclerView>(R.id.rv_product_list)
        waitUntil { rows.adapter?.itemCount == 3 }
        click(rows.getChildAt(1))
        // Starting the activity only records the intent, so the catalogue screen is built from
        // that intent here.
        val screen = Robolectric.buildActivity(HomeProductListActivity::class.java, waitForStart(HomeProductListActivity::class.java)).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { grid.adapter?.itemCount == 4 && grid.childCount >= 2 }
        assertEquals("#Office", screen.findViewById<TextView>(R.id.newlyAdded).text.toString())
        assertEquals(listOf("Formal Shirt White", "Formal Shirt Sky"), grid.texts(R.id.cat_name_text).take(2))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Each pass clears the folder, downloads with only this cell ticked, then unticks it.
        // After the loop, the folder holds only cell 1's image, product 1016.
        for (cell in 0..1) {
            click(grid.cell(cell, R.id.tick))
            shop24.deleteRecursively()
            ShadowToast.reset()
            click(screen.findViewById(R.id.downloadBtn))
            waitForToast("Images Downloaded Successfully")
            click(grid.cell(cell, R.id.tick))
        }
        assertEquals(listOf("product-1016-original.jpg"), shop24.list()!!.sorted())
        // Rows 1 and 2 (adapter positions) each have their own download button. The folder is
        // cleared before each one, so only row 2's three images remain. The drag between passes
        // moves the list on, which is what brings row 2 into view.
        for (row in 1..2) {
            shop24.deleteRecursively()
            ShadowToast.reset()
            click(rows.layoutManager!!.findViewByPosition(row)!!.findViewById(R.id.downloadbtn))
            waitForToast("Images Downloaded Successfully")
            drag(rows)
        }
        assertEquals(listOf("product-1019-original.jpg", "product-1020-original.jpg", "product-1021-original.jpg"), shop24.list()!!.sorted())

        // A 5000 to 6000 price range matches nothing: a toast is shown and the list is hidden.
        click(list.findViewById(R.id.btn_filter))
        priceFilter("5000", "6000")
        waitForToast("No Product Found")
        assertEquals(View.GONE, rows.visibility)
        pull(list.findViewById(R.id.srl)) // back to the catalogues, which page on as such
        waitUntil { rows.visibility == View.VISIBLE }
        ShadowToast.reset()
        // After the refresh, a drag down the list must not bring the end-of-list toast.
        drag(rows)
        settle()
        assertFalse(ShadowToast.showedToast("No More Products...!"))
    }
}
