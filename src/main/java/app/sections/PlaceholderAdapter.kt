/*
 * An adapter that never shows any row.
 */
package app.sections

import android.view.ViewGroup
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import image.blur.EmptyViewHolder

class PlaceholderAdapter : SingleContentAdapter() {

    /**
     * Because of this, bindContent always leaves item null and the item count at 0.
     */
    override fun mapToItem(contentDto: ContentDto?): Any? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcesViewHolder {
        return EmptyViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
    }
}
