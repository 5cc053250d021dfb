/*
 * Provides a follow/unfollow toggle view whose state comes from an injected
 * LibraryButtonViewModel. bind stores the lifecycle owner, subscribes to the view model's state
 * and then initialises it with the configuration. Each state update goes through setState, which
 * shows exactly one of three panels: the follow row, the unfollow row or a progress bar. Taps add
 * to or remove from the library depending on the following flag, and only the follow and unfollow
 * panels change that flag. The state observer is registered again on attach and removed on detach,
 * using the stored owner both times.
 */
package com.sydarix.qub.toolbox.feed

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import ui.binding.ImageLabelRowBinding
import ui.binding.ImageTextRowBinding
import ui.binding.ProgressPanelBinding
import com.netcosports.andjdm.R
import com.sydarix.qub.common.library.LibraryState
import app.library2.LibraryButtonConfiguration
import app.library2.LibraryButtonViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FollowButtonLayout
constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KoinComponent {

    // Set to true by showUnfollow and false by showFollow; showLoading leaves it alone, so
    // refreshState can restore the panel shown before loading began.
    private var following: Boolean = false


    // Inflates the merged layout and binds its views, failing on any missing one
    private val binding: ProgressPanelBinding = run {
        LayoutInflater.from(context).inflate(R.layout.follow_feed_button_layout, this)
        val followLayout = ViewBindings.findChildViewById<View>(this, R.id.followFeedLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.followFeedLayout))
        val followText = ViewBindings.findChildViewById<TextView>(followLayout, R.id.followFeedText)
            ?: throw NullPointerException("Missing required view with ID: " + followLayout.resources.getResourceName(R.id.followFeedText))
        val followIcon = ViewBindings.findChildViewById<ImageView>(followLayout, R.id.plusFollowFeedButton)
            ?: throw NullPointerException("Missing required view with ID: " + followLayout.resources.getResourceName(R.id.plusFollowFeedButton))
        // The follow views become the header row and the unfollow views become the footer row of
        // the ProgressPanelBinding.
        val headerBinding = ImageTextRowBinding(followIcon, followText, followLayout as ConstraintLayout)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress_bar))
        val unfollowLayout = ViewBindings.findChildViewById<View>(this, R.id.unfollowFeedLayout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.unfollowFeedLayout))
        val unfollowIcon = ViewBindings.findChildViewById<ImageView>(unfollowLayout, R.id.checkUnfollowFeedButton)
            ?: throw NullPointerException("Missing required view with ID: " + unfollowLayout.resources.getResourceName(R.id.checkUnfollowFeedButton))
        val unfollowRoot = unfollowLayout as ConstraintLayout
        val unfollowText = ViewBindings.findChildViewById<TextView>(unfollowLayout, R.id.unfollowFeedText)
            ?: throw NullPointerException("Missing required view with ID: " + unfollowLayout.resources.getResourceName(R.id.unfollowFeedText))
        ProgressPanelBinding(this, headerBinding, progressBar, ImageLabelRowBinding(
            unfollowIcon,
            unfollowText,
            unfollowRoot
        ))
    }

    // Resolved lazily from Koin on first access.
    private val libraryButtonViewModel: LibraryButtonViewModel by inject()

    // Stays null until bind runs, so observeLibraryState does nothing when the view is attached
    // before being bound.
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        // The action depends on the panel currently shown; showLoading disables the view, so taps
        // are ignored while a request is in progress.
        setOnClickListener {
            if (following) {
                libraryButtonViewModel.removeFromLibrary()
            } else {
                libraryButtonViewModel.addToLibrary()
            }
        }
    }

    private fun observeLibraryState() {
        val owner = lifecycleOwner ?: return

        libraryButtonViewModel.state.observe(owner) {
            setState(it)
        }
    }

    private fun setState(state: LibraryState?) {
        // A null or unlisted state falls back to refreshState, which redraws the last panel from
        // the following flag.
        when (state) {
            LibraryState.LOADING -> showLoading()
            LibraryState.ADDED -> showUnfollow()
            LibraryState.DELETED -> showFollow()
            else -> refreshState()
        }
    }

    private fun refreshState() {
        if (following) {
            showUnfollow()
        } else {
            showFollow()
        }
    }

    // Parameters are color resource ids; the header is the follow row and the footer is the
    // unfollow row.
    private fun setTextColors(headerColor: Int, footerColor: Int) {
        binding.footerBinding.label.setTextColor(ContextCompat.getColor(context, footerColor))
        // SRC_IN replaces the icon's colors with the given color while keeping its shape.
        binding.footerBinding.icon.setColorFilter(ContextCompat.getColor(context, footerColor), PorterDuff.Mode.SRC_IN)
        binding.headerBinding.titleText.setTextColor(ContextCompat.getColor(context, headerColor))
        binding.headerBinding.icon.setColorFilter(ContextCompat.getColor(context, headerColor), PorterDuff.Mode.SRC_IN)
    }

    // The argument order is footer first, the reverse of setTextColors.
    private fun setBackgrounds(footerBackground: Int, headerBackground: Int) {
        binding.footerBinding.root.setBackgroundResource(footerBackground)
        binding.headerBinding.root.setBackgroundResource(headerBackground)
    }

    private fun showFollow() {
        binding.progressBar.visibility = View.GONE
        binding.headerBinding.root.visibility = View.VISIBLE
        binding.footerBinding.root.visibility = View.GONE
        // Loading disables the view, so both result panels enable it again.
        isEnabled = true
        following = false
    }

    private fun showUnfollow() {
        binding.progressBar.visibility = View.GONE
        binding.headerBinding.root.visibility = View.GONE
        binding.footerBinding.root.visibility = View.VISIBLE
        isEnabled = true
        following = true
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.headerBinding.root.visibility = View.GONE
        binding.footerBinding.root.visibility = View.GONE
        isEnabled = false
    }

    // Order matters: the owner must be stored before observeLibraryState can subscribe, and the
    // subscription is in place before init starts producing states.
    fun bind(configuration: LibraryButtonConfiguration) {
        lifecycleOwner = configuration.lifecycleOwner
        observeLibraryState()
        libraryButtonViewModel.init(configuration)
    }

    override fun getKoin(): Koin = super.getKoin()

    // The inverse theme draws the follow row's text and icon in black and the unfollow row's in
    // white, the reverse of the default theme.
    fun useInverseTheme() {
        setTextColors(R.color.black, R.color.white)
        setBackgrounds(R.drawable.unfollow_button_bg_inverse, R.drawable.follow_button_bg_inverse)
    }

    fun useDefaultTheme() {
        setTextColors(R.color.white, R.color.black)
        setBackgrounds(R.drawable.unfollow_button_bg, R.drawable.follow_button_bg)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the observer again after detaching; this only works once bind has supplied an
        // owner.
        observeLibraryState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeObservers drops every observer of this state registered with that owner, not just
        // the ones this view added.
        lifecycleOwner?.let { libraryButtonViewModel.state.removeObservers(it) }
    }
}
