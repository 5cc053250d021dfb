package app.ads

/**
 * The video ad request of an on-demand video: the ads base [url], the cache buster
 * ([queryParams], epoch seconds), the targeting parameters, whether pause ads may show and the
 * anonymous user id.
 */
data class AdsRequest(
    val url: String,
    val queryParams: String,
    val paramsMap: Map<String, String>,
    val shouldShowPauseAds: Boolean,
    val anonymousId: String,
)
