/*
 * Converts a channel's schedule from the server model into the app's program DTOs, keeping server
 * order and dropping entries that cannot be used.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.TvChannelSchedule
import com.sydarix.pfu.mobile.service.v2.model.TvChannelScheduleEntry
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import java.util.Date

/** The programs of a channel's schedule, in the server's order; null entries are left out. */
fun TvChannelSchedule.toScheduleDto(): List<ChannelScheduleContentDto> =
    items?.mapNotNull { it?.toChannelScheduleContentDto() } ?: emptyList()

/** One program; an entry without start or end is left out (null). */
fun TvChannelScheduleEntry.toChannelScheduleContentDto(): ChannelScheduleContentDto? {
    // If either time is missing, the whole entry returns null, and toScheduleDto then drops it.
    val start = dateStart ?: return null
    val end = dateEnd ?: return null
    // Start and end go from Instant to Date through epoch milliseconds, and a missing webLive
    // reads as false.
    return ChannelScheduleContentDto(
        webLive = webLive ?: false,
        dateStart = Date(start.toEpochMilli()),
        dateEnd = Date(end.toEpochMilli()),
        episodeTitle = episodeTitle,
        episodeNumber = episodeNumber,
        seasonNumber = seasonNumber,
        serieTitle = serieTitle,
        seriesSlug = seriesSlug,
        seriesImage = seriesImage?.toRatioImages(),
        seriesSourceLogo = seriesSourceLogo?.toRatioImageDto(),
        genres = genres,
    )
}
