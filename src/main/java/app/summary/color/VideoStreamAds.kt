/*
 * Extension functions on VideoStreamDto that build its ad request and find the schedule entry
 * airing now. applyCurrentSchedule copies that entry's images, dates and label onto the stream.
 * getRemainingMillis and isOnAir then read the endDate it sets, so their answers depend on it
 * having run.
 */
package app.summary.color

import app.ads.AdsRequest
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.cds.ChannelScheduleContentDto
import app.time2.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit

fun VideoStreamDto.buildAdsRequest(
    videoAdsBaseUrl: String,
    shouldShowPauseAds: Boolean,
    anonymousId: String,
    customTargeting: Map<String, String>,
    customAdsParams: Map<String, String>,
): AdsRequest {
    // A missing ad context or key gives an empty string, not null.
    val adUnitMobile = adContext?.get("ad_unit_mobile").orEmpty()

    val targeting = hashMapOf(
        "studio" to source,
        "ad_unit_mobile" to adUnitMobile,
    ).apply {
        // Later puts win on duplicate keys, so custom ad params override custom targeting, which
        // overrides studio and ad_unit_mobile.
        putAll(customTargeting)
        putAll(customAdsParams)
    }

    return AdsRequest(
        url = videoAdsBaseUrl,
        queryParams = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString(),
        paramsMap = targeting,
        shouldShowPauseAds = shouldShowPauseAds,
        anonymousId = anonymousId
    )
}

fun VideoStreamDto.getCurrentSchedule(): ChannelScheduleContentDto? {
    val now = Date()
    return schedule?.firstOrNull { DateUtils.isBetween(now, it.dateStart, it.dateEnd) }
}

fun VideoStreamDto.getRemainingMillis(): Long {
    // A null from timeUntil falls back to two minutes, and an end already passed gives 0.
    val defaultRemaining = TimeUnit.MINUTES.toMillis(2)
    val endMs = DateUtils.timeUntil(endDate) ?: defaultRemaining
    return if (endMs < 0) 0L else endMs
}

fun VideoStreamDto.isOnAir(): Boolean {
    return schedule?.any { endDate == it.dateStart } ?: false
}

fun VideoStreamDto.applyCurrentSchedule() {
    val schedule = getCurrentSchedule()

    // With no current entry, all four fields are set to null.
    directImages = schedule?.seriesImage
    startDate = schedule?.dateStart
    endDate = schedule?.dateEnd
    directLabel = schedule?.serieTitle ?: schedule?.episodeTitle
}
