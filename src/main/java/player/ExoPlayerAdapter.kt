/*
 * Wraps a ForwardingExoPlayer behind PlaybackController and holds one pending MediaSource.
 * setMediaId builds a progressive source from a URL and setSource builds one from a Uri. Neither
 * reaches the player until prepare hands the stored source over and prepares it. Listeners for
 * audio focus and playback state are attached to the same player.
 */
package player

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.media.player.AudioFocusController
import app.media.player.ForwardingExoPlayer
import app.media.player.PlaybackController

/**
 * Adapter for ExoPlayer which hides implementation details of player implementation
 */
@UnstableApi
class ExoPlayerAdapter(
    private val dataSourceFactory: DefaultDataSource.Factory,
    private var mediaSource: MediaSource?,
    private val player: ForwardingExoPlayer
): PlaybackController {

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun getCurrentWindowIndex(): Int {
        return player.currentMediaItemIndex
    }

    override fun getPlayer(): Player {
        return player
    }

    override fun seekTo(windowIndex: Int, position: Long) {
        player.seekTo(windowIndex, position)
    }

    override fun setMediaId(url: String) {
        mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
    }

    override fun setSource(uri: Uri?) {
        uri?.let {
            // A new data source is built from the shared factory for each request the media source
            // makes.
            mediaSource = ProgressiveMediaSource.Factory {
                buildDataSource()
            }.createMediaSource(MediaItem.fromUri(it))
        }
    }

    override fun prepare() {
        // Without a stored source, prepare does nothing.
        mediaSource?.let {
            // The player's current position is reused as the start point, so an earlier seekTo
            // decides where playback begins.
            player.setMediaSource(it, player.currentPosition)
            player.prepare()
        }
    }

    override fun stop() {
        player.stop()
        // Clearing items removes the loaded source from the player, but the mediaSource field is
        // kept, so a later prepare loads it again.
        player.clearMediaItems()
    }

    override fun setListeners(
        listener: AudioFocusController.Listener,
        playbackStateListener: Player.Listener
    ) {
        player.addAudioFocusListener(listener)
        player.addListener(playbackStateListener)
    }

    private fun buildDataSource(): DataSource {
        return dataSourceFactory.createDataSource()
    }
}
