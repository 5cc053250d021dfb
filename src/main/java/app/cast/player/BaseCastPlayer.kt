/*
 * Adapts a remote cast session reached through CastManager to the BasePlayer contract, with
 * subclasses supplying the remote media item and a hook that runs on configuration. load stores
 * the item, registers this object as a player listener, then either reconfigures the same
 * unfinished item or runs loadMedia, which reports a configured state to the listener. Remote
 * playback states arrive through onPlaybackStateChanged, are mapped to PlayerState, stored and
 * forwarded. setMuted unregisters the listener and reports STOPPED.
 */
package app.cast.player

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import app.cast.CastManager
import app.cast.media.MediaItem as CastMediaItem
import app.logging.Logger
import app.media.player.BasePlayer
import com.sydarix.qub.common.media.dto.PlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@UnstableApi
abstract class BaseCastPlayer(
    private val castService: CastManager,
    loggerService: Logger
) : BasePlayer(loggerService) {
    private var loop = false

    /**
     * The elvis fallback means this never yields null, even with no remote player, although the
     * type allows it.
     */
    override val duration: Long?
        get() = castService.getPlayer()?.getDuration() ?: 0L

    override fun getPlayer(): Player? =
        castService.getPlayer()

    abstract fun createMediaSource(): CastMediaItem

    abstract fun onMediaConfigured()

    /**
     * Each call launches in a new main-thread scope not tied to any lifecycle; the item is built
     * inside the coroutine and sent with the inherited position.
     */
    override fun play() {
        CoroutineScope(Dispatchers.Main).launch {
            castService.selectTrack(createMediaSource(), position)
        }
    }

    override fun stop() {
        // No-op.
    }

    /**
     * super.load must run first so currentMedia returns the new item, and the listener is
     * attached before reloading so no remote state change is missed.
     */
    override fun load(item: com.sydarix.qub.common.media.dto.MediaItem?) {
        super.load(item)
        attachToCastService()
        reloadCurrentMedia(currentMedia)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        loop = autoPlay
    }

    /**
     * The listener is removed first, so remote state changes after this call are not forwarded;
     * STOPPED is then reported and the flag handed to setConnected.
     */
    override fun setMuted(muted: Boolean) {
        detachFromCastService()
        stopCastPlayback(muted)
    }

    /**
     * Always true, as this class has no local preparation step.
     */
    override fun isPrepared(): Boolean = true

    /** Pauses the remote playback only while it is playing. */
    override fun pauseIfPlaying() {
        if (isPlaying()) {
            pause()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // With no listener the state is neither mapped nor stored; a null mapping, from the reload
        // case, ends here without any notification.
        listener?.let { listener ->
            val state = handleRemoteState(playbackState) ?: return
            listener.onPlayerStateChanged(
                state,
                currentMedia
            )
        }
    }

    private fun attachToCastService() {
        castService.addPlayerListener(this)
    }

    // The same media that has not completed yet is reconfigured instead of loaded again.
    private fun reloadCurrentMedia(item: com.sydarix.qub.common.media.dto.MediaItem?) {
        val currentUuid = item?.uuid
        val retryUuid = retryItem?.uuid

        // retryItem is set by loadMedia, so loading uuid X again while PLAYING reconfigures, while
        // loading X after COMPLETED loads it fresh; two null uuids also count as equal.
        if (currentUuid == retryUuid && playerState != PlayerState.COMPLETED) {
            reconfigureCurrentMedia(currentMedia)
        } else {
            loadMedia(currentMedia)
        }
    }

    // Maps the remote playback state (1..4) to a player state and stores it.
    private fun handleRemoteState(playbackState: Int): PlayerState? {
        // The mapped state is stored before it is returned, so playerState already reflects
        // it.
        setPlayerState(
            when (playbackState) {
                // For example 3 maps to PLAYING or PAUSED depending on isPlaying, and any value
                // outside 1..4, such as 0, maps to ERROR.
                1 -> resolveIdleOrCompletedState()
                2 -> PlayerState.CONNECTING
                3 -> resolvePlayingState()
                4 -> getCompletedState()
                else -> PlayerState.ERROR
            }
        )
        return playerState
    }

    private fun resolveIdleOrCompletedState(): PlayerState? {
        return if (castService.isIdle()) {
            // The first idle report after playback gives COMPLETED; a second one loads the current
            // media again, taking the loadMedia path because the state is COMPLETED, and returns
            // null so no state is forwarded.
            if (playerState == PlayerState.COMPLETED) {
                load(currentMedia)
                null
            } else {
                PlayerState.COMPLETED
            }
        } else {
            // When CastManager reports not idle despite remote state 1, the player is treated as
            // IDLE rather than finished.
            PlayerState.IDLE
        }
    }

    private fun resolvePlayingState(): PlayerState =
        if (isPlaying()) PlayerState.PLAYING else PlayerState.PAUSED

    private fun notifyStateChanged(state: PlayerState) {
        listener?.onPlayerStateChanged(state, currentMedia)
    }

    private fun reconfigureCurrentMedia(item: com.sydarix.qub.common.media.dto.MediaItem?) {
        // Clearing the flag makes the next loadMedia report CONFIGURED_NEW_MEDIA unless the flag
        // is set again in between.
        configPending = false
        listener?.onPlayerStateChanged(
            PlayerState.RECONFIGURED_CURRENT_MEDIA_WITHOUT_ANALYTICS,
            item
        )
    }

    private fun stopCastPlayback(muted: Boolean) {
        listener?.onPlayerStateChanged(PlayerState.STOPPED, currentMedia)
        castService.setConnected(muted)
    }

    private fun detachFromCastService() {
        castService.removePlayerListener(this)
    }

    /**
     * Recording retryItem lets the next load of the same uuid take the reconfigure path, and the
     * subclass hook runs before any state is reported.
     */
    fun loadMedia(item: com.sydarix.qub.common.media.dto.MediaItem?) {
        retryItem = item
        onMediaConfigured()

        // A pending configuration yields the reconfigure state without analytics, and the flag is
        // cleared after it, so only one report uses that state.
        val state = if (configPending) {
            PlayerState.RECONFIGURED_CURRENT_MEDIA_WITHOUT_ANALYTICS
        } else {
            PlayerState.CONFIGURED_NEW_MEDIA
        }

        configPending = false
        notifyStateChanged(state)
    }
}
