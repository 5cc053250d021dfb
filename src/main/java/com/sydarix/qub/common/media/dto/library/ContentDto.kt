/*
 * Base for every content DTO: many mutable shared fields, read-only views derived from them
 * (contentId, pfuId, title) and three ways to copy them. Mappers build a concrete DTO and then
 * fill these fields. withBase copies every shared var from another instance by reference, while
 * toMap and fromMap round-trip only a subset. A data subclass's copy() carries only its
 * constructor properties, so these body fields return to their defaults unless withBase is applied
 * afterwards. Subclasses supply parentAlias storage and may override typology and mediaType.
 */
package com.sydarix.qub.common.media.dto.library

import app.download2.DownloadSource
import app.dto.ExtraData
import app.dto.MapSerializable
import app.util.putIfNotBlank
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.InterestsDto
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto

/**
 * Base of every content the app shows (story, video, audio, feed, page, list...).
 *
 * The mappers fill the shared fields below after building the concrete DTO. [toMap] and
 * [fromMap] carry these shared fields; subclasses add their own and use [withBase] to copy the
 * shared fields onto the object they rebuild.
 */
abstract class ContentDto : MapSerializable {

    /**
     * Empty until a mapper sets it. contentId and pfuId read it, and so does the id-based equality
     * of VideoParentDto and VideoStreamDto.
     */
    open var id: String = ""
    open var secondaryId: String = ""
    open var slug: String = ""
    open var secondarySlug: String? = null
    open var label: String? = null
    open var secondaryLabel: String? = null
    open var tertiaryLabel: String? = null
    open var description: String? = null
    open var displayableTag: String? = null
    open var mainImages: List<RatioImageDto>? = null
    open var subImages: List<RatioImageDto>? = null
    open var videoPreviewHorizontal: VideoDto? = null
    open var videoPreviewVertical: VideoDto? = null
    /**
     * Non-null and empty by default; analytics leaves it out while it is blank.
     */
    open var source: String = ""
    open var sourceReference: SourceReferenceDto? = null
    open var interests: InterestsDto? = null
    /**
     * Kept as the raw string; RadioBlockDto.date returns it, or "" when it is null.
     */
    open var activationDate: String? = null
    open var expirationDate: String? = null
    open var adContext: Map<String, String> = emptyMap()
    /**
     * fromMap restores it only from a Double, so a stored Int or Float is skipped.
     */
    open var progress: Double = 0.0
    open var permissionId: String? = null
    open var permissionGroups: List<String> = emptyList()
    /**
     * Keyed first by permission id, then by the device type's value, as currentPermissionDetails
     * reads it.
     */
    open var permissionInformationMap: Map<String, Map<String, PermissionDetailsDto>>? = null
    open var teaserMode: Boolean = false
    open var absoluteUrl: String? = null
    /** Ad unit of the item's pre-roll ad; empty when it has none. */
    open var adUnit: String = ""
    /** Slug of the container (list, show) the item was listed in; empty when unknown. */
    open var containerSlug: String = ""
    /**
     * Written by enum name in toMap and matched back by name in fromMap.
     */
    open var owner: ContentOwnerEnum? = null

    /** Licenser of the content, sent with player events; only live streams carry one. */
    open val licenser: String?
        get() = null
    open var sponsors: List<ExternalLinkPresentationDto>? = null
    open var recommendationId: String? = null
    open var next: String? = null
    open var isContinuousListeningEnabled: Boolean = false
    open var associatedEntities: List<ContentListDto> = emptyList()
    open var extraData: ExtraData? = null

    /** Images of the content (its main images). */
    open val images: List<RatioImageDto>?
        get() = mainImages

    /** Typology of the content; each concrete DTO gives its own. */
    open val typology: TypologyEnum = TypologyEnum.UNKNOWN

    /**
     * Lock-screen texts of this content for [deviceType]: the entry of [permissionInformationMap]
     * under [permissionId], then under the device type's value; null when there is none.
     */
    fun currentPermissionDetails(deviceType: DeviceTypeEnum): PermissionDetailsDto? =
        permissionInformationMap?.get(permissionId ?: "")?.get(deviceType.value)

