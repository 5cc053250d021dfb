/*
 * Maps a story presentation from the server model into the app's StoryDto card, then adds the
 * shared presentation fields.
 */
package app.mapping

import app.dto.ExtraData
import app.time.secondsToMillis
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.StoryPresentationEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum

/**
 * The card form of a story; null for any typology other than STORY. A presentation has no body:
 * its label and secondary label stand in for the small headline and the strapline.
 */
fun StoryPresentationEntity.toStoryPresentationDto(extraData: ExtraData?): StoryDto? {
    if (typology != EntityTypology.STORY) return null

    // The sub-typology is matched by constant name. A null sub-typology, or a name
    // StorySubTypologyEnum lacks (which makes valueOf throw IllegalArgumentException), both fall
    // back to STORY.
    val subTypologyEnum = subTypology?.name?.let { name ->
        try {
            StorySubTypologyEnum.valueOf(name)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: StorySubTypologyEnum.STORY

    return StoryDto(
        smallHeadline = label ?: "",
        headline = headline ?: "",
        strapline = secondaryLabel ?: "",
        lastUpdateDate = lastUpdateDate?.epochSecond.secondsToMillis(),
        categories = categories,
        qubContexts = qubContexts?.map { it.name } ?: emptyList(),
        subTypology = subTypologyEnum,
        externalUrl = externalUrl,
        hasMainVideo = hasMainVideo
    ).also {
        // Runs on the built DTO, so the shared presentation fields are filled after the
        // story-specific ones given to the constructor.
        populateContentDto(this, it, extraData)
    }
}
