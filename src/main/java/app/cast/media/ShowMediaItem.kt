/*
 * Describes a buffered, on-demand item. By default it has application/mp4 content and 480 by 720
 * thumbnails, and it can carry a show title, a container slug and an account profile id. The
 * constructor values flow out through the getters into the base class's toMap and getMetadata. The
 * overrides here append those optional fields when they are set.
 */
package app.cast.media

import com.google.android.gms.cast.MediaInfo
import com.sydarix.googlecast.CastTrackingObject

/**
 * Every parameter from castTrackingObject onward has a default, so positional callers may stop
 * after familyType.
 */
class ShowMediaItem(
    private val showTitle: String?,
    private val id: String?,
    private val contentId: String?,
    private val contentUrl: String?,
    private val title: String?,
    private val image: String?,
    private val accessToken: String?,
    private val refreshToken: String?,
    private val idToken: String?,
    private val qubConnectId: String?,
    private val adContext: HashMap<String, String>?,
    private val familyType: String?,
    private var castTrackingObject: CastTrackingObject? = null,
    private val contentType: String = "application/mp4",
    private val mediaType: Int = 2,
    private val streamType: Int = MediaInfo.STREAM_TYPE_BUFFERED,
    private val audioStreamType: String? = null,
    private val thumbnailWidth: Int = 480,
    private val thumbnailHeight: Int = 720,
    private val nextId: String? = null,
    private val containerSlug: String? = null,
    private val accountProfileId: String? = null,
) : BaseMediaItem(id, contentId, contentUrl, contentType, title, image, mediaType, accessToken, refreshToken, idToken, adContext, familyType, qubConnectId, streamType, audioStreamType, thumbnailWidth, thumbnailHeight, nextId, castTrackingObject) {


    override fun getStreamType(): Int {
        return streamType
    }

    override fun getMetadata(): HashMap<String, String?> {
        val metadata = super.getMetadata()
        // Unlike DaiMediaItem, a null showTitle leaves the series-title key out entirely. The key
        // is spelled as a literal string rather than through MediaMetadata.
        showTitle?.also { metadata["com.google.android.gms.cast.metadata.SERIES_TITLE"] = showTitle }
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
        // containerSlug goes out as "playlistSlug" and accountProfileId as "profilID", each only
        // when it is non-null. Example: a slug "s1" with no profile id adds only playlistSlug =
        // "s1" to the base map.
        containerSlug?.also { mediaMap["playlistSlug"] = it }
        accountProfileId?.also { mediaMap["profilID"] = it }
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
     * This defaults to null, so unless a caller passes a value, toMap leaves out the
     * audioStreamType key for shows.
     */
    override fun getAudioStreamType(): String? {
        return this.audioStreamType
    }

}