    /** Alias of the list (container) that holds this content. */
    abstract var parentAlias: String?

    /** Media type of the content for the library and analytics. */
    open val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.UNKNOWN

    /** The content's identity (its id). */
    val contentId: String
        get() = id

    /** Slug used to open the content. */
    open val contentSlug: String
        get() = slug

    /** Id of the content on the content platform. */
    open val pfuId: String
        get() = id

    /** Display title: the label, or "" when there is none. */
    val title: String
        get() = label.orEmpty()

    /** What to download for this content, or null when it cannot be downloaded. */
    open val downloadable: DownloadSource?
        get() = null

    /** Folder that holds the downloaded files of this content. */
    open val folderName: String?
        get() = null

    /** Id of the container (show, album) the download belongs to. */
    open fun getDownloadContainerId(): String? = null

    /** Whether this content may be stored locally (e.g. in the recently played list). */
    open fun canBePersisted(): Boolean = false

    /** Tracking properties of the content; blank values are left out. */
    open fun getAnalyticsProperties(): Map<TrackingProperties, String?> {
        // mutableMapOf keeps insertion order, so the properties come out in the order they are
        // added below.
        val properties = mutableMapOf<TrackingProperties, String?>()
        // For example, with an empty id, CONTENT_ID is absent from the result.
        properties.putIfNotBlank(TrackingProperties.CONTENT_ID, id)
        properties.putIfNotBlank(TrackingProperties.TITLE, label)
        properties.putIfNotBlank(TrackingProperties.SLUG, slug)
        // typology.value is never blank for any TypologyEnum constant, so this entry is always
        // present.
        properties.putIfNotBlank(TrackingProperties.TYPOLOGY, typology.value)
        properties.putIfNotBlank(TrackingProperties.MEDIA_TYPE, mediaType.value)
        properties.putIfNotBlank(TrackingProperties.SOURCE, source)
        properties.putIfNotBlank(TrackingProperties.OWNER, owner?.value)
        properties.putIfNotBlank(TrackingProperties.ACTIVATION_DATE, activationDate)
        // Overrides can start from this map and add their own properties.
        return properties
    }

    /** Same as [getAnalyticsProperties], for callers that read it as a property. */
    val analyticsProperties: Map<TrackingProperties, String?>
        /**
         * Renames the JVM getter. Otherwise it would be getAnalyticsProperties() and clash with
         * the function of the same signature.
         */
        @JvmName("analyticsPropertiesMap")
        get() = getAnalyticsProperties()

    /**
     * Copies the shared fields of [base] onto this object and returns it.
     */
    fun withBase(base: ContentDto): ContentDto {
        // Lists and maps are assigned by reference, so afterwards the target and base share the
        // same instances. typology and licenser are vals and are not copied, so the target keeps
        // its own.
        id = base.id
        secondaryId = base.secondaryId
        slug = base.slug
        secondarySlug = base.secondarySlug
        label = base.label
        secondaryLabel = base.secondaryLabel
        tertiaryLabel = base.tertiaryLabel
        description = base.description
        displayableTag = base.displayableTag
        mainImages = base.mainImages
        subImages = base.subImages
        videoPreviewHorizontal = base.videoPreviewHorizontal
        videoPreviewVertical = base.videoPreviewVertical
        source = base.source
        sourceReference = base.sourceReference
        interests = base.interests
        activationDate = base.activationDate
        expirationDate = base.expirationDate
        adContext = base.adContext
        progress = base.progress
        permissionId = base.permissionId
        permissionGroups = base.permissionGroups
        permissionInformationMap = base.permissionInformationMap
        teaserMode = base.teaserMode
        absoluteUrl = base.absoluteUrl
        adUnit = base.adUnit
        containerSlug = base.containerSlug
        owner = base.owner
        sponsors = base.sponsors
        recommendationId = base.recommendationId
        next = base.next
        isContinuousListeningEnabled = base.isContinuousListeningEnabled
        associatedEntities = base.associatedEntities
        extraData = base.extraData
        // Goes through the subclass's override, since parentAlias is abstract here.
        parentAlias = base.parentAlias
        return this
    }

