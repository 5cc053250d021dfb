/*
 * Holds one incentive row and writes a message string into its bound text view.
 */
package app.incentive

import androidx.recyclerview.widget.RecyclerView
import ui.binding.IncentiveItemBinding

internal class IncentiveMessageViewHolder(binding: IncentiveItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private val textView = binding.itemIncentiveTextView

    fun showText(text: String) {
        textView.text = text
    }
}
