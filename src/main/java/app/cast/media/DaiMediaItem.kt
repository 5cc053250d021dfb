/*
 * Describes a live video item built around an optional asset key. By default it has video/mp4
 * content, 480 by 720 thumbnails and no audio stream type. Its getters feed the base class's toMap
 * and getMetadata. This class extends toMap with the asset key and getMetadata with a series-title
 * entry.
 */
package app.cast.media

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.sydarix.googlecast.CastTrackingObject

/**
 * daiAssetKey comes first and has a default, while later parameters are required, so positional
 * calls must still pass it. Only toMap reads it.
 */
class DaiMediaItem(
    private val daiAssetKey: String? = null,
    private val id: String?,
    private val contentId: String?,
    private val contentUrl: String?,
    private val qubConnectId: String?,
    private val title: String?,
    private val image: String?,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val idToken: String?,
    private val adContext: HashMap<String, String>?,
    private val familyType: String?,
    private val contentType: String = "video/mp4",
    private val mediaType: Int = 2,
    private val streamType: Int = MediaInfo.STREAM_TYPE_LIVE,
    private val audioStreamType: String? = null,
    private val thumbnailWidth: Int = 480,
    private val thumbnailHeight: Int = 720,
    private val nextId: String? = null,
    private var castTrackingObject: CastTrackingObject? = null,
) : BaseMediaItem(id, contentId, contentUrl, contentType, title, image, mediaType, accessToken, refreshToken, idToken, adContext, familyType, qubConnectId, streamType, audioStreamType, thumbnailWidth, thumbnailHeight, nextId, castTrackingObject) {

    companion object {}

    override fun getStreamType(): Int {
        return streamType
    }

    override fun getMetadata(): HashMap<String, String?> {
        val metadata = super.getMetadata()
        // The series-title key is always set, to an empty string, whatever the title is; the title
        // itself comes from the base under KEY_TITLE.
        metadata[MediaMetadata.KEY_SERIES_TITLE] = ""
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
        // The asset key is written under "assetKey", only when it is non-null, after all base
        // entries.
        daiAssetKey?.also { mediaMap["assetKey"] = it }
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
     * This stays nullable and defaults to null, so unless a caller passes a value, toMap leaves
     * out the audioStreamType key.
     */
    override fun getAudioStreamType(): String? {
        return this.audioStreamType
    }

}
