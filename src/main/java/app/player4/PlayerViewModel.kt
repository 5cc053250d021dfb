/*
 * Tracks the milestones of one video playback (ready, first frame, playing, start time) in plain
 * fields that initialize resets. From the loaded params and video it builds the cast item and the
 * pre-roll schedule. Videos load through the offline view model, whose playerParams and video
 * LiveData feed getMediaItem, and the licence key comes from the injected config. The mark methods
 * only flip flags, so callers decide their order, and isAdRefreshDue reads them back.
 */
package app.player4

import adstate.AdState
import ads.AdProvider
import androidx.lifecycle.LiveData
import app.cast.media.DaiMediaItem
import app.cast.media.MediaItem
import app.config.ConfigProvider
import app.player8.OfflineVideoViewModel
import app.player8.VideoPlayerParams
import app.player8.getPlaybackUrl
import com.brightcove.player.edge.CatalogError
import com.brightcove.player.edge.OfflineCatalog
import com.jwplayer.pub.api.media.ads.AdBreak
import ima.ImaAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import playerstate.PlayerState
import repository.AdRepository

/**
 * View model of the player screens. [adState] and [playerState] are shared by every instance;
 * [imaAdapter] is this instance's own. [adUnitId] is "" when the application gives none.
 * The video comes from [OfflineVideoViewModel] (a queued download, else the catalog); this class
 * adds the player's licence key, the playback milestones and the ad schedule.
 */
class PlayerViewModel(
    private val catalog: OfflineCatalog,
    private val adUnitId: String,
    private val jwpAdProvider: AdProvider<AdBreak>,
    private val adRepository: AdRepository,
    private val adState: AdState,
    private val playerState: PlayerState,
    private val imaAdapter: ImaAdapter
) : OfflineVideoViewModel(catalog), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so the config is read at the first getLicenseKey
     * call, not at construction.
     */
    private val configProvider: ConfigProvider by inject()

    private var ready = false
    private var firstFrameShown = false
    private var playing = false
    private var playStartTime = 0L
    private var resumeRequested = false

    /** The catalog errors (same stream as [errors]). */
    val catalogErrors: LiveData<List<CatalogError>>
        get() = errors

    /** Clears the milestones of a previous playback. */
    fun initialize() {
        // Resetting playStartTime to 0 keeps isAdRefreshDue false until a new start time is set.
        ready = false
        firstFrameShown = false
        playing = false
        playStartTime = 0L
    }

    /** The JW Player licence key from the media player config; "" when the config has none. */
    fun getLicenseKey(): String = configProvider.playerConfig.jwpKey

    fun markReady() {
        ready = true
    }

    fun markFirstFrame() {
        firstFrameShown = true
    }

    fun markPlaying() {
        playing = true
    }

    fun markPaused() {
        playing = false
    }

    fun setPlayStartTime(time: Long) {
        // isAdRefreshDue treats 0 as not started, and a start time later than the current time
        // also fails its range check: start 5000 at time 4000 gives false.
        playStartTime = time
    }

    /**
     * A pause ad may be (re)loaded once playback has started and is paused; the fragment throttles
     * the loads themselves.
     */
    fun isAdRefreshDue(currentTime: Long): Boolean =
        playStartTime in 1..currentTime && !playing

    /**
     * Loads the video of the current params' reference id; [reprise] tells whether playback
     * resumes from the saved progress.
     */
    fun loadVideoByReferenceId(reprise: Boolean?) {
        // Only an explicit true records a resume request; null and false both record none.
        resumeRequested = reprise == true
        val referenceId = playerParams.value?.referenceId
        // A null or blank reference id loads nothing and keeps the current video; the String
        // overload called here is inherited from the offline view model.
        if (!referenceId.isNullOrBlank()) loadVideoByReferenceId(referenceId)
    }

    /** The loaded video as a cast media item, or null while no video or params are loaded. */
    fun getMediaItem(): MediaItem? {
        // Both params and video must be present; the item's content URL comes from the video and
        // every other field from the params.
        val params = playerParams.value ?: return null
        val video = video.value ?: return null
        return DaiMediaItem(
            daiAssetKey = params.daiAssetKey,
            id = params.id,
            contentId = params.referenceId,
            contentUrl = video.getPlaybackUrl(),
            qubConnectId = params.qubConnectId,
            title = params.title,
            image = params.image,
            accessToken = params.accessToken,
            refreshToken = params.refreshToken,
            idToken = params.idToken,
            adContext = params.getAdsParametersMap(),
            familyType = params.familyType,
            nextId = params.nextId,
            castTrackingObject = params.castTrackingObject
        )
    }

    /**
     * The pre-roll of the item: one break with the ad tag of [params], none without a tag.
     */
    fun buildAdSchedule(params: VideoPlayerParams?): List<AdBreak> {
        val tag = params?.adsParameters?.adTagUrl
        // A null params, null ads parameters or blank tag such as " " all give an empty list;
        // otherwise the single break uses offset "pre", so it plays before the content.
        if (tag.isNullOrBlank()) return emptyList()
        return listOf(AdBreak.Builder().tag(tag).offset("pre").build())
    }
}
