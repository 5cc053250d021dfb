/*
 * A channel card with no fields of its own. Everything it shows comes from the shared ContentDto
 * fields.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A TV channel card.
 */
@Keep
data class ChannelDto(
    override val typology: TypologyEnum = TypologyEnum.CHANNEL
) : ContentDto() {
    override var parentAlias: String? = null
}
