/*
 * Maps a book to carousel data, with its title, the authors' display string as the description and
 * the book placeholder.
 */
package app.carousel.items

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType

class BookCarouselItem(val contentDto: ContentDto) : CarouselItem {
    override fun toMultiContentData(): MultiContentData {
        val book = contentDto as BookDto

        // The price string is passed in the date field, so whatever renders that field shows the
        // price for books.
        return MultiContentData(
            dbContent = contentDto,
            contentId = book.id,
            slug = book.slug,
            title = book.title,
            description = book.authorsDisplay,
            date = book.price,
            images = book.images,
            type = ItemType.Book,
            placeholder = R.drawable.placeholder_book,
            parentTitle = book.source
        )
    }
}
