/*
 * Keeps the category title view and the see-all button of one header row, so the search adapter
 * can set the text and the click without looking the views up again.
 */
package com.sydarix.qub.toolbox.search.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemSearchCategoryHeaderBinding

/** Header of a search result category: its title and the "see all" button. */
class SectionHeaderViewHolder(binding: ItemSearchCategoryHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    val titleTextView: TextView = binding.titleTextView
    val seeAllView: View = binding.seeAllButton
}
