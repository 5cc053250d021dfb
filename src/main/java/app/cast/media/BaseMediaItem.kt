/*
 * Builds the shared key/value map that describes a media item, reading every value through
 * abstract getters so that each subclass decides what goes in. Subclasses call toMap and
 * getMetadata through super and then add their own keys. Entries made here therefore come first,
 * and a later put of the same key would replace them.
 */
package app.cast.media

import com.google.android.gms.cast.MediaMetadata
import com.sydarix.googlecast.CastTrackingObject

abstract class BaseMediaItem
    constructor(
        private val id: String?,
        private val contentId: String?,
        private val contentUrl: String?,
        private val contentType: String,
        private val title: String?,
        private val image: String?,
        private val mediaType: Int,
        private val accessToken: String?,
        private val refreshToken: String?,
        private val idToken: String?,
        private val adContext: HashMap<String, String>?,
        private val familyType: String?,
        private val qubConnectId: String?,
        private val streamType: Int,
        private val audioStreamType: String?,
        private val thumbnailWidth: Int,
        private val thumbnailHeight: Int,
        private val nextId: String?,
        private var castTrackingObject: CastTrackingObject?,
    ) : MediaItem {
        // Nullable values are copied only when they are non-null, so their keys are absent rather
        // than mapped to null; trackingObject and familyType are always written. Example: if every
        // getter returns null and there is no tracking object, the result is {trackingObject={},
        // familyType=null}.
        override fun toMap(): HashMap<String, Any?> {
            val mediaMap = HashMap<String, Any?>()

            val trackingObjectMap = HashMap<String, Any?>()
            getAccessToken()?.also { mediaMap["accessToken"] = it }
            getRefreshToken()?.also { mediaMap["refreshToken"] = it }
            getIdToken()?.also { mediaMap["idToken"] = it }
            // The content URL goes out under the "backupStream" key.
            getContentUrl()?.also { mediaMap["backupStream"] = it }
            // adContext is stored as the same HashMap instance the getter returns, so later
            // changes to that map show through in the result.
            getAdContext()?.also { mediaMap["adContext"] = it }
            getAudioStreamType()?.also { mediaMap["audioStreamType"] = it }
            getId()?.also { mediaMap["id"] = it }
            getNextId()?.also { mediaMap["nextId"] = it }
            getQubConnectId()?.also { mediaMap["qubConnectId"] = it }
            getContentId()?.also { mediaMap["qubContentId"] = it }
            // The nested map keeps only anonymousId and platform from the tracking object, and it
            // stays empty when there is no tracking object.
            getTrackingObject()?.also {
                trackingObjectMap["anonymousId"] = it.anonymousId
                trackingObjectMap["platform"] = it.platform
            }
            mediaMap["trackingObject"] = trackingObjectMap
            mediaMap["familyType"] = getFamilyType()

            return mediaMap
        }

        override fun getMetadata(): HashMap<String, String?> {
            val metadataMap = HashMap<String, String?>()
            metadataMap[MediaMetadata.KEY_TITLE] = getTitle()
            return metadataMap
        }

        abstract override fun getContentUrl(): String?
        abstract override fun getContentId(): String?
        abstract fun getId(): String?
        abstract fun getTrackingObject(): CastTrackingObject?
        abstract fun getQubConnectId(): String?
        abstract fun getAudioStreamType(): String?

        abstract fun getTitle(): String?

        abstract fun getAccessToken(): String?

        abstract fun getRefreshToken(): String?
        abstract fun getIdToken(): String?

        abstract fun getNextId(): String?

        abstract fun getAdContext(): HashMap<String, String>?

        abstract fun getFamilyType(): String?
    }
