/*
 * Shows a list of incentive message strings in a RecyclerView, one item per string. Each row is
 * built from item_incentive_text and wrapped in an IncentiveItemBinding. The view holder then puts
 * the string for that position into the row's text view.
 */
package app.incentive

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.IncentiveItemBinding
import com.netcosports.andjdm.R
import androidx.viewbinding.ViewBindings

internal class IncentiveMessageAdapter(private val messages: List<String>) :
    RecyclerView.Adapter<IncentiveMessageViewHolder>() {

    override fun onBindViewHolder(holder: IncentiveMessageViewHolder, position: Int) {
        holder.showText(messages[position])
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IncentiveMessageViewHolder {
        // Views are looked up by hand rather than through a generated inflate. The image view is
        // only checked for presence; only the text view and the root go into the binding. The root
        // is cast to ConstraintLayout.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_incentive_text, parent, false)
        // Both child views are required; report the first one that is missing
        var missingId = R.id.itemIncentiveImageView
        if ((ViewBindings.findChildViewById(view, R.id.itemIncentiveImageView) as ImageView?) != null) {
            missingId = R.id.itemIncentiveTextView
            val textView = ViewBindings.findChildViewById(view, R.id.itemIncentiveTextView) as TextView?
            if (textView != null) {
                return IncentiveMessageViewHolder(
                    IncentiveItemBinding(textView, view as ConstraintLayout)
                )
            }
        }
        // missingId holds the image view ID if that lookup failed, otherwise the text view ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
