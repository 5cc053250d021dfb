/*
 * Every MediaPlayer call is forwarded. State and playback calls go to activePlayer, and settings
 * go to both players, so a switch needs no new setup. activePlayer is picked at construction from
 * the cast state and replaced only in onCastStatusChanged. load records currentItem so that a
 * switch can load the item again on the other player.
 */
package router

import android.util.Log
import app.cast.CastManager
import app.cast.CastStatusListener
import app.player2.MediaPlayer
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.TypologyEnum
import tracking.PlayerAnalytics

/**
 * The player of one media type ([mediaType], [mediaTypologyEnum]) that plays on the device through
 * [localPlayerStream] and on the cast receiver through [castPlayerStream], following the cast
 * session of [castManager]. Listeners, auto play, mute and start position go to both players; the
 * playback calls go to the active one. When the cast session starts or ends, the current item moves
 * to the other player at the position reached, and [playerAnalytics] is told.
 *
 * [logTag] names the router in the log and is its registration type.
 */
class PlayerRouter(
    private val castManager: CastManager,
    private val playerAnalytics: PlayerAnalytics,
    private val localPlayerStream: MediaPlayer,
    private val castPlayerStream: MediaPlayer,
    private val logTag: String,
    private val mediaType: PlayerMediaType,
    private val mediaTypologyEnum: TypologyEnum,
) : MediaPlayer, CastStatusListener {

    private var currentItem: MediaItem? = null

    private var activePlayer: MediaPlayer =
        if (castManager.isConnected()) castPlayerStream else localPlayerStream

    /**
     * Registration comes after the fields above, because Kotlin runs initializers in order, so a
     * callback reaching this object finds them set.
     */
    init {
        castManager.addCastStatusListener(this)
    }

    override fun onCastStatusChanged(connected: Boolean) {
        val target = if (connected) castPlayerStream else localPlayerStream
        // A repeated status, or one that matches the player picked at construction, changes
        // nothing.
        if (target === activePlayer) return
        Log.d(logTag, "cast connected=$connected, switching player")
        val previous = activePlayer
        // Both values are read before stop, so they describe playback as it was. For example,
        // local playback at 42000 ms gives the cast player setStartPosition(42000), then load,
        // then play.
        val wasPlaying = previous.isPlaying()
        val position = previous.getCurrentPosition()
        previous.stop()
        activePlayer = target
        // With no item loaded the switch ends here: the new player is active, but nothing is
        // loaded or reported.
        val item = currentItem ?: return
        if (connected) playerAnalytics.onCastingStart(item) else playerAnalytics.onCastingEnd(item)
        // A null position sets no start position, so the target keeps whatever start position it
        // already had.
        position?.let { target.setStartPosition(it) }
        target.load(item)
        if (wasPlaying) target.play()
    }

    override fun setStartPosition(startPosition: Long) {
        // Only the active player gets this position; the other one receives a position only when a
        // switch passes on the one reached.
        activePlayer.setStartPosition(startPosition)
    }

    override fun getPlayerType(): PlayerMediaType = mediaType

    override fun getType(): String = logTag

    override fun getTypology(): TypologyEnum = mediaTypologyEnum

    override fun isPrepared(): Boolean = activePlayer.isPrepared()

    override fun load(item: MediaItem?) {
        // Stored even when null, so after load(null) a switch loads nothing.
        currentItem = item
        activePlayer.load(item)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        localPlayerStream.setAutoPlay(autoPlay)
        castPlayerStream.setAutoPlay(autoPlay)
    }

    override fun prepare() {
        activePlayer.prepare()
    }

    override fun stop() {
        activePlayer.stop()
    }

    override fun pause() {
        activePlayer.pause()
    }

    override fun play() {
        activePlayer.play()
    }

    override fun seekTo(millis: Long) {
        activePlayer.seekTo(millis)
    }

    override fun isPlaying(): Boolean = activePlayer.isPlaying()

    override fun getCurrentPosition(): Long? = activePlayer.getCurrentPosition()

    override val duration: Long?
        get() = activePlayer.duration

    override fun addListener(listener: PlayerStateListener) {
        localPlayerStream.addListener(listener)
        castPlayerStream.addListener(listener)
    }

    override fun setMuted(muted: Boolean) {
        localPlayerStream.setMuted(muted)
        castPlayerStream.setMuted(muted)
    }
}
