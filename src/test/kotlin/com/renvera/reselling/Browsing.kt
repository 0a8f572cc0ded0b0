package com.renvera.reselling

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renvera.reselling.activities.MainActivity
import com.renvera.reselling.fragments.HomeProductListFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** What a user does on the browsing screens (lists, tabs, filters, shares), for their tests. */
abstract class Browsing : ShopTest() {
    fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /** A slow finger drag upwards over [view], as a user scrolls a list down (no fling). */
    fun drag(view: View, dy: Float = 600f, from: Float = 0.8f) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height * from
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, x, y - dy, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, x, y - dy, 0))
        settle()
    }

    fun RecyclerView.texts(id: Int): List<String> =
        (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** Taps the bottom-navigation item [id] and returns the view of the [type] fragment it shows. */
    fun tab(main: MainActivity, id: Int, type: Class<out Fragment>): View {
        click(main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).findViewById(id))
        waitUntil { type.isInstance(main.shown()) }
        return main.shown()!!.requireView()
    }

    /** Types [min] and [max] into the open price dialog and submits it. */
    fun priceFilter(min: String, max: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.tie_min).setText(min)
        dialog.findViewById<EditText>(R.id.tie_max).setText(max)
        click(dialog.findViewById(R.id.btn_submit))
    }

    /**
     * A finger pulling [view] down from its top, as a user asks a list to refresh. Robolectric runs
     * the spinner's animation but never ends it the way a drawn frame does (View.onAnimationEnd,
     * on which SwipeRefreshLayout calls its listener), so that call is made here.
     */
    fun pull(view: View) {
        drag(view, -400f, 0.1f)
        fun spinner(v: View): View? = if (v.javaClass.simpleName == "CircleImageView") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { spinner(g.getChildAt(it)) } }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner(view))
        settle()
    }

    fun nextChooser(): Intent {
        var started: Intent? = null
        waitUntil { started = shadowOf(app).nextStartedActivity; started?.action == Intent.ACTION_CHOOSER }
        return started!!.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    val shop24 get() = File(Environment.getExternalStorageDirectory(), "Shop24")

    /** Logs [mobile] in, opens Main and taps the fast-shopping tile [tile]; returns the catalogue's grid. */
    fun openCatalogue(mobile: String, tile: Int = 0): Pair<MainActivity, RecyclerView> {
        login(mobile)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = launch(MainActivity::class.java)
        val tiles = main.findViewById<RecyclerView>(R.id.rv_fast_product)
        waitUntil { tiles.childCount > tile }
        click(tiles.getChildAt(tile))
        waitUntil { main.shown() is HomeProductListFragment }
        val grid = main.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 && grid.childCount == grid.adapter!!.itemCount }
        return main to grid
    }
}
