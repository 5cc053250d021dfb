/*
 * Turns a TV channel schedule into a list of ChannelScheduleContentDto, one per entry, in the
 * order of the schedule's items. Each entry's start and end are placed in the America/Montreal
 * zone and turned into java.util.Date values through epoch milliseconds.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.TvChannelSchedule
import com.sydarix.pfu.content_delivery_service.v1.model.TvChannelScheduleEntry
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import org.threeten.bp.ZoneId
import java.util.Date

/**
 * Image fields stay null when the entry has no series image or source logo; the other fields are
 * passed through unchanged.
 */
fun TvChannelScheduleEntry.toChannelScheduleContent(): ChannelScheduleContentDto {
    return ChannelScheduleContentDto(
        webLive,
        Date(
            dateStart
                .atZone(ZoneId.of("America/Montreal"))
                .toInstant().toEpochMilli()
        ),
        Date(
            dateEnd
                .atZone(ZoneId.of("America/Montreal"))
                .toInstant().toEpochMilli()
        ),
        episodeTitle,
        episodeNumber,
        seasonNumber,
        serieTitle,
        seriesSlug,
        seriesImage?.toRatioImageDtos(),
        seriesSourceLogo?.toRatioImageDto(),
        genres
    )
}

/**
 * Every item must be non-null, since a null entry makes the map throw NullPointerException.
 */
fun TvChannelSchedule.toChannelScheduleContents(): List<ChannelScheduleContentDto> {
    return items.map { it!!.toChannelScheduleContent() }
}
