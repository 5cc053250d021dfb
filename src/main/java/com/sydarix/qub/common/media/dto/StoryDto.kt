/*
 * Models a story (article) read from and written to an untyped key-value map, and builds its
 * analytics properties. fromMap reads each story field from the map after the parent class has
 * read its own, and returns a new instance built from those values and linked to this one through
 * withBase. toMap writes the same keys in the other direction, so a map from toMap can be fed back
 * into fromMap. Equality and hashing use contentId alone, and the analytics map extends the one
 * built by the parent class.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.util.putIfNotBlank
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import java.text.SimpleDateFormat
import java.util.TimeZone

@Keep
data class StoryDto(
    val type: String? = null,
    val content: String? = null,
    val state: String? = null,
    val authoringInfo: String? = null,
    val authors: List<String>? = null,
    val smallHeadline: String? = null,
    val headline: String? = null,
    val lead: String? = null,
    val strapline: String? = null,
    val subHeadline: String? = null,
    val webBodyContent: String? = null,
    val mobileBodyContent: String? = null,
    val lastUpdateDate: Long? = null,
    val categories: Map<String, List<String>>? = null,
    val qubContexts: List<String> = emptyList(),
    override val typology: TypologyEnum = TypologyEnum.STORY,
    val subTypology: StorySubTypologyEnum = StorySubTypologyEnum.STORY,
    val contentUrl: String? = null,
    val externalUrl: String? = null,
    val hasMainVideo: Boolean? = null,
) : ContentDto() {

    /**
     * Keys of the categories map that getAnalyticsProperties reads, where it writes them as the
     * same string literals.
     */
    companion object {
        const val STORY_PRIMARY_CATEGORY_ATTRIBUTE = "primaire"
        const val STORY_SECONDARY_CATEGORY_ATTRIBUTE = "secondaire"
    }

    /**
     * Empty string by default rather than null.
     */
    override var parentAlias: String? = ""

    fun getMainPhotos(): List<RatioImageDto>? {
        return mainImages
    }

    fun getSecondaryPhotos(): List<RatioImageDto>? {
        return subImages
    }

    /**
     * Always ARTICLE, whatever typology or subTypology hold.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.ARTICLE

    /**
     * Constructor values are read-only, so the map's values come back in a new StoryDto rather
     * than in this one.
     */
    override fun fromMap(map: Map<Any, Any?>): StoryDto {
        super.fromMap(map)

        val type = map["type"]?.toString()
        val content = map["content"]?.toString()
        val state = map["state"]?.toString()
        val authoringInfo = map["authoringInfo"]?.toString()
        // The cast checks only that the value is a List, not the type of its elements.
        val authors: List<String>? = map["authors"] as? List<String>
        val smallHeadline = map["smallHeadline"]?.toString()
        val headline = map["headline"]?.toString()
        val lead = map["lead"]?.toString()
        val strapline = map["strapline"]?.toString()
        val subHeadline = map["subHeadline"]?.toString()
        val webBodyContent = map["webBodyContent"]?.toString()
        val mobileBodyContent = map["mobileBodyContent"]?.toString()
        // A numeric string such as "1700000000000" parses, and any other non-null text throws
        // NumberFormatException.
        val lastUpdateDate = map["lastUpdateDate"]?.toString()?.toLong()
        val categories = map["categories"] as? Map<String, List<String>>
        val qubContexts = (map["qubContexts"] as? List<String>)
        // A missing key gives the text "null", which valueOf rejects, so it falls back to STORY.
        // Matching is case-sensitive: "COLUMN" gives COLUMN, and "column" gives STORY.
        val subTypology: StorySubTypologyEnum = try {
            StorySubTypologyEnum.valueOf(map["subTypology"].toString())
        } catch (e: IllegalArgumentException) {
            null
        } ?: StorySubTypologyEnum.STORY
        val contentUrl = map["contentUrl"]?.toString()
        val externalUrl = map["externalUrl"]?.toString()
        val hasMainVideo =  map["hasMainVideo"] as? Boolean

        return StoryDto(
            type = type,
            content = content,
            state = state,
            authoringInfo = authoringInfo,
            authors = authors,
            smallHeadline = smallHeadline,
            headline = headline,
            lead = lead,
            strapline = strapline,
            subHeadline = subHeadline,
            webBodyContent = webBodyContent,
            mobileBodyContent = mobileBodyContent,
            lastUpdateDate = lastUpdateDate,
            categories = categories,
            qubContexts = qubContexts ?: emptyList(),
            subTypology = subTypology,
            contentUrl = contentUrl,
            externalUrl = externalUrl,
            hasMainVideo = hasMainVideo,
        ).withBase(this) as StoryDto
    }

    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        map["type"] = type
        map["content"] = content
        map["state"] = state
        map["authoringInfo"] = authoringInfo
        map["authors"] = authors
        map["smallHeadline"] = smallHeadline
        map["headline"] = headline
        map["lead"] = lead
        map["strapline"] = strapline
        map["subHeadline"] = subHeadline
        map["webBodyContent"] = webBodyContent
        map["mobileBodyContent"] = mobileBodyContent
        map["lastUpdateDate"] = lastUpdateDate
        map["categories"] = categories
        map["qubContexts"] = qubContexts
        // Writes value, which equals the constant's name for every constant, so the valueOf call
        // in fromMap reads it back.
        map["subTypology"] = subTypology.value
        map["contentUrl"] = contentUrl
        map["externalUrl"] = externalUrl
        map["hasMainVideo"] = hasMainVideo
    }

    /**
     * Formats epoch milliseconds as UTC ISO-8601 text, for example 0 gives
     * "1970-01-01T00:00:00.000Z". A new formatter is made on each call.
     */
    private fun dateStringFrom(dateLong: Long): String {
        val simpleDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        simpleDate.timeZone = TimeZone.getTimeZone("GMT")
        return simpleDate.format(dateLong)
    }
    /**
     * Two stories with the same contentId are equal even if their other fields differ, so sets and
     * map keys keep only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StoryDto) {
            return false
        }
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    /**
     * Starts from the parent's properties, and the puts below replace any keys they share with
     * them.
     */
    override fun getAnalyticsProperties(): Map<TrackingProperties, String?> {
        // joinToString uses ", ", so ["A","B"] gives "A, B". A missing category gives "".
        val primaryCategory = categories?.get("primaire")?.joinToString() ?: ""
        val secondaryCategory = categories?.get("secondaire")?.joinToString() ?: ""
        val properties = super.getAnalyticsProperties().toMutableMap()
        // Uses STORY's name even when the typology field holds another value.
        properties.putIfNotBlank(TrackingProperties.TYPOLOGY, TypologyEnum.STORY.name)
        properties.putIfNotBlank(TrackingProperties.SOURCE_TYPE, TrackingSourceType.SOURCE_TYPE_CONTENT.value)
        properties.putIfNotBlank(TrackingProperties.TITLE, headline)
        properties.putIfNotBlank(TrackingProperties.PRIMARY_CATEGORY, primaryCategory)
        properties.putIfNotBlank(TrackingProperties.SECONDARY_CATEGORY, secondaryCategory)
        properties.putIfNotBlank(TrackingProperties.PUBLISH_DATE, getPublicationDate())
        properties.putIfNotBlank(TrackingProperties.HEADLINE, smallHeadline)
        properties.putIfNotBlank(TrackingProperties.AUTHOR, authors?.joinToString() ?: "")
        // A null lastUpdateDate is formatted as 0, giving "1970-01-01T00:00:00.000Z".
        properties.putIfNotBlank(TrackingProperties.UPDATE_DATE, dateStringFrom(lastUpdateDate ?: 0L))
        properties.putIfNotBlank(TrackingProperties.SOURCE_CONTENT_ID, id)
        properties.putIfNotBlank(TrackingProperties.ORIGIN_SYSTEM_ID, sourceReference?.id)
        properties.putIfNotBlank(TrackingProperties.ARTICLE_SOURCE, sourceReference?.name)
        properties.putIfNotBlank(TrackingProperties.NAME, "Page Article")
        properties.putIfNotBlank(TrackingProperties.CONTENT_PERMISSION, permissionGroups.toString())

        return properties
    }
    /**
     * Gives the inherited activationDate, or "" when it is null.
     */
    fun getPublicationDate(): String {
        return activationDate ?: ""
    }
}
