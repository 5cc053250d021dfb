/*
 * Shows speaker items in a RecyclerView, each row being an image and a text inflated from one
 * layout. Rows are built in onCreateViewHolder and filled by SpeakerViewHolder.bind, and each tap
 * is passed to the listener given at construction. updateItems swaps in a whole new list and
 * redraws every row.
 */
package app.speakers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.media.speaker.SpeakerItem
import ui.binding.ImageTextBinding
import androidx.viewbinding.ViewBindings

class SpeakerMenuAdapter(
    items: List<SpeakerItem>,
    private val onClickListener: SpeakerMenuItemListener
) : RecyclerView.Adapter<SpeakerViewHolder>() {

    private var items: List<SpeakerItem> = items

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(viewHolder: SpeakerViewHolder, position: Int) {
        val speakerItem = items[position]
        viewHolder.bind(speakerItem)
        // The click handler is set again on every bind, so a recycled row reports the item now at
        // its position, not the one it was first bound to.
        viewHolder.itemView.setOnClickListener { onSpeakerMenuItemClick(speakerItem, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_speaker_menu, parent, false)
        // Required child views are looked up; the first missing one is reported by its resource name
        var missingId = R.id.speakerMenuItemImageView
        val imageView = ViewBindings.findChildViewById(view, R.id.speakerMenuItemImageView) as ImageView?
        if (imageView != null) {
            missingId = R.id.speakerMenuItemTextView
            val textView = ViewBindings.findChildViewById(view, R.id.speakerMenuItemTextView) as TextView?
            if (textView != null) {
                // The layout root must be a ConstraintLayout, since any other root fails this cast
                // with a ClassCastException.
                val binding = ImageTextBinding(imageView, textView, view as ConstraintLayout)
                return SpeakerViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    private fun onSpeakerMenuItemClick(speakerMenuItem: SpeakerItem, view: View) {
        onClickListener.onSpeakerSelected(speakerMenuItem)
    }



    fun updateItems(items: List<SpeakerItem>) {
        this.items = items
        // No diff is computed between the old and new lists, so every visible row is rebound.
        notifyDataSetChanged()
    }

}
