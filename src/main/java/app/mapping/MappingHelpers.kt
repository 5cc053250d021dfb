/*
 * Turns entities of the server's content model into the app's ContentDto and ContentListDto
 * objects. toEntityContentDto picks a per-kind mapper from the entity's runtime class.
 * fillEntityContentDto is the one shared fill step, reached here under several other names. The
 * list helpers map each entity in turn and drop those that map to null, so a result can be shorter
 * than its input but keeps its order. ExtraData is passed unchanged from the caller down to each
 * DTO, except where toEntityContentDto builds a default one.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamEntity
import com.sydarix.pfu.mobile.service.v2.model.BaseEntity
import com.sydarix.pfu.mobile.service.v2.model.ChannelEntity
import com.sydarix.pfu.mobile.service.v2.model.ContainerEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPageEntity
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.InstantStoryEntity
import com.sydarix.pfu.mobile.service.v2.model.MenuEntity
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.RadioBlockEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamEntity
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum

/** Server typology to app typology, by name; a name the app does not know gives UNKNOWN. */
object TypologyMapper {
    /**
     * Matching is on the exact constant name, case included, by a linear scan of
     * TypologyEnum.entries on every call. A server name with no same-named app constant falls to
     * UNKNOWN rather than throwing as valueOf would.
     */
    fun toTypologyEnum(typology: EntityTypology): TypologyEnum =
        TypologyEnum.entries.firstOrNull { it.name == typology.name } ?: TypologyEnum.UNKNOWN
}

/** Same as [TypologyMapper.toTypologyEnum]. */
fun EntityTypology.toTypologyEnum(): TypologyEnum = TypologyMapper.toTypologyEnum(this)

/** Reference fields (id, slug, typology...) of this entity into [contentDto]. */
fun ReferenceEntity.populateContent(contentDto: ContentDto) = populateContent(this, contentDto)

/**
 * Shared fields of a full entity: the base fields ([fillContentDto]), then the entity's name as
 * label, its next-page token and the extra data. Mappers call it right after building their DTO.
 */
fun BaseEntity.fillEntityContentDto(contentDto: ContentDto, extraData: ExtraData?) {
    // The base step runs first, so the label and next assigned below win over anything it wrote to
    // those fields.
    fillContentDto(contentDto, extraData)
    // Only an Entity supplies name and next here; for any other BaseEntity those two fields stay
    // as the base step set them.
    if (this is Entity) {
        contentDto.label = name
        contentDto.next = next
    }
    // Assigned last and unconditionally, so a null extraData leaves the DTO's extraData null even
    // if an earlier step set it.
    contentDto.extraData = extraData
}

/** Same as [fillEntityContentDto]. */
fun BaseEntity.populate(contentDto: ContentDto, extraData: ExtraData?) = fillEntityContentDto(contentDto, extraData)

/** Same as [fillEntityContentDto]. */
fun BaseEntity.populateContentDtoFromEntity(contentDto: ContentDto, extraData: ExtraData?) =
    fillEntityContentDto(contentDto, extraData)

/** Base fields of [entity] into [contentDto] (see [fillContentDto]). */
fun fillBaseContentDto(entity: BaseEntity, contentDto: ContentDto, extraData: ExtraData?) =
    entity.fillContentDto(contentDto, extraData)

/** Presentation fields of [entity] into [contentDto] (see [PresentationEntity.populateContentDto]). */
fun populateContentDto(entity: PresentationEntity, contentDto: ContentDto, extraData: ExtraData?) =
    entity.populateContentDto(contentDto, extraData)

/** The entity mappers' shared steps, under the names the entity mappers call. */
object ContentDtoMapper {
    /** Shared fields of a full entity (see [fillEntityContentDto]). */
    fun fillContentDto(entity: BaseEntity, contentDto: ContentDto, extraData: ExtraData?) =
        entity.fillEntityContentDto(contentDto, extraData)

    /** Same as [fillContentDto]. */
    fun populateEntityDto(entity: BaseEntity, contentDto: ContentDto, extraData: ExtraData?) =
        entity.fillEntityContentDto(contentDto, extraData)

