/*
 * Wraps a Media3 cast player around the Google Cast context, which is requested asynchronously at
 * construction. When the shared context arrives, it is cached and sent once through a channel
 * exposed as a flow. The player is then built on first access and reused. Listener and load calls
 * do nothing while the context or cast session is absent. Loading turns an app MediaItem into
 * MediaInfo with metadata, a poster image and JSON custom data.
 */
package app.cast

import android.content.Context
import android.net.Uri
import androidx.media3.cast.CastPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import app.cast.media.MediaItem
import app.json.toJson
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.images.WebImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.Executors

@OptIn(UnstableApi::class)
class CastPlayerWrapper(private val context: Context) : app.cast.CastPlayer {

  companion object {

    private val TAG = CastPlayerWrapper::class.java.simpleName
  }


  private var castContext: CastContext? = null

  private var _castPlayer: CastPlayer? = null

  /**
   * Rendezvous channel: each send suspends until the flow is collected, and consumeAsFlow allows
   * only one collection.
   */
  private val castContextMutableFlow = Channel<CastContext>()

  private val castContextFlow: Flow<CastContext> = castContextMutableFlow.consumeAsFlow()

  init {
    getCastContext()
  }

  override val castPlayer: CastPlayer?
    get() {

      val currentCastContext = getCastContext()
      // Returns null until the success callback has stored the context; after that, one CastPlayer
      // is created and kept.
      if (currentCastContext != null && _castPlayer == null) {

        _castPlayer = CastPlayer(currentCastContext)
      }
      return _castPlayer
    }

  override fun addPlayerListener(playerEventListener: Player.Listener) {
    castPlayer?.addListener(playerEventListener)
  }

  override fun removePlayerListener(playerEventListener: Player.Listener) {

    castPlayer?.removeListener(playerEventListener)
  }

  override fun selectTrack(mediaTrack: MediaItem, playbackPosition: Long) {

    val castMediaOptions = MediaLoadOptions.Builder()
      .setPlayPosition(playbackPosition)
      .build()

    // Loads only when a cast session is active and has a remote media client; otherwise the
    // request is dropped.
    CastContext.getSharedInstance()
      ?.sessionManager
      ?.currentCastSession
      ?.let { castSession ->

        castSession.remoteMediaClient
          ?.load(
            buildMediaInfo(mediaTrack),
            castMediaOptions
          )
      }
  }

  override fun observeCastContext(): Flow<CastContext> {

    return castContextFlow

  }

  override fun getCastContext(): CastContext? {

    if (castContext == null) {

      // While the context is null, every call starts a new request on a new single-thread
      // executor. The result is stored by the callback, not returned by this call.
      CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
        .addOnSuccessListener {

          castContext = it

          // The send runs in its own coroutine because it suspends until a collector takes the
          // value.
          CoroutineScope(Dispatchers.Default).launch {

            castContextMutableFlow.send(it)
          }
        }
        .addOnFailureListener {

          ignoreError(it)
        }
    }

    return castContext

  }

  // Failures are ignored; the cast context simply stays null.
  private fun ignoreError(it: Exception) {}

  private fun buildCustomData(mediaTrack: MediaItem): JSONObject {

    val customData = mediaTrack.toJson()

    val mediaItem = JSONObject()

    // A missing URL becomes an empty string; mediaId uses the same fallback as the MediaInfo
    // content ID.
    mediaItem.put("uri", mediaTrack.getContentUrl() ?: "")
    mediaItem.put("mediaId", resolveContentId(mediaTrack))

    customData.put("mediaItem", mediaItem)

    return customData
  }

  private fun buildMediaInfo(mediaTrack: MediaItem): MediaInfo {

    val metadata = buildMetadata(mediaTrack)

    return MediaInfo.Builder(resolveContentId(mediaTrack))
      .setStreamType(mediaTrack.getStreamType())
      .setContentType(mediaTrack.getContentType())
      .setContentUrl(mediaTrack.getContentUrl() ?: "")
      .setEntity(mediaTrack.getContentId() ?: "")
      .setMetadata(metadata)
      .setCustomData(buildCustomData(mediaTrack))
      .build()
  }

  private fun buildMetadata(mediaTrack: MediaItem): MediaMetadata {

    val metadata = MediaMetadata(mediaTrack.getMediaType())

    // Null values are skipped.
    mediaTrack.getMetadata().forEach { (key, value) ->
      if (value != null) {
        metadata.putString(key, value)
      }
    }

    mediaTrack.getPosterUrl()?.let {

      metadata.addImage(
        WebImage(
          Uri.parse(it),
          mediaTrack.getThumbnailWidth(),
          mediaTrack.getThumbnailHeight()
        )
      )
    }

    return metadata
  }

  private fun resolveContentId(mediaTrack: MediaItem): String {

    return mediaTrack.getContentId()?.let {

      // Example: a blank ID of " " falls back to the content URL, or to "" if that is also null; a
      // null ID gives "".
      if (it.isBlank()) {

        mediaTrack.getContentUrl() ?: ""

      } else {

        it
      }
    } ?: ""
  }
}
