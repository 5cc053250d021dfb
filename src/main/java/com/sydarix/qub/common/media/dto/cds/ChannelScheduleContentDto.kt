/*
 * Holds one schedule entry: a web-live flag, start and end dates, and optional episode and series
 * details.
 */
package com.sydarix.qub.common.media.dto.cds

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.RatioImageDto
import java.util.Date

/**
 * Only the flag and the two dates are required; every other field may be null.
 */
@Keep
data class ChannelScheduleContentDto(
    val webLive: Boolean,
    val dateStart: Date,
    val dateEnd: Date,
    val episodeTitle: String?,
    val episodeNumber: String?,
    val seasonNumber: String?,
    val serieTitle: String?,
    val seriesSlug: String?,
    val seriesImage: List<RatioImageDto>?,
    val seriesSourceLogo: RatioImageDto?,
    val genres: List<String>?,
)
