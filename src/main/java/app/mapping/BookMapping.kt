/*
 * Maps a book variant presentation entity to a BookDto: it copies the price and URL, joins the
 * authors into one display string, then fills the shared content fields through
 * populateContentDto.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.BookVariantPresentationEntity
import com.sydarix.qub.common.media.dto.BookDto

/**
 * Example: ["A"] gives "A"; ["A", "B", "C"] gives "A, B et C"; an empty list gives null.
 */
private fun joinAuthors(authors: List<String>): String? =
    when {
        authors.size == 1 -> authors[0]
        authors.size > 1 -> "${authors.subList(0, authors.size - 1).joinToString(separator = ", ")} et ${authors.last()}"
        else            -> null
    }

fun BookVariantPresentationEntity.toBookDto(extraData: ExtraData?): BookDto =
    BookDto(
        price = this.price,
        authorsDisplay = this.authors?.let { joinAuthors(it) },
        url = this.qublivreUrl,
    ).apply {
        populateContentDto(this, extraData)
    }
