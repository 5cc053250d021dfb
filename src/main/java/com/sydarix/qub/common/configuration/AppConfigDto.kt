/*
 * Holds the app's remote configuration as one immutable Moshi-mapped value: help and store links,
 * content slugs, refresh durations, auth maps and feature flags. Every property has a default, so
 * an instance can be built with any subset of values, and blank strings then stand for absent
 * ones. hasRequiredFields is the single check on whether the config is usable.
 */
package com.sydarix.qub.common.configuration

import com.squareup.moshi.Json
import java.util.HashMap

/**
 * The defaults work out to 5 minutes for contentRefDurationMs, 1 hour for contentRefreshDurationMs
 * and 24 hours for image cache invalidation. dbUpdate is read from the JSON key "DBUpdate" rather
 * than its property name.
 */
data class AppConfigDto(
    val appId: String = "",
    val helpCenterUrl: String = "",
    val helpCenterMusicUrl: String = "",
    val privacyPolicyUrl: String = "",
    val storeUrl: String = "",
    val tvaPlusStoreUrl: String = "",
    val termsOfUseUrl: String = "",
    val videotronHelpUrl: String = "",
    val newsletterUrl: String = "",
    val rewardUrl: String = "",
    val facebookUrl: String = "",
    val instagramUrl: String = "",
    val phoneNumber: String = "",
    val emailAddress: String = "",
    val scheduleUrl: String = "",
    val radioScheduleUrl: String = "",
    val adventCalendarUrl: String = "",
    val moviesSlug: String = "",
    val radioLiveSlug: String = "",
    val livesSlug: String = "",
    val liveChannelSlug: String = "",
    val liveChannelName: String = "",
    val vodSlug: String = "",
    val showsSlug: String = "",
    val sectionSlug: String = "",
    val regionSlug: String = "",
    val baladosSlug: String = "",
    val videosSlug: String = "",
    val sportSlug: String = "",
    val seriesSlug: String = "",
    val categoriesSlug: String = "",
    val contestSlug: String = "",
    val specialSlugs: List<String> = emptyList(),
    val moreMenuEmissionsSlug: String = "",
    val moreMenuFilmsSlug: String = "",
    val moreMenuSportsSlug: String = "",
    val moreMenuConcoursSlug: String = "",
    val resumePlayingSlug: String = "",
    val sponsorsTitle: String = "",
    val storyUrl: String = "",
    val storyTestUrl: String = "",
    val resultsUrl: String = "",
    val url: String = "",
    val accountUrl: String = "",
    val internalLinks: Map<String, String> = HashMap(),
    val pageMarketingMusicSlug: String = "",
    val contentRefDurationMs: Long = 300000,
    val contentRefreshDurationMs: Long = 3600000,
    val imageCacheInvalidationDurationHour: Int = 24,
    val webAuth: Map<String, String> = HashMap(),
    val webTestAuth: Map<String, String> = HashMap(),
    @Json(name = "DBUpdate") val dbUpdate: Boolean = false,
    val hideSources: List<String> = emptyList(),
    val notificationTopics: List<String> = emptyList(),
    val appProfileIdentifier: String = "",
    val tenant: String = "",
    // allow source to use redirection.
    val allowSourceRedirection: Boolean = true,
    val maxAccountProfiles: Int = 0,
    val unlockLink: String = "",
    val concurrentPlaybackChannel: String = "",
    val concurrentPlaybackPermissions: List<String> = emptyList()
) {

    // Returns true only when appId, helpCenterUrl, privacyPolicyUrl, storeUrl, termsOfUseUrl and
    // tenant all hold a non-whitespace character. A default-built instance fails, because its
    // appId is "".
    fun hasRequiredFields(): Boolean {
        // isNotBlank rejects both "" and whitespace such as "  ", and the chain stops at the first
        // blank field.
        return appId.isNotBlank()
                && helpCenterUrl.isNotBlank()
                && privacyPolicyUrl.isNotBlank()
                && storeUrl.isNotBlank()
                && termsOfUseUrl.isNotBlank()
                && tenant.isNotBlank()

    }

}
