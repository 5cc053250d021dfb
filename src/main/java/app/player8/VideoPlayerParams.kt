package app.player8

import at.AdsRequest2
import com.sydarix.googlecast.CastTrackingObject
import gt.PlaybackContext

/**
 * Playback inputs for the player; the defaults let callers supply only the fields they have.
 */
data class VideoPlayerParams(
    val referenceId: String = "",
    val title: String? = "",
    val trackUUID: String? = "",
    val image: String? = "",
    val autoPlay: Boolean? = false,
    val progress: Double? = 0.0,
    val brightcoveAnalyticsConfig: PlaybackContext? = PlaybackContext(),
    val adsParameters: AdsRequest2? = AdsRequest2(),
    val vamContext: Map<String, String>? = emptyMap(),
    val daiAssetKey: String? = null,
    val familyType: String? = null,
    val showTitle: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val idToken: String? = null,
    val accountProfileId: String? = null,
    var id: String? = null,
    var nextId: String? = null,
    var qubConnectId: String? = null,
    var defaultScreenOrientation: Int? = null,
    var castTrackingObject: CastTrackingObject? = null,
    // Playback resumes when a positive progress is known
    val reprise: Boolean? = if (progress != null) progress > 0.0 else false,
    val containerSlug: String? = null,
    val shouldShowAds: Boolean = false,
    val hideMediaController: Boolean = false,
    // Where playback resumes (set by the screen, e.g. after a cast session), null from the start
    val resumePosition: Int? = null,
    // The subtitle shown under the title (episode or program on air)
    val mediaSubTitle: String? = null,
) {

    /**
     * False when adsParameters or its adTagUrl is null or empty.
     */
    fun hasAdTag(): Boolean = adsParameters?.adTagUrl?.isNotEmpty() == true

    /**
     * Without customParams a new empty map is returned, so entries put into it are not kept in
     * adsParameters.
     */
    fun getAdsParametersMap(): HashMap<String, String> = adsParameters?.customParams ?: hashMapOf()
}
