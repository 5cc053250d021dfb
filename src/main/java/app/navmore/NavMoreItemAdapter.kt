/*
 * Feeds a RecyclerView one row per NavMoreItem and tracks a single selected position. Each row is
 * bound with a flag saying whether it is the selected one. A click on a row moves the selection,
 * rebinds every row, and then reports the previous and new positions to the click listener. Row
 * views are looked up by id and wrapped in a DualImageItemBinding for the view holder.
 */
package app.navmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netcosports.andjdm.R
import com.netcosports.andjdm.R.id as ViewIds
import com.sydarix.qub.toolbox.navMoreMenu.NavMoreItem
import ui.binding.DualImageItemBinding

class NavMoreItemAdapter(private val items: List<NavMoreItem>, private val navMoreItemOnClickListener: OnNavMoreItemClickListener,
                         initialSelectedPosition: Int, private val selectBackground: Boolean)
    : RecyclerView.Adapter<NavMoreItemViewHolder>() {

    /**
     * An out-of-range start, such as -1 or 5 with five items, falls back to 0; an empty list also
     * gives 0, since 0 > -1.
     */
    private var selectedPosition = if (initialSelectedPosition < 0 || initialSelectedPosition > items.size - 1) 0 else initialSelectedPosition
    private var previousPosition = selectedPosition


    private val getSelectedPosition: Int
        get() = selectedPosition


    private fun createClickListener(position: Int): View.OnClickListener {
        return View.OnClickListener { view ->
            onItemClick(
                position,
                view
            )
        }
    }

    private fun onItemClick(position: Int, view: View) {
        updateSelection(position)
        // This runs after updateSelection, so previousPosition already holds the old selection;
        // clicking the row that is already selected reports the same position twice.
        navMoreItemOnClickListener.onItemClick(previousPosition, position)
    }

    private fun updateSelection(position: Int): Int {
        previousPosition = getSelectedPosition
        selectedPosition = position
        // Rebinds every row, so both the old and the new selected rows redraw with their new
        // state.
        notifyDataSetChanged()
        return getSelectedPosition
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: NavMoreItemViewHolder, position: Int) {
        holder.bind(this.items[position], getSelectedPosition == position, selectBackground)
        // A new listener is made on each bind, so it captures the position being bound.
        holder.itemView.setOnClickListener(createClickListener(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavMoreItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nav_more_menu, parent, false)
        // Tracks the id of the view being looked up, to report it if it is missing
        var missingId = ViewIds.navMoreItemMenuCheckImageView
        val checkImageView = ViewBindings.findChildViewById<ImageView>(view, ViewIds.navMoreItemMenuCheckImageView)
        // The lookups are nested, and the first one that fails leaves its id in missingId and
        // falls through to the exception below.
        if (checkImageView != null) {
            val rootLayout = view as ConstraintLayout
            missingId = ViewIds.navMoreItemMenuImageView
            val imageView = ViewBindings.findChildViewById<ImageView>(view, ViewIds.navMoreItemMenuImageView)
            if (imageView != null) {
                missingId = ViewIds.navMoreItemMenuTextView
                val textView = ViewBindings.findChildViewById<TextView>(view, ViewIds.navMoreItemMenuTextView)
                if (textView != null) {
                    // The root layout is passed twice, next to the check image, the icon image and
                    // the text view.
                    val binding = DualImageItemBinding(rootLayout, checkImageView, rootLayout, imageView, textView)
                    return NavMoreItemViewHolder(binding)
                }
            }
        }
        // The resource name of the missing id goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
