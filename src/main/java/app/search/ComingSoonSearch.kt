/*
 * Searches coming-soon videos together with video shows, scoped to the owner reported by the
 * device info, and hands back the repository's result.
 */
package app.search

import app.device.info.DeviceInfo
import app.search6.ContentListSearchSource
import app.typology.TypologyContentRepository
import app.typology.TypologySubTypology
import com.sydarix.qub.api.search.model.SubTypologyEnum
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * this class is for searching of "Coming Soon" videos and video shows
 */
class ComingSoonSearch(
    private val qubSearchProvider: TypologyContentRepository,
    private val appHelper: DeviceInfo
) : ContentListSearchSource {
    override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {

        // Only the VIDEO entry carries a sub-typology (COMING_SOON), while VIDEO_SHOW is sent
        // without one. The fixed argument is 5, and an owner of ALL is sent as null through
        // toOwnerValue.
        return qubSearchProvider.searchContentByTypologies(
            listOf(
                TypologySubTypology(TypologyEnum.VIDEO.value,
                    SubTypologyEnum.COMING_SOON.value),
                TypologySubTypology(TypologyEnum.VIDEO_SHOW.value),

                ),
            searchCriteria,
            5, toOwnerValue(appHelper.getOwner())
        )
    }

}
