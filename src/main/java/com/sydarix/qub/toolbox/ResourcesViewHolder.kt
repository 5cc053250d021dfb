/*
 * ViewHolder base that caches the item view's Resources and makes subclasses bind a possibly null
 * item at its position.
 */
package com.sydarix.qub.toolbox

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ResourcesViewHolder(itemParentView: View) : RecyclerView.ViewHolder(itemParentView) {

  val resources: Resources = itemParentView.resources

  abstract fun bind(item: Any?, itemPosition: Int)
}
