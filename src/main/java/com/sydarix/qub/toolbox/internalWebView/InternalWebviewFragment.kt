/*
 * Shows a web page in a fragment that hides the activity action bar and uses its own header bar
 * instead. The header title starts as the title navigation argument and can be replaced by the
 * page's own title. The header's close icon runs the activity's back handling. The view binding
 * exists only between onCreateView and onDestroyView, so every use of it goes through a null-safe
 * call.
 */
package com.sydarix.qub.toolbox.internalWebView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import binding.FragmentInternalWebviewBinding
import com.sydarix.qub.toolbox.webview.WebviewFragment
import webview.InternalWebviewFragmentArgs

/**
 * Purpose: internal web view screen
 * Type: F - Fragment
 */
class InternalWebviewFragment : WebviewFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so webView and the header setters do
     * nothing outside that window.
     */
    private var binding: FragmentInternalWebviewBinding? = null
    private val viewModel: InternalWebviewFragmentArgs by navArgs()
    private var loaded = false
    /**
     * Lazy, so the arguments are read on first use; a missing title becomes the empty string.
     */
    private val title: String by lazy {
        viewModel.title ?: ""
    }

    /**
     * Returns the title argument, the same text onViewCreated shows as the first header title.
     */
    override val defaultUrl: String get() {
        return title
    }

    override val webView: WebView? get() {
        return binding?.webview
    }

    override val handleUrlOverrides: Boolean get() {
        return loaded
    }

    /**
     * Hides the bar with animation turned off, so it is gone at once and only the layout's own
     * header shows.
     */
    @SuppressLint("RestrictedApi")
    private fun setupActionBar() {
        actionBar?.apply {
            setShowHideAnimationEnabled(false)
            hide()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = FragmentInternalWebviewBinding
        .inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setTitleText(defaultUrl)
        bindBackButton()
    }

    override fun onTitleReceived(pageTitle: String?) {
        super.onTitleReceived(pageTitle)
        // With useWebviewTitle false, the argument title set in onViewCreated stays.
        if (viewModel.useWebviewTitle) {
            setTitleText(pageTitle)
        }
    }

    private fun bindBackButton() {
        binding?.actionBarLayout?.actionBarCloseIv?.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    private fun setTitleText(text: String?) {
        binding?.actionBarLayout?.actionBarTitleTv?.text = text
    }
}
