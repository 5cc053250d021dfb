/*
 * Holds a fixed table pairing each section filter with the content typologies it covers, inside a
 * generic abstract base that implements SearchResponseMarker for type T.
 */
package app.sections2

import app.search6.SearchResponseMarker
import com.sydarix.qub.common.media.dto.SectionFilterDto
import com.sydarix.qub.common.media.dto.SectionFilterEnum
import com.sydarix.qub.common.media.dto.TypologyEnum

internal abstract class AbstractSectionFilters<T> : SearchResponseMarker<T> {

    /**
     * ALL lists exactly the union of the other four filters' typologies, and each typology belongs
     * to only one narrower filter. Adding a typology to INFO, VIDEO, RADIO or BOOK without adding
     * it to ALL breaks that union.
     */
    private val filters: List<SectionFilterDto> =
        listOf(
            SectionFilterDto(filter = SectionFilterEnum.ALL, typologies = listOf(TypologyEnum.FEED, TypologyEnum.STORY, TypologyEnum.CHANNEL, TypologyEnum.VIDEO_PARENT, TypologyEnum.VIDEO, TypologyEnum.AUDIO, TypologyEnum.AUDIO_SHOW, TypologyEnum.BOOK_VARIANT)),
            SectionFilterDto(filter = SectionFilterEnum.INFO, typologies = listOf(TypologyEnum.FEED, TypologyEnum.STORY)),
            SectionFilterDto(filter = SectionFilterEnum.VIDEO, typologies = listOf(TypologyEnum.CHANNEL, TypologyEnum.VIDEO_PARENT, TypologyEnum.VIDEO)),
            SectionFilterDto(filter = SectionFilterEnum.RADIO, typologies = listOf(TypologyEnum.AUDIO, TypologyEnum.AUDIO_SHOW)),
            SectionFilterDto(filter = SectionFilterEnum.BOOK, typologies = listOf(TypologyEnum.BOOK_VARIANT))
        )
}
