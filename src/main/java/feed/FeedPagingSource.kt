/*
 * Paging source for a feed screen, built on the shared base paging logic. It loads content by slug
 * through ContentListApi with regionalization turned on. Later pages pass offset and count and are
 * converted by the base class's toPagingResult. The first page also asks the browse repository to
 * fetch the page for the slug, then builds its result by hand.
 */
package feed

import app.home.browse.HomeBrowseRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.network.api.ContentListApi
import app.content.mapper.MultiContentStateMapper
import markers.ContentScreenMarker
import multicontent.BasePagingSource
import app.paging.SlugPagingSourceResult

@ContentScreenMarker
class FeedPagingSource(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val browseStateService: HomeBrowseRepository,
    multiContentStateMapper: MultiContentStateMapper,
) : BasePagingSource(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper
) {

    override suspend fun getEntityDetails(
        slug: String,
        offset: Int?,
        count: Int?

    ): SlugPagingSourceResult<out ContentDto> {
        val result = getEntityDetailsWithProgressionUseCase.fetchContent<ContentDto>(
            slug = slug,
            limit = count,
            offset = offset,
            hasToBeRegionalized = true
        )
        return toPagingResult(result)
    }

    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<out ContentDto> {
        // Runs before the content request; its return value is not used here.
        browseStateService.fetchPageBySlug(slug)

        val result = getEntityDetailsWithProgressionUseCase.fetchContent<ContentDto>(slug, hasToBeRegionalized = true)
        // The first page ignores offset and count. A missing result gives an ERROR status with
        // null data. The data's next field becomes the slug for the following page.
        return SlugPagingSourceResult(
            commonResult = CommonResult(
                status = result?.status ?: Status.ERROR,
                data = result?.data as FeedDto?,
                exception = result?.exception
            ),
            slug = result?.data?.next
        )
    }
}
