/*
 * Runs the first-launch walkthrough as a horizontal ViewPager2 of slides, with a page indicator
 * attached to the pager. The slides are read from a serializable list stored under "data" inside
 * the "intro_data" bundle extra. A page-change callback tracks the current page as a one-based
 * number and swaps the Next/Skip buttons for Done on the last slide, then back again. Skip and
 * Done both record that the first run is over and move on to LoginActivity.
 */
package com.renvera.reselling.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.renvera.reselling.R
import com.renvera.reselling.adapters.IntroSlideAdapter
import com.renvera.reselling.beans.splash.WalkThroughData
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.ActivityIntroBinding

class IntroActivity : BaseActivity() {

    /**
     * Starts empty, so without extras the adapter receives no slides.
     */
    private var walkThroughData: MutableList<WalkThroughData> = arrayListOf()
    private lateinit var introSlideAdapter: IntroSlideAdapter
    private lateinit var binding: ActivityIntroBinding
    /**
     * One-based number of the page being scrolled, written in onPageScrolled and read by the Next
     * button.
     */
    var currentposition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null && intent.extras != null) {
            // The bundle is cast unchecked to the slide list. A missing "intro_data" bundle fails
            // on the !! here.
            walkThroughData =
                intent.extras!!.getBundle("intro_data")!!
                    .getSerializable("data") as MutableList<WalkThroughData>
        }

        introSlideAdapter = IntroSlideAdapter(this, walkThroughData)
        binding.vpIntroSlides.adapter = introSlideAdapter
        binding.vpIntroSlides.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.ciIntroIndicator.setViewPager(binding.vpIntroSlides)

        binding.btnSkip.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                redirectToLoginActivity()
            }
        })
        binding.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Until the last page is reached, Next advances the pager by one. Moving the pager
                // fires onPageScrolled, which updates currentposition and the buttons.
                if (currentposition != walkThroughData.size) {
                    binding.vpIntroSlides.currentItem = binding.vpIntroSlides.currentItem + 1
                } else {
                    binding.btnNext.visibility = View.GONE
                    binding.btnSkip.visibility = View.INVISIBLE
                    binding.btnDone.visibility = View.VISIBLE
                }
            }
        })

        binding.btnDone.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                redirectToLoginActivity()
            }
        })

        binding.vpIntroSlides.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // position is the leftmost visible page, so +1 gives a page count. With four
                // slides, resting on index 3 gives 4, which equals the size and shows Done.
                currentposition = position + 1
                if (currentposition == walkThroughData.size) {
                    binding.btnNext.visibility = View.GONE
                    binding.btnSkip.visibility = View.INVISIBLE
                    binding.btnDone.visibility = View.VISIBLE
                } else {
                    // The buttons are restored only when Skip is INVISIBLE, which happens only
                    // after the last page was shown. This avoids resetting visibility on every
                    // scroll frame.
                    if (binding.btnSkip.visibility == View.INVISIBLE) {
                        binding.btnNext.visibility = View.VISIBLE
                        binding.btnSkip.visibility = View.VISIBLE
                        binding.btnDone.visibility = View.GONE
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    private fun redirectToLoginActivity() {
        // Clears the first-time flag before leaving. finish() removes this screen so going back
        // from login does not return to the walkthrough.
        introSession!!.setFirstTime(false)
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        finish()
    }
}
