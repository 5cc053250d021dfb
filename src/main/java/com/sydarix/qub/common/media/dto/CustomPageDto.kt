/*
 * A custom page card. customId defaults to "" but externalUrl stays nullable, so callers have to
 * handle a page that has no link.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A custom page (web view) known by its [customId], with its optional [externalUrl].
 */
@Keep
data class CustomPageDto(
    val customId: String = "",
    val externalUrl: String? = null,
    override val typology: TypologyEnum = TypologyEnum.CUSTOM_PAGE
) : ContentDto() {
    override var parentAlias: String? = null
}
