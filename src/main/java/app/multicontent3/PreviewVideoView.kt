/*
 * Plays a muted, looping video preview whose player lives only while the window is visible. When
 * the window becomes visible, the binding's icon is shown, a new ExoPlayer is built for the
 * current URL, and this view registers as its listener. When the window is hidden, that player is
 * stopped, released and dropped. The icon hides once playback is ready, and any playback error
 * hides the whole view. setVideoUrl must be called before the window turns visible, because the
 * URL is read only when a player is built.
 */
package app.multicontent3

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.netcosports.andjdm.R
import ui.binding.ImageHolderBinding
import androidx.viewbinding.ViewBindings

@UnstableApi
class PreviewVideoView(context: Context, attrs: AttributeSet?) :
    PlayerView(context, attrs), Player.Listener {

    private val binding: ImageHolderBinding
    private var videoUrl = ""

    init {
        // The layout is inflated into this view itself, so the placeholder becomes a child of the
        // PlayerView.
        LayoutInflater.from(context).inflate(R.layout.preview_video_view, this)
        // The placeholder image is required by the inflated layout
        val placeholder = ViewBindings.findChildViewById(this, R.id.videoPreviewPlaceholder) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.videoPreviewPlaceholder)
            )
        binding = ImageHolderBinding(this, placeholder)
    }

    private fun getMediaSource(): ProgressiveMediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))

        // A progressive source plays a single media file, and DefaultDataSource accepts network as
        // well as local URIs.
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
    }

    /**
     * The player is muted, starts as soon as it has buffered enough, and loops its one item
     * without end; prepare begins loading immediately.
     */
    private fun createPlayer(): ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setMediaSource(getMediaSource())
        prepare()
        volume = 0f
        playWhenReady = true
        repeatMode = Player.REPEAT_MODE_ALL
    }

    private fun disablePlayerController() {
        useController = false
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Other states, such as buffering or ended, leave the icon as it is.
        if (playbackState == Player.STATE_READY) binding.icon.visibility = View.GONE
    }

    override fun onPlayerError(error: PlaybackException) {
        // This hides the entire view, not only the video, and nothing in this class makes it
        // visible again.
        visibility = View.GONE
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Skips player creation in the layout editor preview.
        if (isInEditMode) return

        if (visibility == View.VISIBLE) {
            // The icon is shown again on every visible transition, so it covers the video until
            // the new player reports STATE_READY.
            binding.icon.visibility = View.VISIBLE
            // A new player is built on each visible transition, so a URL set while the view was
            // hidden takes effect the next time it is shown.
            player = createPlayer()
            player?.addListener(this)
            disablePlayerController()
        } else {
            // The listener is removed before release so that this view gets no further callbacks
            // from the old player, and nulling player detaches it from the PlayerView.
            player?.apply {
                removeListener(this@PreviewVideoView)
                stop()
                release()
            }
            player = null
        }
    }

    fun setPlaceholderImage(resId: Int) {
        binding.icon.apply {
            setImageResource(resId)
        }
    }

    fun setVideoUrl(videoUrl: String) {
        // Only the field is stored here; a player that is already running keeps its old source.
        this.videoUrl = videoUrl
    }
}
