/*
 * Builds a book DTO from a book presentation and joins the author list into one display string.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.BookVariantPresentationEntity
import com.sydarix.qub.common.media.dto.BookDto

private fun formatAuthors(authors: List<String>): String? = when {
    // "Auteur"
    authors.size == 1 -> authors[0]
    // "Co-Auteur1, Co-Auteur2 et Auteur"
    authors.size > 1 -> {
        // For example, ["A", "B", "C"] gives "A, B et C". An empty list gives null.
        authors.subList(0, authors.size - 1).joinToString(", ") + " et " + authors.last()
    }
    else -> null
}

fun BookVariantPresentationEntity.toBookDto() = BookDto(
    price,
    authors?.let { formatAuthors(it) },
    qublivreUrl
).also { bookDto ->
    fillPresentationEntity(bookDto)
}
