/*
 * Inflates the share layout. Tapping its share button opens the system chooser with a plain-text
 * message that holds the app name and a store page address built from the application id.
 */
package com.renvera.reselling.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvera.reselling.BuildConfig
import com.renvera.reselling.R
import com.renvera.reselling.custom.OnSingleClickListener
import com.renvera.reselling.databinding.FragmentShareBinding

/**
 * The share tab: sharebtn shares the app's store link as text through a chooser.
 */
class ShareFragment : BaseFragment() {

    private var _binding: FragmentShareBinding? = null
    /**
     * _binding is set in onCreateView. Reading binding before then throws a NullPointerException
     * through the !!.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sharebtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Download the " + getString(R.string.app_name) + " app: " +
                            "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID
                )
                // The chooser asks the user to pick a target app on each tap, even when a default
                // handler for plain text is set.
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        })
    }

    /**
     * This override is empty, so the fragment adds no back-press handling of its own.
     */
    override fun OnBackPressedFragment() {
    }
}
