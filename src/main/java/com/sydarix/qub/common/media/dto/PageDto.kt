/*
 * A page of containers as a ContentDto. pageTypology keeps the server's raw sub-typology string,
 * empty when absent, rather than an enum.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A page of containers; [pageTypology] is the server's page sub-typology name.
 */
@Keep
data class PageDto(
    val pageTypology: String = "",
    val header: HeaderDto? = null,
    val headerTitle: String? = null,
    override val typology: TypologyEnum = TypologyEnum.PAGE
) : ContentDto() {
    override var parentAlias: String? = null
}
