/*
 * Adapter for a RecyclerView of more-menu entries, each row holding an image and a text. It starts
 * with maxNumberOfItems entries made by createMoreMenuItem, and updateItems later swaps in a whole
 * new list. onCreateViewHolder binds the row views by hand, and onBindViewHolder fills them and
 * routes taps to the listener.
 */
package app.moremenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import ui.binding.ImageTextItemBinding
import androidx.viewbinding.ViewBindings

class MoreMenuAdapter(
    private val context: Context?,
    maxNumberOfItems: Int,
    private val moreMenuItemOnClickListener: MoreMenuItemListener
) :
    RecyclerView.Adapter<MoreMenuViewHolder>() {

    private var items: List<MoreMenuItem> = List(maxNumberOfItems) { createMoreMenuItem() }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MoreMenuViewHolder, position: Int) {
        // Despite its name this holds the MoreMenuItem. The click listener is reset on each bind,
        // so a recycled row reports its current item.
        val context = items[position]
        holder.bind(context)
        holder.itemView.setOnClickListener {
            moreMenuItemOnClickListener.onMenuItemClick(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMenuViewHolder {
        val view = LayoutInflater
            .from(context).inflate(
                R.layout.item_more_menu,
                parent,
                false
            )
        // Look up the item's child views; the first missing one is reported by its resource name
        var missingViewId = R.id.moreMenuItemImageView
        val imageView = ViewBindings.findChildViewById(view, R.id.moreMenuItemImageView) as ImageView?
        if (imageView != null) {
            missingViewId = R.id.moreMenuItemTextView
            val textView = ViewBindings.findChildViewById(view, R.id.moreMenuItemTextView) as TextView?
            if (textView != null) {
                // The root of item_more_menu must be a ConstraintLayout, or this cast throws.
                val binding = ImageTextItemBinding(imageView, textView, view as ConstraintLayout)

                return MoreMenuViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The new list may have any size. notifyDataSetChanged rebinds every row because no diff is
     * computed.
     */
    fun updateItems(items: List<MoreMenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }
}
