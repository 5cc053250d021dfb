package app.feed2

import androidx.recyclerview.widget.DiffUtil
import app.multicontent.state.ContentListState

/**
 * Items count as the same when their ids match. Contents are the same only when fully equal.
 */
class FeedDiffCallback : DiffUtil.ItemCallback<ContentListState>() {
    override fun areItemsTheSame(oldItem: ContentListState, newItem: ContentListState): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: ContentListState, newItem: ContentListState): Boolean = oldItem == newItem
}
