/*
 * Describes a live audio stream for casting. The constructor fixes every value, and the getters
 * hand those values back. The base class's toMap and getMetadata read the getters to build the
 * item map and the Cast metadata map. This class overrides both methods: each takes the base
 * result first, then toMap adds station fields and getMetadata adds the subtitle. By default the
 * item is an audio/mp4 live stream, typed as a music track, with square 480 by 480 thumbnails.
 */
package app.cast.media

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.googlecast.track.AudioStreamType

/**
 * castTrackingObject has a default, but required parameters follow it, so a caller can leave it
 * out only by naming the later arguments.
 */
class AudioMediaItem constructor(
    private val broadcastKey: String?,
    private val stationName: String?,
    private val mount: String?,
    private val subtitle: String?,
    private val id: String?,
    private val contentId: String?,
    private val contentUrl: String?,
    private var castTrackingObject: CastTrackingObject? = null,
    private val title: String?,
    private val image: String?,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val idToken: String?,
    private val qubConnectId: String?,
    private val adContext: HashMap<String, String>?,
    private val familyType: String?,
    private val contentType: String = "audio/mp4",
    private val mediaType: Int = MediaMetadata.MEDIA_TYPE_MUSIC_TRACK,
    private val streamType: Int = MediaInfo.STREAM_TYPE_LIVE,
    private val audioStreamType: String = AudioStreamType.RADIO.value,
    private val thumbnailWidth: Int = 480,
    private val thumbnailHeight: Int = 480,
    private val nextId: String? = null,
) : BaseMediaItem(id, contentId, contentUrl, contentType, title, image, mediaType, accessToken, refreshToken, idToken, adContext, familyType, qubConnectId, streamType, audioStreamType, thumbnailWidth, thumbnailHeight, nextId, castTrackingObject) {

    companion object {}

    override fun getStreamType(): Int {
        return streamType
    }

    override fun getMetadata(): HashMap<String, String?> {
        val metadata = super.getMetadata()
        // This puts the title again under KEY_TITLE, where the base already stored it. The
        // subtitle goes under the album-title key even when it is null, so that key is always
        // present.
        metadata[MediaMetadata.KEY_TITLE] = title
        metadata[MediaMetadata.KEY_ALBUM_TITLE] = subtitle
        return metadata
    }

    override fun getThumbnailHeight(): Int {
        return thumbnailHeight
    }

    override fun getThumbnailWidth(): Int {
        return thumbnailWidth
    }

    override fun getMediaType(): Int {
        return mediaType
    }

    override fun getContentId(): String? {
        return contentId
    }

    override fun toMap(): HashMap<String, Any?> {
        val mediaMap = super.toMap()
        // Station fields are added after the base keys, and only when they are non-null; mount
        // goes out under "mountKey". For example, stationName "X" with broadcastKey and mount null
        // adds only stationName to the base map.
        broadcastKey?.also { mediaMap["broadcastKey"] = it }
        stationName?.also { mediaMap["stationName"] = it }
        mount?.also { mediaMap["mountKey"] = it }
        return mediaMap
    }

    override fun getContentType(): String {
        return contentType
    }

    override fun getContentUrl(): String? {
        return contentUrl
    }

    override fun getId(): String? {
        return id
    }

    override fun getPosterUrl(): String? {
        return image
    }

    override fun getTrackingObject(): CastTrackingObject? {
        return this.castTrackingObject
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getAccessToken(): String? {
        return accessToken
    }

    override fun getRefreshToken(): String? {
        return refreshToken
    }

    override fun getIdToken(): String? {
        return idToken
    }

    override fun getNextId(): String? {
        return nextId
    }

    override fun getQubConnectId(): String? {
        return qubConnectId
    }

    override fun getAdContext(): HashMap<String, String>? {
        return adContext
    }

    override fun getFamilyType(): String? {
        return familyType
    }

    /**
     * This narrows the base's nullable return type. audioStreamType is never null here, so toMap
     * always writes an audioStreamType entry.
     */
    override fun getAudioStreamType(): String {
        return this.audioStreamType
    }
}
