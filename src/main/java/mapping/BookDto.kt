/*
 * Converts a BookVariant search result into a BookDto, filling shared base fields after
 * construction and formatting the author list for display.
 */
package mapping

import com.sydarix.pfu.search.model.BookVariant
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun BookVariant.toBookDto(): BookDto {
    val bookDto = BookDto(
        price = price.orEmpty(),
        authorsDisplay = authors?.run { joinAuthors(this) },
        url = qublivreUrl.orEmpty()
    ).apply {
        id = this@toBookDto.id.orEmpty()
        slug = this@toBookDto.slug.orEmpty()
        label = this@toBookDto.name.orEmpty()
        source = this@toBookDto.source.orEmpty()
        absoluteUrl = this@toBookDto.absoluteUrl.orEmpty()
        permissionGroups = this@toBookDto.permissionGroups.orEmpty()
        mainImages = this@toBookDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
    return bookDto
}

private fun joinAuthors(
    authors: List<String>
): String? {
    return when {
        authors.size == 1 -> authors[0]
        // All but the last author are joined with commas, then " et " links the last: [A, B, C]
        // gives "A, B et C", while [A, B] gives "A et B".
        authors.size > 1 -> authors.subList(0, authors.size - 1).joinToString(", ") + " et " + authors.last()
        else -> null
    }
}
