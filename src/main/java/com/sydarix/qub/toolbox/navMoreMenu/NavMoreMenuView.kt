/*
 * Builds a secondary navigation menu as a ConstraintLayout that wraps an inflated RecyclerView.
 * The compact flag is read once from XML attributes at construction. Each setItems call replaces
 * the item list and installs a fresh NavMoreItemAdapter, passing it the starting selected position
 * and the compact flag.
 */
package com.sydarix.qub.toolbox.navMoreMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.RecyclerOverlayBinding
import com.netcosports.andjdm.R
import app.navmore.NavMoreItemAdapter
import app.navmore.OnNavMoreItemClickListener
import androidx.viewbinding.ViewBindings

/**
 * Customized Secondary Nav group menu view.
 */
class NavMoreMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Inflates without attaching, then adds the view by hand, so the returned view is the layout
     * root rather than this parent; that root is then cast to ConstraintLayout.
     */
    private val binding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.nav_more_recycler_view, this, false)
        addView(view)
        val layout = view as ConstraintLayout
        // Fails at construction if the layout lacks the list id, naming the missing resource in
        // the message.
        val recyclerView = ViewBindings.findChildViewById(view, R.id.navMoreRecyclerView) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.navMoreRecyclerView)
            )
        RecyclerOverlayBinding(layout, recyclerView)
    }
    private var items: List<NavMoreItem> = emptyList()
    /**
     * Set from the first NavMoreMenuAttrs attribute; it defaults to false when the attribute is
     * absent.
     */
    private var compact = false
    private var adapter: NavMoreItemAdapter? = null

    /**
     * Zero for both default style attribute and default style resource means only the XML attrs
     * and theme supply values; the typed array is recycled after reading.
     */
    init {
        // Get attributes
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NavMoreMenuAttrs,
            COMPAT_ZERO, COMPAT_ZERO
        ).apply {
            compact = getBoolean(0, false)
        }.recycle()
    }

    /**
     * Builds a new adapter on every call rather than updating the old one, so selection state from
     * a previous adapter is dropped.
     */
    private fun setupAdapter(position: Int, itemClickListener: OnNavMoreItemClickListener) {
        adapter = NavMoreItemAdapter(
            items,
            itemClickListener,
            initialSelectedPosition = position,
            selectBackground = compact
        ).also {
            binding.recyclerView.adapter = it
        }
    }

    /**
     * Function that sets the Nav Group menu items.
     * Every element is a representation of the NavMoreItem class that includes
     * menu properties (name, icon...).
     */
    fun setItems(
        items: List<NavMoreItem>,
        position: Int,
        listener: OnNavMoreItemClickListener
    ) {
        // The list must be stored before setupAdapter runs, since the adapter is built from this
        // field.
        this.items = items
        setupAdapter(position, listener)
    }

    companion object {
        private const val COMPAT_ZERO = 0
    }

}
