/*
 * A poster card that points to a linked content through a call to action. Every field of its own,
 * including lastUpdateDate, is optional.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * A poster: a visual with a call to action that opens [linkedResource].
 */
@Keep
data class PosterDto(
    val subTitle: String? = null,
    val callToActionText: String? = null,
    val linkedResource: ContentDto? = null,
    val lastUpdateDate: Long? = null,
    override val typology: TypologyEnum = TypologyEnum.POSTER
) : ContentDto() {
    override var parentAlias: String? = null

    /**
     * Always POSTER, so a poster never takes on the media type of the content it links to.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.POSTER
}
