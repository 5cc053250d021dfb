/*
 * Maps an instant story entity, taking the image format name from its style and converting its
 * stories.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.InstantStoryEntity
import com.sydarix.qub.common.media.dto.InstantStoryDto

internal fun InstantStoryEntity.toInstantStoryDto(extraData: ExtraData?): InstantStoryDto = InstantStoryDto(style?.sourceImageFormat?.name).also {
    fillEntityContentDto(it, extraData)
    // Stories that convert to null are dropped, and missing stories give an empty list.
    it.stories = stories?.mapNotNull { story -> story.toPresentationContentDto(extraData) } ?: emptyList()
}
