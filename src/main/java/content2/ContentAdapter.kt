/*
 * Content adapter whose mapping always returns null, so the base class reports zero rows; it can
 * still create empty view holders on request and binds nothing into them.
 */
package content2

import android.view.ViewGroup
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourcesViewHolder
import image.blur.EmptyViewHolder

class ContentAdapter constructor() : BaseContentAdapter() {
    override fun mapContent(contentDto: ContentDto?): Any? {
        return null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResourcesViewHolder {
        return EmptyViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ResourcesViewHolder,
        position: Int
    ) {

    }
}
