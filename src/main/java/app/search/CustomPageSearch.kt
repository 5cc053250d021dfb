/*
 * Searches custom pages and stories for a query, scoped to the device's owner, and returns the
 * repository's result unchanged.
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
 * this class is for searching for just stories and custom pages
 */
class CustomPageSearch(
    private val qubSearchProvider: TypologyContentRepository,
    private val appHelper: DeviceInfo
) : ContentListSearchSource {
    override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {

        // Neither entry carries a sub-typology. The fixed argument here is 100, where most other
        // searches in this package pass 5. An owner of ALL is sent as null.
        return qubSearchProvider.searchContentByTypologies(
            listOf(
                TypologySubTypology(TypologyEnum.CUSTOM_PAGE.value),
                TypologySubTypology(TypologyEnum.STORY.value)
            ),
            searchCriteria,
            100, toOwnerValue(appHelper.getOwner())
        )
    }

}
