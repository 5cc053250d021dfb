package app.ads

import at.AdsRequest2

/**
 * The video ad request of an on-demand video or a stream: the ads base [url], the cache buster
 * ([queryParams], epoch seconds), the targeting parameters, whether pause ads may show and the
 * anonymous user id. The player reads it as an [AdsRequest2]: the base url is its ad tag and the
 * targeting parameters are its custom parameters.
 */
data class AdsRequest(
    val url: String,
    val queryParams: String,
    val paramsMap: Map<String, String>,
    val shouldShowPauseAds: Boolean,
    val anonymousId: String,
) : AdsRequest2(adTagUrl = url, customParams = HashMap(paramsMap))
