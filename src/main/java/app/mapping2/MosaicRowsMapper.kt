/*
 * Copies the XS, S and L mosaic row values of MosaicRows into a MosaicRowsDto unchanged.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.MosaicRows
import com.sydarix.qub.common.media.dto.MosaicRowsDto

/**
 * Mapper for the MosaicRows generated type
 */

fun MosaicRows.toMosaicRowsDto(): MosaicRowsDto {
    return MosaicRowsDto(
        rowsXS = mosaicRowsXS,
        rowsS = this.mosaicRowsS,
        rowsL = this.mosaicRowsL
    )
}