    /**
     * The items of a list: each entity mapped to its DTO (those that map to nothing are left out),
     * each knowing the slug of the list that holds it as parent alias.
     */
    fun toContentList(entities: List<ReferenceEntity>, extraData: ExtraData?, parentSlug: String?): List<ContentDto> =
        entities.mapNotNull { entity ->
            entity.toContentDto(extraData)?.also { it.parentAlias = parentSlug }
        }
}

/** A presentation entity mapped to the DTO of its kind, or null for a kind the app does not show. */
fun PresentationEntity.toPresentationContentDto(extraData: ExtraData?): ContentDto? = toContentDto(extraData)

/**
 * A full entity mapped to the DTO of its kind, or null for a kind the app does not show. Without
 * extra data, the entity's own source and slug are the context of what it holds.
 */
fun Entity.toEntityContentDto(extraData: ExtraData?): ContentDto? {
    // The default context is built only when the caller gave none. For example, a null extraData
    // on an entity with slug s gives ExtraData(pageSource = source, pageSlug = s). The feed and
    // page mappers below get the caller's extraData as given, which may be null, rather than this
    // default.
    val data = extraData ?: ExtraData(pageSource = source, pageSlug = slug)
    // Branches are tried top to bottom, so an entity whose class matches two branches goes to the
    // first. Any kind not listed gives null, which the list helpers drop.
    return when (this) {
        is AudioEntity -> toAudioDto(data)
        is AudioSeasonEntity -> toAudioSeasonDto(data)
        is AudioStreamEntity -> toAudioStreamDto(data)
        is ChannelEntity -> toChannelDetailsDto(data)
        is ContainerEntity -> toContentListDto(extraData = data)
        is ContestEntity -> toContestDto(data)
        is CustomPageEntity -> toCustomPageDto(data)
        is FeedEntity -> toFeedDto(extraData)
        is InstantStoryEntity -> toInstantStoryDto(data)
        is MenuEntity -> toMenuDto(data)
        is PageEntity -> toPageDto(extraData)
        is RadioBlockEntity -> toRadioBlockDto(data)
        is StoryEntity -> toStoryDto(data)
        is TelraFenEntity -> toTelraFenDto(data)
        is VideoEntity -> toVideoDto(data)
        is VideoParentEntity -> toVideoParentDto(data)
        is VideoSeasonEntity -> toVideoSeasonDto(data)
        is VideoShowEntity -> toVideoShowParentDto(data)
        is VideoStreamEntity -> toVideoStreamDto(data)
        else -> null
    }
}

/** Each entity mapped to its DTO; those that map to nothing are left out. */
fun List<ReferenceEntity>.toContentDtoList(extraData: ExtraData? = null): List<ContentDto> =
    mapNotNull { it.toContentDto(extraData) }

/** Each external link mapped to its DTO. */
fun List<ExternalLinkPresentationEntity>.toExternalLinkDtoList(extraData: ExtraData?): List<ExternalLinkPresentationDto> =
    mapNotNull { it.toExternalLinkDto(extraData) }

/** The shared base fields of this presentation (source, dates, permissions...) in a plain DTO; null without one. */
fun PresentationEntity?.toBaseContentDto(): ContentDto? =
    this?.let { entity -> ReferenceDto().also { entity.fillContentDto(it, null) } }

/**
 * The rows of a page: each list mapped to its DTO with [contentSector] as the content that holds it,
 * and each content standing on its own (a live stream, a reference...) wrapped as a standalone list
 * of that one content, as an ad is; entities that map to nothing are left out.
 */
fun List<ReferenceEntity>.toContentListDtoList(extraData: ExtraData, contentSector: String?): List<ContentListDto> =
    mapNotNull { entity ->
        if (entity is ContainerEntity) {
            // A container becomes its own list, with contentSector passed as the source content id
            // rather than as a parent alias.
            entity.toContentListDto(sourceContentId = contentSector, extraData = extraData)
        } else {
            // Any other entity that maps to a content is wrapped in a one-item STANDALONE list
            // whose id copies the content's id. For example, a content with id c gives a list with
            // id c holding just that content. A null contentSector becomes an empty parent alias,
            // and an entity that maps to null is dropped.
            entity.toContentDto(extraData)?.let { content ->
                ContentListDto(
                    contents = listOf(content),
                    contentListType = ContentListTypeEnum.STANDALONE,
                    parentAlias = contentSector ?: "",
                ).also { it.id = content.id }
            }
        }
    }
