/*
 * Runs a catalogue search screen: each non-blank edit of the search box posts the trimmed term to
 * the server, and the results fill a two-column grid that asks for the next page when scrolled to
 * its end. The sort sheet, the filter sheet, the price-range dialog and the category picker each
 * switch to another endpoint, and they record that choice in `sort` so paging keeps using the same
 * request. All requests share `searchedString` and `offset`, while `cat_id` and
 * `priceMin`/`priceMax` hold the extra parameters that later pages repeat. Each request goes
 * through `onNetworkPostMethod` with a listener object that receives the `isLoadMore` flag.
 * `onCreate` must build the three dialogs before anything reads their bindings.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.renvera.reselling.R
import com.renvera.reselling.adapters.FastSearchAdapter
import com.renvera.reselling.async.DownloadImageAsync
import com.renvera.reselling.custom.ItemOffsetDecoration
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivitySearchBinding
import com.renvera.reselling.databinding.FilterLayoutBinding
import com.renvera.reselling.databinding.PriceRangeAlertDialogBinding
import com.renvera.reselling.databinding.SortLayoutBinding
import com.renvera.reselling.enum_.Sort
import com.renvera.reselling.interfaces.FastClickListener
import com.renvera.reselling.interfaces.SearchClickListener
import com.renvera.reselling.utils.Constants
import com.renvera.reselling.utils.Utility

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

class SearchActivity : BaseActivity(), SearchClickListener, CoroutineScope, FastClickListener {

    lateinit var binding: ActivitySearchBinding
    /**
     * Read from the "pNo" intent extra in onCreate and stays null when the activity is started
     * without extras.
     */
    private var pNo: String? = null
    var gridLayoutManager: GridLayoutManager? = null
    /**
     * Set when a drag starts and cleared once a next-page request fires, so staying at the end of
     * the list sends one load-more per drag and not one per scroll callback.
     */
    var isScrolling = false
    /**
     * Refreshed from the layout manager on every scroll callback: children on screen, items in the
     * adapter, and the first visible position.
     */
    var currentItems = 0
    var totalItems = 0
    var scrolledOutItems = 0
    var marginItemDecoration: ItemOffsetDecoration? = null
    /**
     * Sent as the paging offset with every request. Fresh requests reset it to 0, but the methods
     * here never advance it.
     */
    var offset = 0
    var searchAdapter: FastSearchAdapter? = null
    /**
     * The last category chosen in the picker, kept so that category load-more requests can send it
     * again with a null argument.
     */
    var cat_id = ""
    // The Download button takes the catalogue images of the results listed now.
    val imagesUrls: List<String> get() = searchAdapter!!.data.mapNotNull { it.catalogueImage }
    /**
     * Every endpoint sends this as the term, so sorting and filtering always narrow the text that
     * was typed last.
     */
    var searchedString: String = ""
    var sortDialog: BottomSheetDialog? = null
    /**
     * The current request mode; the scroll listener uses it to pick which endpoint serves the next
     * page.
     */
    var sort = Sort.DEFAULT
    /** The bounds of the last submitted price search; its later pages ask for the same range. */
    var priceMin = ""
    var priceMax = ""
    var filterDialog: BottomSheetDialog? = null
    /**
     * Both lateinit bindings are set only inside setFilterDialog and setPriceRangeAlertDialog, so
     * reading them before onCreate has called those methods throws.
     */
    lateinit var filterLayoutBinding: FilterLayoutBinding
    lateinit var priceRangeAlertDialogBinding: PriceRangeAlertDialogBinding
    var priceRangeAlertDialogObject: AlertDialog? = null
    /**
     * Coroutines launched from this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main


    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A term that is blank after trimming sends no request and leaves the current results
            // in place; for example, typing "  " changes nothing.
            searchedString = s.toString().trim()
            if (searchedString.isNotEmpty()) {
                // searchKurtis does not reset offset itself, so a new term must start from 0 here.
                offset = 0
                searchKurtis(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The dialogs are built first so that their lateinit bindings exist before any click or
        // scroll can reach code that uses them.
        setSortDialog()
        setFilterDialog()
        setPriceRangeAlertDialog()

        if (intent != null && intent.extras != null) {
            val bundle = intent.extras
            // The `!!` rests on the extras check just above.
            pNo = bundle!!.getString("pNo")
        }
        marginItemDecoration = ItemOffsetDecoration(
            resources.getDimension(R.dimen.padding_4dp)
                .toInt()
        )
        // The grid has two columns, and its counts drive the end-of-list test below.
        gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(marginItemDecoration!!)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setItemViewCacheSize(10)
        binding.recyclerView.setHasFixedSize(true)
        // The adapter starts with an empty list; responses to the requests below supply its rows.
        searchAdapter = FastSearchAdapter(this, ArrayList(), this)
        binding.recyclerView.adapter = searchAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The bottom bar slides back up on every scroll callback; the start of a drag
                // slides it down.
                binding.bottomLayout.slideUp()
                currentItems = gridLayoutManager!!.childCount
                totalItems = gridLayoutManager!!.itemCount
                scrolledOutItems = gridLayoutManager!!.findFirstVisibleItemPosition()
                // Load the next page once the end of the list is reached
                if (isScrolling) {
                    // With 6 children on screen, the first visible at position 14 and 20 items in
                    // total, 6 + 14 = 20, so the last row is showing and a next page is requested.
                    if (currentItems + scrolledOutItems == totalItems) {
                        // Cleared before the request so that further callbacks during the same
                        // drag do not request the same page again.
                        isScrolling = false
                        // The endpoint is picked from sort, which every fresh request (or the
                        // sort and filter sheets before it) sets. The next page therefore comes
                        // from whichever request last filled the list.
                        when (sort) {
                            Sort.NEWTOOLD -> getDataByNewToOld(true)
                            Sort.OLDTONEW -> getDataByOldToNew(true)
                            Sort.DEFAULT -> searchKurtis(true)
                            Sort.BYPRICERANGE -> getDataPriceRanged(true)
                            Sort.BYCATEGORY -> getDataByCateogry(null, true)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a finger drag arms loading; a fling continuing after release or a
                // programmatic scroll does not set the flag again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                    binding.bottomLayout.slideDown()
                }
            }
        })

        binding.backButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                finish()
            }
        })

        binding.searchCommerce.addTextChangedListener(watcher)
        binding.btnSort.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                sortDialog?.show()
            }
        })
        binding.btnFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                filterDialog?.show()
            }
        })
        binding.downloadBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A NullPointerException or IndexOutOfBoundsException raised while collecting the
                // URLs or starting the download is printed, and the tap has no other effect.
                try {
                    downloadImages()
                } catch (ex: NullPointerException) {
                    ex.printStackTrace()
                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                }
            }
        })

    }

    private fun setPriceRangeAlertDialog() {
        val priceRangeDialog = AlertDialog.Builder(this)
        priceRangeAlertDialogBinding = PriceRangeAlertDialogBinding.inflate(LayoutInflater.from(this))
        priceRangeDialog.setView(priceRangeAlertDialogBinding.root)
        // Not cancelable, so only the Cancel and Submit buttons close the dialog.
        priceRangeDialog.setCancelable(false)
        priceRangeAlertDialogObject = priceRangeDialog.create()
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        priceRangeAlertDialogObject?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        priceRangeAlertDialogBinding.btnCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                priceRangeAlertDialogObject?.dismiss()
            }
        })

        priceRangeAlertDialogBinding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val minimum = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
                val maximum = priceRangeAlertDialogBinding.tieMax.text.toString().trim()
                // The checks run in order: blank minimum, negative minimum, blank maximum,
                // negative maximum, then minimum above maximum. The first failure shows a toast
                // and returns with the dialog still open; for example, min "500" and max "200"
                // passes the first four checks and is rejected by the last.
                if (TextUtils.isEmpty(minimum)) {
                    Utility.showToast("Minimum cannot be blank.")
                    return
                }
                if (minimum.toInt() < 0) {
                    Utility.showToast("Minimum cannot be less than 0.")
                    return
                }
                if (TextUtils.isEmpty(maximum)) {
                    Utility.showToast("Maximum cannot be blank.")
                    return
                }
                if (maximum.toInt() < 0) {
                    Utility.showToast("Maximum cannot be less than 0.")
                    return
                }
                if (minimum.toInt() > maximum.toInt()) {
                    Utility.showToast("Maximum cannot be less than Minimum value.")
                    return
                }
                // The bounds are not passed along. getDataPriceRanged reads them from the dialog
                // fields and keeps them for the later pages.
                getDataPriceRanged(false)
                // The dialog closes only after a valid range has started its request.
                priceRangeAlertDialogObject?.dismiss()
            }
        })

    }

    /**
     * A tapped catalogue opens its detail screen, passing its id as the "cat_id" extra.
     */
    override fun fastClicked(categoryId: String) {
        val intent = Intent(this, CatDetailsActivity::class.java)
            .putExtra("cat_id", categoryId)
        startActivity(intent)
    }

    /**
     * Does nothing when called.
     */
    override fun onSearchClicked(view: View?, position: Int) {
    }


    fun View.slideUp() {
        // The view is made visible first, because the animation alone does not change visibility.
        visibility = View.VISIBLE
        // Translates from one view height below the resting place back to it, so the bar rises
        // from the bottom edge. fillAfter keeps the final position once the animation ends.
        val animate = TranslateAnimation(
            0f,
            0f,
            height.toFloat(),
            0f
        )
        animate.duration = 500
        animate.fillAfter = true
        startAnimation(animate)
    }

    fun View.slideDown() {
        // Moves the view down by its own height and keeps it there through fillAfter. Visibility
        // is not changed, so the view is only moved out of sight.
        val animate = TranslateAnimation(
            0f,
            0f,
            0f,
            height.toFloat()
        )
        animate.duration = 500
        animate.fillAfter = true
        startAnimation(animate)
    }


    private fun setFilterDialog() {
        filterDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        filterLayoutBinding = FilterLayoutBinding.inflate(LayoutInflater.from(this))
        filterDialog?.setContentView(filterLayoutBinding.root)
        filterLayoutBinding.rbByPriceRange.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // sort becomes BYPRICERANGE only when a valid range is submitted, so cancelling the
                // dialog keeps paging the results listed now.
                priceRangeAlertDialogObject?.show()
                filterDialog?.dismiss()
            }
        })
        // Opens the category picker; its answer arrives in onActivityResult under
        // Constants.SELECTCATEGORY.
        filterLayoutBinding.root.findViewById<View>(R.id.rb_byCategory).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                startActivityForResult(
                    Intent(this@SearchActivity, CategorySelectionActivity::class.java),
                    Constants.SELECTCATEGORY
                )
                filterDialog?.dismiss()
            }
        })
    }

    private fun setSortDialog() {
        sortDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val sortLayoutBinding = SortLayoutBinding.inflate(LayoutInflater.from(this))
        sortDialog?.setContentView(sortLayoutBinding.root)
        // Clear goes back to a plain term search from offset 0. clearCheck also fires the
        // checked-change listener with -1, which matches no branch and only dismisses the sheet.
        sortLayoutBinding.btnClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                sort = Sort.DEFAULT
                offset = 0
                sortLayoutBinding.rgSortOptions.clearCheck()
                searchKurtis(false)
                sortDialog?.dismiss()
            }
        })
        // sort is set before the request so that later pages follow the same order. Each newly
        // checked option starts from offset 0, and the sheet closes after any change.
        sortLayoutBinding.rgSortOptions.setOnCheckedChangeListener { _, rbId ->
            when (rbId) {
                R.id.rb_newToOld -> {
                    sort = Sort.NEWTOOLD
                    getDataByNewToOld()
                }
                R.id.rb_oldToNew -> {
                    sort = Sort.OLDTONEW
                    getDataByOldToNew()
                }
            }
            sortDialog?.dismiss()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker result leaves the current results and mode untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.SELECTCATEGORY && data != null) {
                // If the extra is missing, the null argument keeps the previously stored cat_id.
                getDataByCateogry(data.getStringExtra(Constants.KEY_CATEGORY_ID))
            }
        }
    }

    /**
     * A fresh call resets offset, stores a non-null category, switches sort to BYCATEGORY and
     * shows progress. A load-more call (cat null) skips all of that and resends the stored cat_id
     * with the current offset.
     */
    private fun getDataByCateogry(cat: String?, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            offset = 0
            cat?.let { categoryId -> cat_id = categoryId }
            sort = Sort.BYCATEGORY
            this.showProgressDialog(this@SearchActivity)
        }

        val parameters = JSONObject()
        parameters.put(Constants.KEY_TERM, searchedString)
        parameters.put(Constants.KEY_OFFSET, offset)
        parameters.put(Constants.KEY_CAT_ID_API, cat_id)

        // Prints the endpoint and the JSON body to standard output before posting.
        println(
            """
             url = ${Constants.FILTER_BY_CATEGORY_IN_SEARCH}
             parameters = $parameters
             """.trimIndent()
        )
        // The isLoadMore flag is handed on to the response listener together with the activity.
        this.onNetworkPostMethod(
            Constants.FILTER_BY_CATEGORY_IN_SEARCH, parameters,
            CategorySearchListener(this@SearchActivity, isLoadMore)
        )
    }

    /**
     * Same pattern as the category request, without a category: a fresh call resets offset and
     * shows progress. sort is set by the radio listener, not here.
     */
    private fun getDataByNewToOld(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            offset = 0
            this.showProgressDialog(this@SearchActivity)
        }

        val parameters = JSONObject()
        parameters.put(Constants.KEY_TERM, searchedString)
        parameters.put(Constants.KEY_OFFSET, offset)

        println(
            """
             url = ${Constants.SORT_NEW_TO_OLD_IN_SEARCH}
             parameters = $parameters
             """.trimIndent()
        )
        this.onNetworkPostMethod(
            Constants.SORT_NEW_TO_OLD_IN_SEARCH, parameters,
            NewToOldSearchListener(this@SearchActivity, isLoadMore)
        )
    }

    private fun getDataByOldToNew(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            offset = 0
            this.showProgressDialog(this@SearchActivity)
        }

        val parameters = JSONObject()
        parameters.put(Constants.KEY_TERM, searchedString)
        parameters.put(Constants.KEY_OFFSET, offset)

        println(
            """
             url = ${Constants.SORT_OLD_TO_NEW_IN_SEARCH}
             parameters = $parameters
             """.trimIndent()
        )
        this.onNetworkPostMethod(
            Constants.SORT_OLD_TO_NEW_IN_SEARCH, parameters,
            OldToNewSearchListener(this@SearchActivity, isLoadMore)
        )
    }

    /**
     * minimum and maximum are sent as the trimmed strings taken from the dialog fields on a fresh
     * request, not as numbers.
     */
    fun getDataPriceRanged(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            offset = 0
            sort = Sort.BYPRICERANGE
            // The bounds are captured only on a fresh request, so edits made in the dialog later
            // do not affect pages of the running search.
            priceMin = priceRangeAlertDialogBinding.tieMin.text.toString().trim()
            priceMax = priceRangeAlertDialogBinding.tieMax.text.toString().trim()
            this.showProgressDialog(this@SearchActivity)
        }

        val parameters = JSONObject()
        parameters.put(Constants.KEY_TERM, searchedString)
        parameters.put(Constants.KEY_OFFSET, offset)
        // On load-more these are the stored bounds from the last submitted range.
        parameters.put(Constants.KEY_MIN, priceMin)
        parameters.put(Constants.KEY_MAX, priceMax)

        println(
            """
             url = ${Constants.FILTER_BY_PRICE_IN_SEARCH}
             parameters = $parameters
             """.trimIndent()
        )
        this.onNetworkPostMethod(
            Constants.FILTER_BY_PRICE_IN_SEARCH, parameters,
            PriceRangedSearchListener(this@SearchActivity, isLoadMore)
        )
    }

    private fun downloadImages() {
        // The Download button sends the images of whatever the adapter holds at the time of the
        // tap.
        openCameraWithPermission(imagesUrls)
    }

    private fun openCameraWithPermission(imagesUrls: List<String>) =
        runWithPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) {
            DownloadImageAsync(this).execute(imagesUrls)
        }

    /**
     * Unlike the other request methods, a fresh call here does not reset offset; the text watcher
     * and the Clear button set it to 0 before calling. A fresh call still switches sort back to
     * DEFAULT so that paging returns to plain search.
     */
    fun searchKurtis(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            sort = Sort.DEFAULT
            this.showProgressDialog(this@SearchActivity)
        }
        val parameters = JSONObject()
        parameters.put(Constants.KEY_TERM, searchedString)
        parameters.put(Constants.KEY_OFFSET, offset)

        println(
            """
             url = ${Constants.SEARCH_URL}
             parameters = $parameters
             """.trimIndent()
        )
        // Plain term searches are posted to SEARCH_URL but are handled by the same listener type
        // as category results.
        this.onNetworkPostMethod(
            Constants.SEARCH_URL, parameters,
            // fastSearch has no listener of its own; the top-level search listeners are alike.
            CategorySearchListener(this@SearchActivity, isLoadMore)
        )
    }


}
