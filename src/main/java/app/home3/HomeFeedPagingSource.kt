/*
 * Loads the home feed for the UNIVERSEL family. getFirstResult first tells the browse repository
 * which family is being loaded, then fetches the feed and wraps the reply, taking the next slug
 * from the FeedDto. getContentListUI wraps each content list for display; for standard lists it
 * first hands their instant stories to the selection API through isInLibrary.
 */
package app.home3

import app.content.mapper.MultiContentStateMapper
import app.home.browse.HomeBrowseRepository
import app.network.api.ContentListApi
import app.network.api.ContentSelectionApi
import app.network.api.FeedApi
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.InstantStoryDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import markers.ContentScreenMarker
import multicontent.BasePagingSource

@ContentScreenMarker
class HomeFeedPagingSource(
    getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val fetchHomeFeedContentUseCase: FeedApi,
    private val browseStateService: HomeBrowseRepository,
    private val getStateFavoriteUseCase: ContentSelectionApi,
    multiContentStateMapper: MultiContentStateMapper,
) : BasePagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    /**
     * The family whose feed is loaded, the one HomeFeedViewModel uses by default.
     */
    private val familyTypeEnum: FamilyTypeEnum = FamilyTypeEnum.UNIVERSEL

    // Observes the favorite state of the instant stories of standard lists
    private suspend fun isInLibrary(contentListDto: ContentListDto): ContentListDto {
        // Only STANDARD lists are handed over, and only their InstantStoryDto items; other list
        // types pass through untouched.
        if (contentListDto.contentListType == ContentListTypeEnum.STANDARD) {
            getStateFavoriteUseCase.collectContent(contentListDto.contents.filterIsInstance<InstantStoryDto>())
        }
        // The same list object is returned unchanged; the call above only runs for its effect.
        return contentListDto
    }

    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<out ContentDto>? {
        // Registers the family before the fetch, in the same order
        // HomePagePagingSource.requestPage uses.
        browseStateService.loadFamily(familyTypeEnum)
        // The cast widens the reply so its data can be placed in the CommonResult built below.
        val result = fetchHomeFeedContentUseCase.fetchFeed(familyTypeEnum) as CommonResult<ContentDto?>
        // Used only to read the next slug; a null reply body gives a null next slug.
        val response = result.data as FeedDto?
        return SlugPagingSourceResult(
            commonResult = CommonResult(
                status = result.status,
                data = result.data,
                exception = result.exception,
            ),
            slug = response?.next,
        )
    }

    /**
     * Each list is passed through isInLibrary before being wrapped, so standard lists have their
     * instant stories handed to the selection API first.
     */
    override suspend fun getContentListUI(contentListDto: ContentListDto): ContentListUI =
        ContentListUI(isInLibrary(contentListDto), null, true)
}
