package multicontent

import app.itemclick.toItemType
import com.sydarix.qub.common.media.dto.InterestDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData

/**
 * The interest's name becomes the label, and contentId is the caller-given source id, not the
 * interest's own id.
 */
@Suppress("LongParameterList")
fun InterestDto.toMultiContentData(sourceContentId: String?): MultiContentData =
    MultiContentData(
        id = id,
        slug = slug,
        label = name,
        contentId = sourceContentId,
        itemType = typology.toItemType()
    )
