/*
 * Builds a MultiContentData from a source reference by copying its id, slug and name, mapping its
 * typology with toItemType, and storing the given, possibly null, sourceContentId.
 */
package app.multicontent

import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import app.itemclick.toItemType

fun SourceReferenceDto.toMultiContentData(
    sourceContentId: String?
): MultiContentData {
    return MultiContentData(
        contentId = this.id,
        slug = this.slug,
        title = this.name,
        clickedContentId = sourceContentId,
        type = this.typology.toItemType(),
    )
}
