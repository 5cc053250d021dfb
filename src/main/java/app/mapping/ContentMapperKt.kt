/*
 * Copies the common fields of a base entity onto a content DTO and routes a reference entity to
 * the converter for its kind. Missing strings, maps, lists and progress get empty or zero
 * defaults, while several nested objects stay null.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.BaseEntity
import com.sydarix.pfu.mobile.service.v2.model.Entity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.library.ContentDto
import org.threeten.bp.format.DateTimeFormatter

fun BaseEntity.fillContentDto(contentDto: ContentDto, extraData: ExtraData?) {
    populateContent(contentDto)
    contentDto.source = source ?: ""
    contentDto.sourceReference = sourceReference?.toSourceReferenceDto()
    contentDto.interests = interests?.toInterestsDto()
    // Dates become ISO-8601 text with an offset, or an empty string when absent.
    contentDto.activationDate = activationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) } ?: ""
    contentDto.expirationDate = expirationDate?.let { DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it) } ?: ""
    contentDto.adContext = advertisement?.context ?: emptyMap()
    contentDto.progress = progress ?: 0.0
    contentDto.permissionId = permission?.id
    contentDto.permissionGroups = permission?.groups ?: emptyList()
    // A missing permission map stays null rather than becoming empty.
    contentDto.permissionInformationMap = permissionsInformation?.map { (key, value) -> key to value.toPermissionDetailsMap() }?.toMap()
    contentDto.absoluteUrl = absoluteUrl
    contentDto.owner = owner?.toContentOwnerEnum()
    contentDto.teaserMode = permission?.teaserMode == true
    contentDto.sponsors = sponsors?.toExternalLinkDtoList(extraData)
}

/**
 * Checks run in order, so an Entity takes the first branch, and anything that is neither an Entity
 * nor a PresentationEntity falls back to the reference conversion.
 */
internal fun ReferenceEntity.toContentDto(extraData: ExtraData? = null): ContentDto? = when (this) {
    is Entity -> toEntityContentDto(extraData)
    is PresentationEntity -> toPresentationContentDto(extraData)
    else -> toReferenceDto(extraData)
}
