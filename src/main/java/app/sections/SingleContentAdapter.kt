/*
 * An adapter that shows at most one row, built from one ContentDto by mapToItem.
 */
package app.sections

import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder

abstract class SingleContentAdapter : RecyclerView.Adapter<ResourcesViewHolder>() {

    var item: Any? = null
        private set

    /**
     * There is one row when the mapped item is not null; otherwise there are none.
     */
    override fun getItemCount(): Int = if (item != null) 1 else 0

    abstract fun mapToItem(contentDto: ContentDto?): Any?

    fun bindContent(dto: ContentDto?) {
        // Each call replaces the item, so a null mapping removes the row.
        item = mapToItem(dto)
        notifyDataSetChanged()
    }

    companion object
}
