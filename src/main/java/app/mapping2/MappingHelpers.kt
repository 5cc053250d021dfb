/*
 * Maps entities of the content delivery service model into the app's ContentDto and
 * ContentListDto, in the same shape as the other mapping package but with no ExtraData passed
 * along. toEntityContentDto picks the per-kind mapper by runtime class. The list helpers drop
 * entities that map to nothing, or, for the list-of-lists helper, that are not containers.
 * fillEntity is the shared field step applied to what each mapper builds.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.AudioEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioSeasonEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ChannelEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContainerEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContestEntity
import com.sydarix.pfu.content_delivery_service.v1.model.CustomPageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.Entity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedEntity
import com.sydarix.pfu.content_delivery_service.v1.model.MenuEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PageEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.RadioBlockEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryEntity
import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * Shared fields of a full entity: the base fields ([fillBaseEntity]), then its name as label and
 * its next-page token. Mappers call it right after building their DTO.
 */
fun Entity.fillEntity(contentDto: ContentDto) {
    // The base fields are filled first, so the label and next set below take precedence over
    // whatever the base step put in those fields.
    fillBaseEntity(contentDto)
    // Unlike the other package's version, this applies to every Entity with no type test, and no
    // extra data is touched.
    contentDto.label = name
    contentDto.next = next
}

/** Shared fields of [entity] into [contentDto] (see [fillEntity]). */
fun fillCommonFields(entity: Entity, contentDto: ContentDto) = entity.fillEntity(contentDto)

/** Presentation fields of [entity] into [contentDto] (see [PresentationEntity.fillPresentationEntity]). */
fun fillPresentationEntity(entity: PresentationEntity, contentDto: ContentDto) =
    entity.fillPresentationEntity(contentDto)

/** A full entity mapped to the DTO of its kind, or null for a kind the app does not show. */
fun Entity.toEntityContentDto(): ContentDto? = when (this) {
    is AudioEntity -> toAudioDto()
    is AudioSeasonEntity -> toAudioSeasonDto()
    is AudioStreamEntity -> toAudioStreamDto()
    is ChannelEntity -> toChannelDetailsDto()
    is ContainerEntity -> toContentListDto()
    is ContestEntity -> toContestDto()
    is CustomPageEntity -> toCustomPageDto()
    is ExternalLinkEntity -> toExternalLinkDto()
    is FeedEntity -> toFeedDto()
    is MenuEntity -> toMenuDto()
    is PageEntity -> toPageDto()
    is RadioBlockEntity -> toRadioBlockDto()
    is StoryEntity -> toStoryDto()
    is TelraFenEntity -> toTelraFenDto()
    else -> null
}

/**
 * Each entity mapped to its DTO (those that map to nothing are left out), each knowing the slug of
 * the list that holds it as parent alias.
 */
fun List<ReferenceEntity>.toContentDtos(parentSlug: String?): List<ContentDto> =
    mapNotNull { entity -> entity.toContentDto()?.also { it.parentAlias = parentSlug } }

/**
 * The lists among these entities, each mapped to its DTO with [contentSector] as the content that
 * holds it; entities that are not lists are left out.
 */
fun List<ReferenceEntity>.toContentListDtos(contentSector: String?): List<ContentListDto> =
    filterIsInstance<ContainerEntity>().map { it.toContentListDto(contentSector) }
