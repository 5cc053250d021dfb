/*
 * Carries a book variant's price, author line and store link as a ContentDto. Its typology
 * defaults to BOOK_VARIANT, and the shared fields are set after construction.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A book variant: its [price], authors as displayed and the [url] of its store page.
 */
@Keep
data class BookDto(
    val price: String? = null,
    val authorsDisplay: String? = null,
    val url: String? = null,
    override val typology: TypologyEnum = TypologyEnum.BOOK_VARIANT
) : ContentDto() {
    override var parentAlias: String? = null
}
