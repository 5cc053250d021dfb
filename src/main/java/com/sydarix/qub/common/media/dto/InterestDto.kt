package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * An interest (topic) attached to a content.
 */
@Keep
data class InterestDto(
    val id: String = "",
    val name: String = "",
    val code: String = "",
    val slug: String = ""
) {
    /** An interest opens as a feed of its contents (see StepDataFactory.fromInterest). */
    val typology: TypologyEnum get() = TypologyEnum.FEED
}
