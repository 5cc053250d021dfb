/*
 * Plays one audio item through a PlaybackController, using a downloaded copy on the device when
 * one exists and the item's remote URL otherwise. load only reports configuration states to the
 * listener. play and setStartPosition then pick the source, seek to the stored window index and
 * position, and prepare the controller. Media3 playback-state callbacks are mapped to PlayerState
 * and forwarded to the listener on the main thread, and reaching the end also reports progress to
 * analytics. The constructor registers this instance as both the audio-focus and the player
 * listener, so the controller must be ready when the object is built.
 */
package player

import android.content.Context
import android.net.Uri
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import tracking.PlayerAnalytics
import app.download.LocalFileReader
import app.logging.Logger
import app.media.player.AudioFocusController
import app.media.player.PlaybackController
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Player used to play audio files which are downloaded locally on device
 */
@UnstableApi
class AudioLocalPlayer(
    private val context: Context,
    loggerService: Logger,
    private val audioLocalPlayerService: PlaybackController,
    private val playerAnalytics: PlayerAnalytics,
    private val localFileReader: LocalFileReader
): PodcastBasePlayer(loggerService), AudioFocusController.Listener {

    companion object {

        private val TAG: String = AudioLocalPlayer::class.java.simpleName
    }

    private var playWhenReady: Boolean = false

    init {
        // Registers listeners before any load or play call, so no state change after construction
        // is missed.
        initialize()
    }

    override fun getPlayer(): Player? =
        audioLocalPlayerService.getPlayer()

    /**
     * Called from getPlaybackState on STATE_ENDED, so progress is reported before the base
     * completed state is returned.
     */
    override fun getCompletedState(): PlayerState {
        savePlaybackProgress()
        return super.getCompletedState()
    }

    override fun setAutoPlay(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    override fun onPlaybackStateChanged(state: Int) {
        // getPlaybackState runs inside this coroutine, so playerState is also written on the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            listener?.onPlayerStateChanged(
                getPlaybackState(state),
                currentMedia
            )
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Pausing a ready player leaves its playback state as it was, so the pause is sent from here.
        if (!playWhenReady && getPlayer()?.playbackState == Player.STATE_READY) onPlaybackStateChanged(Player.STATE_READY)
    }

    override fun play() {
        // The source is chosen again from currentMedia on each call, then playback starts from the
        // stored position.
        prepareSource()
        startPlayback(true)
    }

    override fun load(mediaItem: MediaItem?) {
        super.load(mediaItem)
        when {
            // Repeating the last configured uuid only reports RECONFIGURED_CURRENT_MEDIA and
            // leaves the source alone. When both mediaItem and retryItem are null, the uuids
            // compare equal, so this branch runs with a null item.
            mediaItem?.uuid == retryItem?.uuid && !isCompleted() -> {
                CoroutineScope(Dispatchers.Main).launch {
                    configPending = false
                    listener?.onPlayerStateChanged(PlayerState.RECONFIGURED_CURRENT_MEDIA, mediaItem)
                }
            }
            mediaItem != null -> {
                configureNewAudio(mediaItem)
            }
        }
    }

    override fun stop() {
        seekTo(0)
        pause()
    }

    override val duration: Long?
        get() = audioLocalPlayerService.getDuration()

    override fun setMuted(mute: Boolean) {
        // Stops the controller and keeps the position and window index that startPlayback seeks
        // back to.
        stopAndSave()
    }

    override fun setStartPosition(startAt: Long) {
        prepareSource()
        startPlayback(false, startAt)
    }

    override fun pauseIfPlaying() {
        if (isPlaying()) {
            pause()
        }
    }

    override fun isPrepared(): Boolean =
        false

    override fun getType(): String = "AudioLocalPlayer"

    override fun getTypology(): TypologyEnum = TypologyEnum.AUDIO

    private fun registerListeners() {
        audioLocalPlayerService.setListeners(this, this)
    }

    private fun startPlayback(playWhenReady: Boolean, startAt: Long? = null) {
        // An explicit startAt replaces the stored position. For example, setStartPosition(30000)
        // sets position to 30000 and prepares without starting.
        startAt?.let {
            position = it
        }
        // ExoPlayerAdapter.prepare passes player.currentPosition to setMediaSource, so the seek
        // has to come before prepare.
        audioLocalPlayerService.seekTo(windowIndex, position)
        audioLocalPlayerService.prepare()
        audioLocalPlayerService.getPlayer()?.apply {
            this.playWhenReady = playWhenReady
        }
    }

    private fun configureNewAudio(mediaItem: MediaItem) {
        retryItem = mediaItem
        CoroutineScope(Dispatchers.Main).launch {
            // configPending is set outside this class. When it is true, the item is reported as
            // playing on another player rather than as new.
            val state = if (configPending) {
                PlayerState.CONFIGURED_CURRENT_PLAYING_MEDIA_ON_ANOTHER_PLAYER
            } else {
                PlayerState.CONFIGURED_NEW_MEDIA
            }
            configPending = false
            listener?.onPlayerStateChanged(state, mediaItem)
        }
    }

    private fun isCompleted(): Boolean {
        return playerState == PlayerState.COMPLETED
    }

    /**
     * Prepare data source which plays local file by player, or the remote file when no local copy exists
     */
    private fun prepareSource() {
        val data = currentMedia as? AudioDto
        val folderName = data?.folderName
        // The local path needs both an existing file and a folder name. If there is no fileUrl
        // either, the controller keeps whatever source it had.
        if (isLocalFileAvailable(data) && folderName != null) {
            playLocalFile(folderName)

        } else {
            data?.fileUrl?.let {
                audioLocalPlayerService.setMediaId(it)
            }
        }
    }

    private fun playLocalFile(folderName: String) {
        // The local file is named by pfuId inside the external folder. Without a pfuId, no source
        // is set.
        currentMedia?.pfuId?.let { pfuId ->
            val fileLocation = localFileReader.getExternalFolder(folderName, context)
            val realPath = File(fileLocation, pfuId).toString()
            val audioFile = File(realPath)
            audioLocalPlayerService.setSource(Uri.fromFile(audioFile))
        }
    }

    private fun isLocalFileAvailable(audio: AudioDto?): Boolean {
        audio ?: return false
        return localFileReader.fileExists(audio.id, localFileReader.getExternalFolder(audio.folderName, context))
    }

    /**
     * Stop playback and save last status
     */
    private fun stopAndSave() {
        audioLocalPlayerService.stop()
        // A null position or index is stored as 0, so the next startPlayback begins at the first
        // item's start.
        position = audioLocalPlayerService.getCurrentPosition() ?: 0L
        windowIndex = audioLocalPlayerService.getCurrentWindowIndex() ?: 0
    }

    private fun initialize() {
        registerListeners()
    }

    /**
     * Save position of playback in analytics service
     */
    private fun savePlaybackProgress() {
        val currentPos = audioLocalPlayerService.getCurrentPosition() ?: 0L
        // Integer division means only a full second counts: 999 ms gives 0 and is skipped, while
        // 1500 ms gives 1 and is reported.
        if ((currentPos / 1000) > 0) {
            playerAnalytics.onTrackEnding(currentMedia, currentPos)
        }
    }

    private fun getPlaybackState(state: Int): PlayerState {
        // STATE_READY splits into PLAYING or PAUSED through isPlaying, which is how the pause
        // forwarded from onPlayWhenReadyChanged becomes PAUSED.
        playerState = when (state) {
            Player.STATE_BUFFERING -> PlayerState.CONNECTING
            Player.STATE_ENDED -> getCompletedState()
            Player.STATE_IDLE -> PlayerState.STOPPED
            Player.STATE_READY -> getPlayingState()
            else -> PlayerState.ERROR
        }
        return playerState ?: PlayerState.ERROR
    }

    private fun getPlayingState(): PlayerState {
        return if (isPlaying()) PlayerState.PLAYING
        else PlayerState.PAUSED
    }

    override fun toString(): String {
        return "$TAG: ${getType()}"
    }

}
