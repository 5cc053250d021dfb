/*
 * Shared base for media3-backed players. Subclasses supply the Player through getPlayer, and every
 * read goes through it, so a null player yields null, false or zero instead of failing. pause and
 * seekTo save the window index and position. load only swaps the current and previous items, and
 * prepare only marks the player as started. On a playback error it logs the error and, for the one
 * retryable code, reloads retryItem.
 */
package app.media.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import app.logging.Logger
import app.player2.MediaPlayer
import app.player2.PlayerStateListener
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState

@UnstableApi
abstract class BasePlayer(private val loggerService: Logger) : MediaPlayer, Player.Listener {
    var currentMedia: MediaItem? = null
        private set
    var listener: PlayerStateListener? = null
        private set
    /**
     * Item replaced by the latest load.
     */
    private var previousItem: MediaItem? = null

    /**
     * Must be assigned before it is read, or Kotlin throws; onPlayerError sets it to empty before
     * retrying.
     */
    lateinit var sourceId: String

    var retryItem: MediaItem? = null

    var windowIndex: Int = 0

    var position: Long = 0

    /**
     * Starts as ERROR until a caller assigns another state.
     */
    var playerState: PlayerState? = PlayerState.ERROR

    var isStarted: Boolean = false

    private fun isRetryableError(error: PlaybackException): Boolean {
        return error.errorCode == 2004
    }

    abstract fun getPlayer(): Player?

    override fun getCurrentPosition(): Long? {
        val player = getPlayer()
        return player?.currentPosition
    }

    /**
     * Reports playWhenReady, so a player that is buffering with play requested still counts as
     * playing.
     */
    override fun isPlaying(): Boolean {
        val player = getPlayer()
        return player?.playWhenReady ?: false
    }

    override fun load(item: MediaItem?) {
        previousItem = currentMedia
        currentMedia = item
    }

    override fun pause() {
        val player = getPlayer()
        if (player != null) {
            player.playWhenReady = false
        }
        val player2 = getPlayer()
        windowIndex = player2?.currentMediaItemIndex ?: 0
        val player3 = getPlayer()
        position = player3?.contentPosition ?: 0L
    }

    override fun prepare() {
        isStarted = true
    }

    /**
     * Alternates between two states: from COMPLETED it returns RELEASED, and from any other state,
     * null included, it returns COMPLETED.
     */
    open fun getCompletedState(): PlayerState {
        return if (playerState == PlayerState.COMPLETED) PlayerState.RELEASED else PlayerState.COMPLETED
    }

    override fun onPlayerError(error: PlaybackException) {
        loggerService.logThrowable(error)
        if (isRetryableError(error)) {
            val item = retryItem
            if (item != null) {
                // retryItem is left set, so each further retryable error reloads the same item
                // again.
                sourceId = ""
                load(item)
            }
        }
    }

    override fun seekTo(time: Long) {
        val player = getPlayer()
        player?.seekTo(time)
        position = time
    }

    override fun addListener(listener: PlayerStateListener) {
        this.listener = listener
    }

    /** True while a load waits to be reported as configured on another player. */
    var configPending: Boolean = false

    /** Assigns [playerState]; callers written against a setter function use this. */
    @JvmName("updatePlayerState")
    fun setPlayerState(state: PlayerState?) {
        playerState = state
    }

    /** Pauses only when playback is running. */
    abstract fun pauseIfPlaying()

    /** Headphones were unplugged: playback pauses (for players that listen to audio focus). */
    open fun onAudioBecomingNoisy() {
        pauseIfPlaying()
    }

    /** Called on playback progress; players that track progress override it. */
    open fun handleProgress() {
    }
}
