/*
 * An outward link card whose optional call-to-action text labels the link. ContentDto.sponsors
 * holds lists of these cards.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A link to an outside page ([externalUrl]), also used for sponsors.
 */
@Keep
data class ExternalLinkPresentationDto(
    val externalUrl: String = "",
    val callToActionMessage: String? = null,
    override val typology: TypologyEnum = TypologyEnum.EXTERNAL_LINK
) : ContentDto() {
    override var parentAlias: String? = null
}
