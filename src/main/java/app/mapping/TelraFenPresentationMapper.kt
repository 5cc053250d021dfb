/*
 * Builds the presentation form of the DTO with only the external URL, then applies the shared
 * presentation fill.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.TelraFenPresentationEntity
import com.sydarix.qub.common.media.dto.TelraFenDto

fun TelraFenPresentationEntity.toTelraFenPresentationDto(extraData: ExtraData?): TelraFenDto =
    TelraFenDto(externalUrl = externalUrl)
        .also { populateContentDto(it, extraData) }
