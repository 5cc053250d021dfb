/*
 * Converts content-delivery entities into the library's content DTOs. ReferenceEntity.toContentDto
 * picks a mapper by runtime type. fillBaseEntity copies the fields shared by every base entity
 * onto a DTO that already exists, and the presentation mappers call it.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.BaseEntity
import com.sydarix.pfu.content_delivery_service.v1.model.Entity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.threeten.bp.format.DateTimeFormatter

/**
 * The branches are checked in order, so Entity comes before PresentationEntity. Any other
 * reference type falls through to toReferenceDto.
 */
fun ReferenceEntity.toContentDto(): ContentDto? = when (this) {
    is Entity -> toEntityContentDto()
    is PresentationEntity -> toContentDto()
    else -> toReferenceDto()
}

fun BaseEntity.fillBaseEntity(contentDto: ContentDto) {
    // fillContentDto runs first, so every assignment below overwrites whatever it set for the same
    // field.
    fillContentDto(contentDto)
    // A missing source, activation date or expiration date becomes an empty string, not null.
    contentDto.source = source ?: ""
    contentDto.sourceReference = sourceReference?.toSourceReferenceDto()
    contentDto.interests = interests?.toInterestsDto()
    // ISO_OFFSET_DATE_TIME keeps the zone offset in the text.
    contentDto.activationDate = activationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) } ?: ""
    contentDto.expirationDate = expirationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) } ?: ""
    contentDto.adContext = advertisement?.context.orEmpty()
    contentDto.permissionId = permission?.id
    contentDto.permissionGroups = permission?.groups.orEmpty()
    // Each key keeps its name, and its PermissionInformation expands into a per-device map. If the
    // source map is null, the result stays null.
    contentDto.permissionInformationMap = permissionsInformation?.map {
        it.key to it.value.toPermissionDetailsMap()
    }?.toMap()
    contentDto.absoluteUrl = absoluteUrl
    contentDto.owner = owner?.toContentOwnerEnum()
    contentDto.sponsors = sponsors?.toExternalLinkDtos()
}
