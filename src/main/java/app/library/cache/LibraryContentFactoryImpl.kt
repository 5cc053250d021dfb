/*
 * Builds library entries from content items, taking the id from pfuId and stamping each entry with
 * the injected clock's current milliseconds.
 */
package app.library.cache

import app.time.Clock
import com.sydarix.qub.common.media.dto.library.ContentDto

class LibraryContentFactoryImpl(private val clock: Clock) : LibraryContentFactory {
    override fun create(contentDto: ContentDto, status: Boolean): LibraryContent =
        LibraryContent(
            id = contentDto.pfuId,
            status = status,
            timestamp = clock.currentTimeMillis()
        )
}
