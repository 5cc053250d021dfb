/*
 * A contest card as a ContentDto. strapline and externalUrl default to empty strings, so a missing
 * link shows up as "" rather than null.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A contest, opened in a web view at [externalUrl].
 */
@Keep
data class ContestDto(
    val strapline: String = "",
    val externalUrl: String = "",
    override val typology: TypologyEnum = TypologyEnum.CONTEST
) : ContentDto() {
    override var parentAlias: String? = null
}
