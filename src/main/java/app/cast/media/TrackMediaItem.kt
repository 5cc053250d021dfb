/*
 * Describes a single on-demand audio track. By default it has audio/mp4 content, a buffered
 * stream, the music-track media type, square 480 by 480 thumbnails and the RADIO audio stream
 * type. Its getters supply the base class's toMap unchanged, since no toMap override exists here,
 * while getMetadata adds the subtitle.
 */
package app.cast.media

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.googlecast.track.AudioStreamType

/**
 * castTrackingObject sits third and has a default, ahead of required parameters, so a caller can
 * omit it only by passing qubConnectId and the later arguments by name.
 */
class TrackMediaItem(
    private val subTitle: String?,
    private val id: String?,
    private var castTrackingObject: CastTrackingObject? = null,
    private val qubConnectId: String?,
    private val contentId: String?,
    private val contentUrl: String?,
    private val title: String?,
    private val image: String?,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val idToken: String?,
    private val adContext: HashMap<String, String>?,
    private val familyType: String?,
    private val contentType: String = "audio/mp4",
    private val mediaType: Int = MediaMetadata.MEDIA_TYPE_MUSIC_TRACK,
    private val streamType: Int = MediaInfo.STREAM_TYPE_BUFFERED,
    private val audioStreamType: String = AudioStreamType.RADIO.value,
    private val thumbnailWidth: Int = 480,
    private val thumbnailHeight: Int = 480,
    private val nextId: String? = null,
) : BaseMediaItem(id, contentId, contentUrl, contentType, title, image, mediaType, accessToken, refreshToken, idToken, adContext, familyType, qubConnectId, streamType, audioStreamType, thumbnailWidth, thumbnailHeight, nextId, castTrackingObject) {


    /**
     * This defaults to STREAM_TYPE_BUFFERED, unlike AudioMediaItem, whose default is the live
     * stream type.
     */
    override fun getStreamType(): Int {
        return streamType
    }

    override fun getMetadata(): HashMap<String, String?> {
        val metadata = super.getMetadata()
        // subTitle is stored under the album-title key even when it is null. The title is put
        // again with the same value the base already wrote, so the order of these two puts does
        // not change the result.
        metadata[MediaMetadata.KEY_ALBUM_TITLE] = subTitle
        metadata[MediaMetadata.KEY_TITLE] = title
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


    override fun getPosterUrl(): String? {
        return image
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getContentType(): String {
        return contentType
    }

    override fun getId(): String? {
        return id
    }

    override fun getContentUrl(): String? {
        return contentUrl
    }

    override fun getTrackingObject(): CastTrackingObject? {
        return this.castTrackingObject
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
     * This is non-null here, so toMap always includes audioStreamType; without an explicit
     * argument, it carries RADIO's value.
     */
    override fun getAudioStreamType(): String {
        return this.audioStreamType
    }
}
