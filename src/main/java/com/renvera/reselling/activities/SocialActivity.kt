/*
 * Sets up a toolbar whose up arrow closes the screen, and four buttons that each pass a fixed page
 * address to BaseActivity's socialShare.
 */
package com.renvera.reselling.activities

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import com.renvera.reselling.R
import com.renvera.reselling.custom.OnSingleClickListener

/**
 * Contact Us: one button for each of the shop's pages that MainActivity's social icons open,
 * opened the same way (BaseActivity.socialShare).
 */
class SocialActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social)
        // The toolbar is looked up by id twice, here and for its navigation listener below. Both
        // lookups return the same view.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        // The buttons differ only in the address they pass. Another page needs another button in
        // activity_social and another block like these.
        findViewById<Button>(R.id.btn_facebook).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://www.facebook.com/example.shop")
            }
        })
        findViewById<Button>(R.id.btn_twitter).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://twitter.com/example_shop")
            }
        })
        findViewById<Button>(R.id.btn_instagram).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://www.instagram.com/example.shop/")
            }
        })
        findViewById<Button>(R.id.btn_youtube).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                socialShare("https://www.youtube.com/channel/UC0000000000000000000000")
            }
        })
    }
}
