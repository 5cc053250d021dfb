package app.dto

import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.util.Date
import kotlin.math.round

/**
 * Return a [ContentDto] generated from this [SourceReferenceDto].
 * */
fun SourceReferenceDto.toContentDto(): ContentDto? {
    // Only FEED references become content; every other typology returns null.
    return when (typology) {
        TypologyEnum.FEED -> {
            FeedDto().apply {
                id = this@toContentDto.id
                slug = this@toContentDto.slug
                label = this@toContentDto.name
            }
        }
        else -> null
    }
}

/**
 * Calculate the progress percent
 *
 * @param startDate the start date
 * @param endDate the end date
 * @param currentDate the current date
 */
fun calculateProgressPercent(startDate: Date?, endDate: Date?, currentDate: Date): Int {
    // Returns -1 when either date is missing.
    return if (startDate != null && endDate != null) {
        val timeTotal = endDate.time - startDate.time
        // Example: start 0, end 200, current 50 gives 25. The result is not clamped, so dates
        // outside the range give values below 0 or above 100.
        round((currentDate.time - startDate.time).toFloat() / timeTotal * 100).toInt()
    } else {
        -1
    }
}

/**
 * Return true if there is a streamable track and false otherwise
 * */
fun hasStreamableTrack(tracks: List<MediaItem>?): Boolean {
    // A null or empty list gives false.
    return if (!tracks.isNullOrEmpty()) tracks.any { it.streamable } else return false
}
