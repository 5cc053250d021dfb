/*
 * Builds a lighter StoryDto from a story presentation entity and returns null unless its typology
 * is STORY. Label maps to smallHeadline and secondaryLabel maps to strapline. Missing texts become
 * empty strings. The remaining shared fields come from fillPresentationEntity.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.StoryPresentationEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import app.time.secondsToMillis

fun StoryPresentationEntity.toStoryDto(): StoryDto? {
    // Any typology other than STORY yields null instead of a DTO.
    if (typology != EntityTypology.STORY) return null

    val c = StoryDto(
        smallHeadline = this.label ?: "",
        headline = this.headline ?: "",
        strapline = this.secondaryLabel ?: "",
        lastUpdateDate = lastUpdateDate?.epochSecond.secondsToMillis(),
        categories = categories,
        qubContexts = qubContexts?.map { it.name } ?: emptyList(),
        subTypology = subTypology?.name?.let {
            // A subtypology name with no StorySubTypologyEnum constant becomes null, and the
            // fallback below makes it STORY.
            try {
                StorySubTypologyEnum.valueOf(it)
            } catch (ignored: IllegalArgumentException) {
                null
            }
        } ?: StorySubTypologyEnum.STORY,
        externalUrl = externalUrl,
        hasMainVideo = hasMainVideo
    )

    // Shared presentation fields are filled into the DTO before it is returned.
    fillPresentationEntity(this, c)
    return c
}
