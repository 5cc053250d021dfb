package at

/**
 * The video ad request of a playback: the ad tag and the custom targeting parameters sent with it.
 * Open so that the request the view models build ([app.ads.AdsRequest]) is handed to the player
 * as is.
 */
open class AdsRequest2(
    val adTagUrl: String? = null,
    @get:JvmName("customParamsOrNull")
    val customParams: HashMap<String, String>? = null,
    val videoReferenceId: String? = null,
) {
    /** True when an ad tag is set. */
    fun isEnabled(): Boolean = !adTagUrl.isNullOrBlank()

    /** The custom parameters, or null without any. */
    fun getCustomParams(): HashMap<String, String>? = customParams
}
