/*
 * Turns a StoryEntity into a StoryDto, or null when the entity is not a story. Before building the
 * DTO it derives the timestamp in milliseconds, display names for authors, authoring text without
 * HTML, context names and a sub-typology. Shared content fields and images are set after
 * construction, so the order of the apply steps matters.
 */
package app.mapping

import app.dto.ExtraData
import app.time.secondsToMillis
import app.util.stripHtmlTags
import com.sydarix.pfu.mobile.service.v2.model.Author
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.StoryEntity
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum

/**
 * A null list gives null. Null authors are dropped, as are authors with an empty first name and a
 * null last name; e.g. first "" and last "Doe" gives "Doe".
 */
fun mapAuthors(authors: List<Author?>?) : List<String>? {
    return authors?.mapNotNull { author ->
        author?.takeIf { !it.firstName.isNullOrEmpty() || it.lastName != null }?.toDisplayName()
    }
}

// "first last" when a first name is present, otherwise the last name alone
fun Author.toDisplayName(): String {
    return if(!this.firstName.isNullOrEmpty()) {
        "${this.firstName} ${this.lastName}"
    } else {
        // Safe only for authors kept by mapAuthors; called directly with no first name and a null
        // last name, it throws.
        this.lastName!!
    }
}

@JvmName("toStoryDto")
fun StoryEntity.toStoryDto(extraData: ExtraData): StoryDto? {
    // Any typology other than STORY yields null, so callers must handle a null result.
    if (this.typology != EntityTypology.STORY) {
        return null
    }

    // Built from whole epoch seconds, so any fraction of a second in lastUpdateDate is lost.
    val lastUpdateMillis = this.lastUpdateDate?.epochSecond.secondsToMillis()
    val authorNames = mapAuthors(this.authors)
    val authoringText = this.authoringInfo?.stripHtmlTags()
    // A null context list becomes empty, whereas missing authors stay null.
    val qubContextNames = this.qubContexts?.map { it.name } ?: emptyList()

    // Matches by enum constant name; a null or unknown name, which makes valueOf throw
    // IllegalArgumentException, falls back to STORY.
    val storySubTypologyEnum = this.subTypology?.name?.let { subTypoName ->
        try {
            StorySubTypologyEnum.valueOf(subTypoName)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: StorySubTypologyEnum.STORY

    val storyDto = StoryDto(
        authoringInfo = authoringText,
        authors = authorNames,
        smallHeadline = this.smallHeadline ?: "",
        headline = this.headline ?: "",
        lead = this.lead ?: "",
        strapline = this.strapline ?: "",
        subHeadline = this.subHeadline ?: "",
        webBodyContent = this.webBodyContent,
        mobileBodyContent = this.mobileBodyContent,
        lastUpdateDate = lastUpdateMillis,
        categories = this.categories,
        qubContexts = qubContextNames,
        subTypology = storySubTypologyEnum,
        contentUrl = this.contentUrl,
        externalUrl = this.externalUrl
    ).apply {
        // Shared entity fields are filled first, then the main and secondary photos, which stay
        // null when the photo is missing.
        ContentDtoMapper.populateEntityDto(this@toStoryDto, this, extraData)
        this.mainImages = this@toStoryDto.mainPhoto?.toRatioImages()
        this.subImages = this@toStoryDto.secondaryPhoto?.toRatioImages()
    }

    return storyDto
}
