/*
 * Runs one IMA ad request from start to finish. setAdTagUrl stores the tag. requestAds builds the
 * display container, loader and request, then starts a main-thread timeout. The loader and manager
 * callbacks feed onAdEvent and onAdError. The started and finished flags are the state all of
 * these paths share, and finish is their one exit. pause and resume only reach the manager once
 * the loader has delivered one.
 */
package ads.video

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.sydarix.qub.toolbox.ad.video.VideoPlayerWithAdPlayback

/**
 * Plays one VAST ad (IMA) in [videoPlayer] before the content. [listener] hears onAdReady when the
 * ad starts and onAdFinished exactly once: at the end of the ads, on any ad error, or when no ad
 * has started within [AD_START_TIMEOUT_MS], so the caller never waits on an ad that never comes.
 */
class VastAdController(
    private val videoPlayer: VideoPlayerWithAdPlayback,
    private val videoContainer: View,
    private val logger: Logger,
    private val listener: VideoAdListener
) {
    /** Receives the controller's debug messages. */
    interface Logger {
        fun log(message: String)
    }

    private val sdkFactory = ImaSdkFactory.getInstance()
    private var adTagUrl: String? = null
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    private var started = false
    private var finished = false
    /**
     * Bound to the main looper, so the timeout fires on the UI thread whatever thread calls
     * requestAds.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable {
        if (!started) {
            logger.log("no ad started in time")
            finish()
        }
    }

    fun setAdTagUrl(url: String) {
        adTagUrl = url
    }

    fun requestAds() {
        val url = adTagUrl
        // A null or blank tag ends the ad phase at once: onAdFinished fires and no loader is
        // built.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        // Falls back to the player itself when the container view is not a ViewGroup.
        val container = videoContainer as? ViewGroup ?: videoPlayer
        val displayContainer = ImaSdkFactory.createAdDisplayContainer(container, videoPlayer.videoAdPlayer)
        val loader = sdkFactory.createAdsLoader(videoPlayer.context, sdkFactory.createImaSdkSettings(), displayContainer)
        adsLoader = loader
        loader.addAdErrorListener { onAdError(it) }
        // A load without an ads manager counts as no ad and finishes. Otherwise init leads to the
        // LOADED event, where onAdEvent starts playback.
        loader.addAdsLoadedListener { event ->
            val manager = event.adsManager ?: return@addAdsLoadedListener finish()
            adsManager = manager
            manager.addAdErrorListener { onAdError(it) }
            manager.addAdEventListener { onAdEvent(it) }
            manager.init()
        }
        val request = sdkFactory.createAdsRequest().apply {
            setAdTagUrl(url)
            setContentProgressProvider { VideoProgressUpdate.VIDEO_TIME_NOT_READY }
        }
        // Posted before the request, so the 8000 ms budget covers loading as well as start-up.
        // STARTED or finish cancels it.
        handler.postDelayed(timeout, AD_START_TIMEOUT_MS)
        logger.log("requesting $url")
        loader.requestAds(request)
    }

    private fun onAdEvent(event: AdEvent) {
        logger.log("event ${event.type}")
        when (event.type) {
            AdEvent.AdEventType.LOADED -> adsManager?.start()
            AdEvent.AdEventType.STARTED -> {
                started = true
                handler.removeCallbacks(timeout)
                listener.onAdReady()
            }
            // Completion, a content-resume request or a skip each end the ad phase. finish ignores
            // repeats, so two of these in a row still give a single onAdFinished.
            AdEvent.AdEventType.ALL_ADS_COMPLETED,
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED,
            AdEvent.AdEventType.SKIPPED -> finish()
            else -> Unit
        }
    }

    private fun onAdError(event: AdErrorEvent) {
        logger.log("error ${event.error?.message}")
        finish()
    }

    private fun finish() {
        if (finished) return
        finished = true
        handler.removeCallbacks(timeout)
        listener.onAdFinished()
    }

    fun pause() {
        adsManager?.pause()
    }

    fun resume() {
        adsManager?.resume()
    }

    /** Releases the ads manager, the loader and the ad player; no callback follows. */
    fun destroyAdsManager() {
        // Setting finished first stops a pending timeout or a late event from reaching the
        // listener after teardown.
        finished = true
        handler.removeCallbacks(timeout)
        adsManager?.destroy()
        adsManager = null
        adsLoader?.release()
        adsLoader = null
        videoPlayer.releasePlayer()
    }

    private companion object {
        const val AD_START_TIMEOUT_MS = 8000L
    }
}
