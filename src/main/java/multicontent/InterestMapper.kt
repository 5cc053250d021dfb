/*
 * Converts an interest into carousel data. It copies the interest's id, slug and name, records the
 * content it was clicked from, and derives the item type from its typology.
 */
package multicontent

import app.itemclick.toItemType
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

@Suppress("LongParameterList")
fun InterestDto.toMultiContentData(sourceContentId: String?): MultiContentData =
    MultiContentData(
        contentId = id,
        slug = slug,
        title = name,
        clickedContentId = sourceContentId,
        type = typology.toItemType()
    )
