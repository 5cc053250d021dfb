/*
 * Searches custom pages, stories, videos and video shows in one call, scoped to the device's
 * owner, and returns the repository's result as is.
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
 * This is to support the searching of stories, custom pages, videos and video shows
 */
class PageAndVideoSearch(
    private val qubSearchProvider: TypologyContentRepository,
    private val appHelper: DeviceInfo
) : ContentListSearchSource {

    override suspend fun search(searchCriteria: String): CommonResult<List<ContentDto>> {

        // These are CustomPageSearch's two typologies plus videos and video shows, but with the
        // fixed argument 5 instead of 100. No entry has a sub-typology, and an owner of ALL is
        // sent as null.
        return qubSearchProvider.searchContentByTypologies(
            listOf(
                TypologySubTypology(TypologyEnum.CUSTOM_PAGE.value),
                TypologySubTypology(TypologyEnum.STORY.value),
                TypologySubTypology(TypologyEnum.VIDEO.value),
                TypologySubTypology(TypologyEnum.VIDEO_SHOW.value)
            ),
            searchCriteria,
            5, toOwnerValue(appHelper.getOwner())
        )
    }

}
