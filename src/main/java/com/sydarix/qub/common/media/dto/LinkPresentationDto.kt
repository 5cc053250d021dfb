/*
 * A card that wraps another content to open. associatedEntity may be null when nothing is linked.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A link card that opens [associatedEntity].
 */
@Keep
data class LinkPresentationDto(
    val associatedEntity: ContentDto? = null,
    override val typology: TypologyEnum = TypologyEnum.LINK
) : ContentDto() {
    override var parentAlias: String? = null
}
