/*
 * Searches only stories and videos for a query, scoped to the device's owner.
 */
package app.search

import app.device.info.DeviceInfo
import app.search6.ContentListSearchSource
import app.typology.TypologyContentRepository
import app.typology.TypologySubTypology
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * this class is for searching for just videos and stories
 */
class StoryVideoSearch(
    private val qubSearchProvider: TypologyContentRepository,
    private val appHelper: DeviceInfo
) : ContentListSearchSource {
    override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {

        // Unlike ComingSoonSearch, VIDEO is not narrowed to COMING_SOON here. The fixed argument
        // is 5, an owner of ALL is sent as null, and the repository result is returned unchanged.
        return qubSearchProvider.searchContentByTypologies(
            listOf(
                TypologySubTypology(TypologyEnum.STORY.value),
                TypologySubTypology(TypologyEnum.VIDEO.value)
            ),
            searchCriteria,
            5, toOwnerValue(appHelper.getOwner())
        )
    }

}
