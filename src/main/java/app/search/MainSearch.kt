/*
 * Runs the broad search across channels, videos, video shows and stories, scoped to the device's
 * owner, and returns the repository's result unchanged.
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
 * Global search over channels, videos, video shows and stories
 */
class MainSearch(
    private val qubSearchProvider: TypologyContentRepository,
    private val appHelper: DeviceInfo
) : ContentListSearchSource {

    override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {

        // No entry carries a sub-typology, unlike ComingSoonSearch, which narrows VIDEO to
        // COMING_SOON. The fixed argument is 5, and toOwnerValue turns an owner of ALL into null.
        return qubSearchProvider.searchContentByTypologies(
            listOf(
                TypologySubTypology(TypologyEnum.CHANNEL.value),
                TypologySubTypology(TypologyEnum.VIDEO.value),
                TypologySubTypology(TypologyEnum.VIDEO_SHOW.value),
                TypologySubTypology(TypologyEnum.STORY.value)
            ),
            searchCriteria,
            5, toOwnerValue(appHelper.getOwner())
        )
    }

}
