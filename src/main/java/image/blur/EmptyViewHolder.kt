/*
 * Holder for rows that show nothing; bind ignores both arguments.
 */
package image.blur

import android.view.View

class EmptyViewHolder(itemView: View) :
    com.sydarix.qub.toolbox.ResourcesViewHolder(itemView) {
    override fun bind(item: Any?, index: Int) {}
}
