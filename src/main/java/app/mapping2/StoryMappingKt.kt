/*
 * Maps a StoryEntity to a StoryDto and returns null unless its typology is STORY. Author names are
 * joined from first and last names. Missing text fields become empty strings, and authoringInfo
 * has its HTML tags stripped. The subtypology falls back to STORY. Shared fields come from
 * fillCommonFields, and the main and secondary photos are then mapped into ratio images.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.Author
import com.sydarix.pfu.content_delivery_service.v1.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.StoryEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import app.util.stripHtmlTags
import app.time.secondsToMillis

/**
 * A null list gives null, and null authors are dropped from the result.
 */
fun List<Author?>?.authorNames(): List<String>? {
    return this?.mapNotNull { it?.let { it.authorName() } }
}

/**
 * With a non-empty firstName the result is "first last", for example "Ana" and "Roy" give "Ana
 * Roy". Otherwise only lastName is used, and it must be non-null or the call throws.
 */
fun Author.authorName(): String {
    return if (!this.firstName.isNullOrEmpty()) "${this.firstName} ${this.lastName}" else this.lastName!!
}

fun StoryEntity.toStoryDto(): StoryDto? {
    // Entities of any other typology are not stories, so the caller gets null.
    if (typology != EntityTypology.STORY) return null

    val c = StoryDto(
        authoringInfo = authoringInfo?.stripHtmlTags(),
        authors = authors.authorNames(),
        smallHeadline = smallHeadline ?: "",
        headline = headline ?: "",
        lead = lead ?: "",
        strapline = strapline ?: "",
        subHeadline = subHeadline ?: "",
        webBodyContent = webBodyContent,
        mobileBodyContent = mobileBodyContent,
        lastUpdateDate = lastUpdateDate?.epochSecond.secondsToMillis(),
        categories = categories,
        qubContexts = qubContexts?.map { it.name } ?: emptyList(),
        subTypology = subTypology?.name?.let {
            // An unknown subtypology name turns into null here, and both null cases then default
            // to STORY.
            try {
                StorySubTypologyEnum.valueOf(it)
            } catch (ignored: IllegalArgumentException) {
                null
            }
        } ?: StorySubTypologyEnum.STORY,
        contentUrl = contentUrl,
        externalUrl = externalUrl,
    )

    // The images are assigned after fillCommonFields has run on the same DTO.
    with(c) {
        fillCommonFields(this@toStoryDto, c)
        mainImages = mainPhoto?.toRatioImageDtos()
        subImages = secondaryPhoto?.toRatioImageDtos()
    }
    return c
}
