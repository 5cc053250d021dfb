/*
 * Searches audio shows, audio, stories and videos for a query, always scoped to the RADIO owner
 * rather than to the device's owner.
 */
package app.search

import app.search6.ContentListSearchSource
import app.typology.TypologyContentRepository
import app.typology.TypologySubTypology
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * this class is for searching for just audio shows, audio, stories and videos
 * owned by radio
 */
class RadioSearch(private val qubSearchProvider: TypologyContentRepository) :
    ContentListSearchSource {
    override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {
        // Because the owner is the constant RADIO, toOwnerValue never yields null here and always
        // sends RADIO's value. None of the four typologies carries a sub-typology, and the fixed
        // argument is 5, as in most sibling searches.
        return qubSearchProvider.searchContentByTypologies(

            listOf(
                TypologySubTypology(TypologyEnum.AUDIO_SHOW.value),
                TypologySubTypology(TypologyEnum.AUDIO.value),
                TypologySubTypology(TypologyEnum.STORY.value),
                TypologySubTypology(TypologyEnum.VIDEO.value)
            ),
            searchCriteria,
            5, toOwnerValue(ContentOwnerEnum.RADIO)
        )
    }

    companion object {

    }

}
