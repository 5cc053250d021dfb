/*
 * Base fragment that drives the host activity's support action bar and keeps a collapsing
 * toolbar's minimum height in step with a stored scroll offset. The host must supply the
 * coordinator layout, collapsing toolbar and offset through the setters. The layout listener is
 * attached in onResume and detached in onPause, so it reacts only while the fragment is resumed.
 * The home button is mapped to the activity's back action.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.netcosports.andjdm.R
import org.koin.android.ext.android.inject
import app.prefs.PreferenceStore
import app.viewutils.setMinHeightBelowLayout

open class ToolbarFragment : Fragment() {

    private var coordinatorLayout: CoordinatorLayout? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null

    /**
     * Updated through setVerticalOffset. Only a positive value enables the height adjustment.
     */
    private var verticalOffset = 0

    private val layoutChangeListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (hasScrollOffset() && view.height != oldBottom - oldTop) {
                updateCollapsingLayout()
            }
        }

    private val injectedService: PreferenceStore by inject()

    /**
     * Resolved once, on first access. If it is read before the fragment is attached to an
     * AppCompatActivity, the cached value stays null for the fragment's lifetime.
     */
    val actionBar by lazy {
        (activity as? AppCompatActivity)?.supportActionBar
    }

    @DrawableRes
    open val actionBarBackgroundRes: Int = R.drawable.custom_action_bar_background

    private fun hasScrollOffset() = verticalOffset > 0

    private fun updateCollapsingLayout() {
        // Does nothing until both the coordinator layout and the collapsing toolbar have been set.
        coordinatorLayout?.let { cl ->
            collapsingToolbar?.let { toolbar ->
                cl.setMinHeightBelowLayout(toolbar, verticalOffset)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        coordinatorLayout?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onResume() {
        super.onResume()
        coordinatorLayout?.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opting into the options menu is what lets onOptionsItemSelected receive the home button.
        setHasOptionsMenu(true)
    }

    fun getVerticalOffset(): Int = verticalOffset

    fun setVerticalOffset(verticalOffset: Int) {
        this.verticalOffset = verticalOffset
    }

    fun setCoordinatorLayout(coordinatorLayout: CoordinatorLayout?) {
        this.coordinatorLayout = coordinatorLayout
    }

    fun setCollapsingToolbar(collapsingToolbar: CollapsingToolbarLayout?) {
        this.collapsingToolbar = collapsingToolbar
    }

    fun setActionBarTitle(title: String?) {
        actionBar?.setTitle(title)
    }

    fun configureToolbar(title: String?) {
        actionBar?.run {
            // The background is applied before the bar is shown. Home-as-up is enabled so the home
            // id reaches onOptionsItemSelected.
            applyActionBarBackground()
            setTitle(title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            show()
        }
    }

    open fun applyActionBarBackground() {
        context?.run {
            actionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, actionBarBackgroundRes))
        }
    }

    /** Hides the action bar (the screen draws its own header). */
    fun hideActionBar() = setActionBarVisible(false)

    fun setActionBarVisible(isVisible: Boolean) {
        if (isVisible) {
            actionBar?.show()
        } else {
            actionBar?.hide()
        }
    }

    companion object
}
