package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.LinkPresentationEntity
import com.sydarix.qub.common.media.dto.LinkPresentationDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import device.HiddenSections

// Only links whose name is among the known section names are mapped; any other link yields null.
fun LinkPresentationEntity.toLinkPresentationDto(extraData: ExtraData?): LinkPresentationDto? =
    if (
        typology == EntityTypology.LINK &&
        HiddenSections.sectionNames().contains(name)
    ) {
        // The label is always a listed section name. The typology is LINK here, so UNKNOWN applies
        // only if its conversion returns null.
        LinkPresentationDto(
            associatedEntity = associatedPresentationEntity?.toPresentationContentDto(extraData),
            typology = typology?.toTypologyEnum() ?: TypologyEnum.UNKNOWN
        ).also {
            populateContentDto(it, extraData)
        }
    } else {
        // Also returned for any typology other than LINK.
        null
    }
