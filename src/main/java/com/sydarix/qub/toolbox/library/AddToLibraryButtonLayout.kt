/*
 * A toggle button that asks an injected LibraryButtonViewModel to add an item to a library or
 * remove it, and shows one of three looks: a progress bar, the selected icon or the unselected
 * icon. bind stores the lifecycle owner and starts observing the view model's state, and setState
 * turns each state into a look. The added flag, set only by the added and not-added looks, decides
 * whether a click removes or adds. Observation is registered again on attach and dropped on
 * detach, and both need the owner from bind.
 */
package com.sydarix.qub.toolbox.library

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import ui.binding.ProgressImageBinding
import com.netcosports.andjdm.R
import com.sydarix.qub.common.library.LibraryState
import app.library2.LibraryButtonConfiguration
import app.library2.LibraryButtonViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Purpose: it is library layout of the library button
 * Types: L - Layout
 */
class AddToLibraryButtonLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context,
    attrs
), KoinComponent {

    /**
     * Inflated in init with this view as parent.
     */
    private val binding: ProgressImageBinding

    /**
     * Life cycle owner must show for viewmodel so we can receive added or deleted states
     **/
    private var lifecycleOwner: LifecycleOwner? = null

    private val libraryButtonViewModel: LibraryButtonViewModel by inject()

    /**
     * showLoading leaves this unchanged, so refreshState after a loading phase brings back the
     * look from before it.
     */
    private var added = false

    /**
     * When this resource is false, showLoading hides the progress bar as well, so the button is
     * just blank and disabled.
     */
    private val loadingEnabled: Boolean =
        context.resources.getBoolean(R.bool.libraryAddLoading)

    init {
        val binding = ProgressImageBinding
            .inflate(LayoutInflater.from(context), this)
        this.binding = binding
        setOnClickListener(::onButtonClicked)
    }

    private fun observeState() {
        // Does nothing until bind has supplied an owner.
        lifecycleOwner?.let {
            libraryButtonViewModel.state.observe(it, ::setState)
        }
    }

    private fun refreshState() {
        if (added) {
            showAdded()
        } else {
            showNotAdded()
        }
    }

    fun showLoading() {
        binding.progressBar.isInvisible = !loadingEnabled
        binding.selectedImage.isInvisible = true
        binding.unselectedImage.isInvisible = true
        // Disabled so no second add or remove can start while one is pending.
        isEnabled = false
    }

    fun showAdded() {
        binding.progressBar.isInvisible = true
        binding.selectedImage.isVisible = true
        binding.unselectedImage.isInvisible = true
        isEnabled = true
        added = true
    }

    private fun showNotAdded() {
        binding.progressBar.isInvisible = true
        binding.selectedImage.isInvisible = true
        binding.unselectedImage.isVisible = true
        isEnabled = true
        added = false
    }

    private fun onButtonClicked(v: View) {
        if (added) {
            libraryButtonViewModel.removeFromLibrary()
        } else {
            libraryButtonViewModel.addToLibrary()
        }
    }

    private fun setState(state: LibraryState?) {
        when (state) {
            LibraryState.LOADING -> showLoading()
            LibraryState.ADDED -> showAdded()
            LibraryState.DELETED -> showNotAdded()
            else -> refreshState()
        }
    }

    fun bind(configuration: LibraryButtonConfiguration) {
        // The owner is stored and the observer registered before init runs.
        lifecycleOwner = configuration.lifecycleOwner
        observeState()
        libraryButtonViewModel.init(configuration)
    }

    /**
     * Draws the button from the last known added flag (not added until a state arrives).
     */
    fun setUp() {
        refreshState()
    }

    /**
     * Removes any tint, so both icons show in their own drawable colors.
     */
    fun applyDefaultTint() {
        binding.selectedImage.clearColorFilter()
        binding.unselectedImage.clearColorFilter()
    }

    fun setWhiteTint() {
        setTintColor(R.color.white)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeObservers removes every observer on state that is registered with this owner, not
        // only this view's.
        lifecycleOwner?.let {
            libraryButtonViewModel.state.removeObservers(it)
        }
    }

    fun setSize(@DimenRes size: Int) {
        val dimen = context.resources.getDimensionPixelSize(size)
        // Replaces any layout params with a square; for example, a 48px dimension gives 48 by 48.
        layoutParams = LayoutParams(dimen, dimen)
    }

    /**
     * color is a color resource id resolved through ContextCompat; SRC_IN keeps each icon's shape
     * and fills it with that color, and applyDefaultTint undoes this.
     */
    fun setTintColor(color: Int) {
        binding.selectedImage.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN
        )
        binding.unselectedImage.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN
        )
    }
}
