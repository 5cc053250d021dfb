/*
 * Copies a mosaic's XS, S and L screen size row values into a MosaicRowsDto.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.MosaicRows
import com.sydarix.qub.common.media.dto.MosaicRowsDto

fun MosaicRows.toMosaicRowsDto() = MosaicRowsDto(
    rowsXS = this.screenSizeXS,
    rowsS = this.screenSizeS,
    rowsL = this.screenSizeL
)
