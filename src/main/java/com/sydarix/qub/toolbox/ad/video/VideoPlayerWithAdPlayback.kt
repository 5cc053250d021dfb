/*
 * Connects IMA's VideoAdPlayer calls to a media3 ExoPlayer shown in a PlayerView with no controls.
 * IMA calls loadAd, then playAd, pauseAd and stopAd. The player is built on first need, and its
 * state changes come back through one listener as IMA callbacks. currentAd is the shared state:
 * loadAd sets it, stopAd and releasePlayer clear it, and it gates every callback and progress
 * report. After releasePlayer, the next loadAd builds a fresh player.
 */
package com.sydarix.qub.toolbox.ad.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * The view that plays video ads for IMA: [videoAdPlayer] hands IMA's ad media to a media3
 * ExoPlayer shown in this view, which also serves as IMA's ad UI container.
 */
@OptIn(UnstableApi::class)
class VideoPlayerWithAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With the controller off, play and pause can come only through videoAdPlayer.
     */
    private val playerView = PlayerView(context).apply { useController = false }
    private var player: ExoPlayer? = null
    private var currentAd: AdMediaInfo? = null
    /**
     * A callback added twice is notified twice, and removeCallback drops only one occurrence.
     */
    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Events reach IMA only while an ad is loaded, so they are ignored after stopAd. READY fires
     * onLoaded each time the player reaches it, so it can repeat after a rebuffer.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val ad = currentAd ?: return
            when (playbackState) {
                Player.STATE_READY -> callbacks.forEach { it.onLoaded(ad) }
                Player.STATE_BUFFERING -> callbacks.forEach { it.onBuffering(ad) }
                Player.STATE_ENDED -> callbacks.forEach { it.onEnded(ad) }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            currentAd?.let { ad -> callbacks.forEach { it.onError(ad) } }
        }
    }

    /**
     * Returns the existing player, or builds one with its listener and view attached before it is
     * stored. pauseAd and stopAd read the field directly, so they never build a player.
     */
    private fun player(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also {
        it.addListener(playerListener)
        playerView.player = it
        player = it
    }

    /** The ad player IMA drives. */
    val videoAdPlayer: VideoAdPlayer = object : VideoAdPlayer {
        override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
            currentAd = adMediaInfo
            player().run {
                setMediaItem(MediaItem.fromUri(adMediaInfo.url))
                prepare()
            }
        }

        override fun playAd(adMediaInfo: AdMediaInfo) {
            player().play()
            callbacks.forEach { it.onPlay(adMediaInfo) }
        }

        override fun pauseAd(adMediaInfo: AdMediaInfo) {
            player?.pause()
            callbacks.forEach { it.onPause(adMediaInfo) }
        }

        override fun stopAd(adMediaInfo: AdMediaInfo) {
            player?.stop()
            currentAd = null
        }

        override fun release() {
            releasePlayer()
        }

        override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks += callback
        }

        override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks -= callback
        }

        override fun getAdProgress(): VideoProgressUpdate {
            val p = player
            // While the duration is unknown, media3 reports a negative value, so IMA is told the
            // time is not ready until a positive duration exists.
            if (p == null || currentAd == null || p.duration <= 0) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            return VideoProgressUpdate(p.currentPosition, p.duration)
        }

        // Player volume runs from 0 to 1 and IMA expects 0 to 100, so 0.5 gives 50; with no player
        // it reports 100.
        override fun getVolume(): Int = ((player?.volume ?: 1f) * 100).toInt()
    }

    /** Releases the ExoPlayer; a later ad builds a new one. */
    fun releasePlayer() {
        // The listener is removed before release so the old player reports nothing more, and the
        // view's player is cleared so the view does not hold a released instance.
        player?.removeListener(playerListener)
        player?.release()
        playerView.player = null
        player = null
        currentAd = null
    }
}
