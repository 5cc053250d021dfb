package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.multicontent.state.ContentListState

/**
 * Items count as the same only when fully equal. Contents are compared by id alone.
 */
class FeedDiffCallback : DiffUtil.ItemCallback<ContentListState>() {
    override fun areItemsTheSame(oldItem: ContentListState, newItem: ContentListState): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: ContentListState, newItem: ContentListState): Boolean = oldItem.id == newItem.id
}