    /**
     * Writes the shared fields under their property names.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        // Only these fields are written. videoPreviewHorizontal, videoPreviewVertical, interests,
        // permissionInformationMap, adUnit, containerSlug, sponsors, next,
        // isContinuousListeningEnabled, associatedEntities and extraData are left out, so they
        // keep their defaults on a rebuilt object.
        map["id"] = id
        map["secondaryId"] = secondaryId
        map["slug"] = slug
        map["secondarySlug"] = secondarySlug
        map["label"] = label
        map["secondaryLabel"] = secondaryLabel
        map["tertiaryLabel"] = tertiaryLabel
        map["description"] = description
        map["displayableTag"] = displayableTag
        map["mainImages"] = mainImages
        map["subImages"] = subImages
        map["source"] = source
        map["sourceReference"] = sourceReference
        map["activationDate"] = activationDate
        map["expirationDate"] = expirationDate
        map["adContext"] = adContext
        map["progress"] = progress
        map["permissionId"] = permissionId
        map["permissionGroups"] = permissionGroups
        map["teaserMode"] = teaserMode
        map["absoluteUrl"] = absoluteUrl
        // Stored as the name string, e.g. TVAN becomes "TVAN"; null stays null.
        map["owner"] = owner?.name
        map["recommendationId"] = recommendationId
        // Read through the subclass's own storage, so every concrete DTO round-trips it.
        map["parentAlias"] = parentAlias
    }

    /**
     * Reads the shared fields written by [toMap] into this object; missing or mistyped values
     * keep their current value. Subclasses return the object they rebuild.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromMap(map: Map<Any, Any?>): ContentDto? {
        (map["id"] as? String)?.let { id = it }
        (map["secondaryId"] as? String)?.let { secondaryId = it }
        (map["slug"] as? String)?.let { slug = it }
        // A missing, null or non-String value keeps the current value, so a stored null never
        // clears a field that is already set.
        secondarySlug = map["secondarySlug"] as? String ?: secondarySlug
        // label feeds title, which gives "" while label stays null.
        label = map["label"] as? String ?: label
        secondaryLabel = map["secondaryLabel"] as? String ?: secondaryLabel
        tertiaryLabel = map["tertiaryLabel"] as? String ?: tertiaryLabel
        description = map["description"] as? String ?: description
        displayableTag = map["displayableTag"] as? String ?: displayableTag
        // The cast checks only that the value is a List; element types are erased and not checked
        // here.
        mainImages = map["mainImages"] as? List<RatioImageDto> ?: mainImages
        subImages = map["subImages"] as? List<RatioImageDto> ?: subImages
        (map["source"] as? String)?.let { source = it }
        // Restored only when the map holds a SourceReferenceDto object itself, not a nested map.
        sourceReference = map["sourceReference"] as? SourceReferenceDto ?: sourceReference
        activationDate = map["activationDate"] as? String ?: activationDate
        expirationDate = map["expirationDate"] as? String ?: expirationDate
        (map["adContext"] as? Map<String, String>)?.let { adContext = it }
        (map["progress"] as? Double)?.let { progress = it }
        // permissionId is restored but permissionInformationMap is not. On a freshly rebuilt
        // object, currentPermissionDetails therefore finds no entry until that map is set some
        // other way.
        permissionId = map["permissionId"] as? String ?: permissionId
        (map["permissionGroups"] as? List<String>)?.let { permissionGroups = it }
        (map["teaserMode"] as? Boolean)?.let { teaserMode = it }
        absoluteUrl = map["absoluteUrl"] as? String ?: absoluteUrl
        (map["owner"] as? String)?.let { name ->
            owner = ContentOwnerEnum.entries.firstOrNull { it.name == name } ?: owner
        }
        recommendationId = map["recommendationId"] as? String ?: recommendationId
        parentAlias = map["parentAlias"] as? String ?: parentAlias
        return this
    }
}
