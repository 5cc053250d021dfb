package app.dto

import app.util.putIfNotBlank
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Base class for show DTOs
 *
 * @param seasons the seasons
 * @param obdeTro the parental rating
 * @param channelLogoUrl the channel logo url
 * @param genres the genres
 * @param castDetailsDto the cast details
 * @param duration the duration
 * @param releaseYear the release year
 * @param showCaseImage the showcase image with ratios
 * @param relatedContents the related contents
 * @param advertisement the advertisement
 */
abstract class ShowDto(
    open val seasons: ContentListDto? = null,
    open val obdeTro: String? = null,
    open val channelLogoUrl: String? = null,
    open val genres: List<String>? = null,
    open val castDetailsDto: CastDetailsDto? = null,
    open val duration: Long? = null,
    open val releaseYear: String? = null,
    open val showCaseImage: List<RatioImageDto>? = null,
    open val relatedContents: ContentListDto? = null,
    open val advertisement: ContentListDto? = null
) : ContentDto() {

    /**
     * Passes the map to ContentDto.fromMap, ignores its result and always returns null.
     */
    override fun fromMap(map: Map<Any, Any?>): ShowDto? {
        super.fromMap(map)
        return null
    }

    /**
     * Returns the duration in milliseconds
     */
    fun getDurationMillis(): Long {
        // A missing duration is reported as 0.
        return duration ?: 0
    }

    /**
     * Returns the show analytics properties
     */
    override fun getAnalyticsProperties(): Map<TrackingProperties, String?> {
        // Adds SHOW_NAME from label through putIfNotBlank, on top of the inherited properties.
        val properties = super.getAnalyticsProperties().toMutableMap()
        properties.putIfNotBlank(TrackingProperties.SHOW_NAME, label)
        return properties
    }

    /**
     * Base fields are written first, so any ShowDto key equal to an inherited key overwrites it.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        super.toMap(map)
        with(map) {
            // Keys are property names, so renaming a property changes its map key; null values are
            // still stored under their key.
            put(ShowDto::seasons.name, seasons)
            put(ShowDto::obdeTro.name, obdeTro)
            put(ShowDto::channelLogoUrl.name, channelLogoUrl)
            put(ShowDto::genres.name, genres)
            put(ShowDto::duration.name, duration)
            put(ShowDto::releaseYear.name, releaseYear)
            put(ShowDto::castDetailsDto.name, castDetailsDto)
            put(ShowDto::showCaseImage.name, showCaseImage)
            put(ShowDto::relatedContents.name, relatedContents)
            put(ShowDto::advertisement.name, advertisement)
        }
    }
}
