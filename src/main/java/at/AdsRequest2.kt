package at

/**
 * The video ad request of a playback: the ad tag and the custom targeting parameters sent with it.
 */
data class AdsRequest2(
    val adTagUrl: String? = null,
    val customParams: HashMap<String, String>? = null,
    val videoReferenceId: String? = null,
)
