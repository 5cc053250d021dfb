package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * Number of rows of a mosaic list for extra-small, small and large screens.
 */
@Keep
data class MosaicRowsDto(
    val rowsXS: Int? = null,
    val rowsS: Int? = null,
    val rowsL: Int? = null
)
