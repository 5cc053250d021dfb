package app.player7

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.player2.PlayerStateListener
import app.player2.PlaylistPlayer
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.PlayerState

/**
 * The player state shared by the screens: whether something plays, the current item, the queue,
 * and a message dialog to show. Playback itself is done by [PlaylistPlayer].
 */
class PlayerSharedViewModel(
    private val queuePlayerService: PlaylistPlayer
) {
    private val mutableIsPlaying = MutableLiveData<Boolean>()
    val isPlaying: LiveData<Boolean> = mutableIsPlaying

    private val mutableCurrentMediaItem = MutableLiveData<MediaItem?>()
    val currentMediaItem: LiveData<MediaItem?> = mutableCurrentMediaItem

    private val mutableComposeDialog = MutableLiveData<ComposeDialogData?>()
    val composeDialog: LiveData<ComposeDialogData?> = mutableComposeDialog

    /** False while the dialog may not be shown (e.g. a full-screen player is on top). */
    val canShowDialog = MutableLiveData(true)

    /**
     * Last origin of a play request (the link or screen it came from).
     */
    var origin: String? = null
        private set

    private var isConnected = false

    private val stateListener = object : PlayerStateListener {
        override fun onPlayerStateChanged(state: PlayerState, completedMediaItem: MediaItem?) {
            restoreState()
        }
    }

    /** Follows the player's state changes; calling it again does nothing. */
    fun connect() {
        if (isConnected) return
        isConnected = true
        queuePlayerService.addListener(stateListener)
    }

    /** Reads the player's current track and playing state. */
    fun restoreState() {
        mutableCurrentMediaItem.postValue(queuePlayerService.getCurrentTrack())
        mutableIsPlaying.postValue(queuePlayerService.isPlaying())
    }

    /** The mini player is shown only when the player holds a track. */
    fun isMiniPlayerAvailable(): Boolean = queuePlayerService.hasTracks()

    fun setQueue(queue: List<MediaItem?>) {
        queuePlayerService.setQueue(queue)
    }

    /**
     * Plays [mediaItem]: it is loaded as the playlist and started. A null item does nothing.
     */
    fun playMedia(mediaItem: MediaItem?, origin: String?) {
        if (mediaItem == null) return
        this.origin = origin
        queuePlayerService.loadPlaylist(listOf(mediaItem), null)
        queuePlayerService.play()
        mutableCurrentMediaItem.value = mediaItem
    }

    /** The dialog was confirmed: it is not shown again. */
    fun onComposeDialogConfirmed() {
        mutableComposeDialog.value = mutableComposeDialog.value?.copy(shouldShow = false)
    }
}
