/*
 * Reuses the base paging source for the later pages and replaces only how the first page is got.
 */
package app.search5

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.paging.SlugPagingSourceResult
import app.search6.FamilyPageSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import multicontent.BasePagingSource

/**
 * Pages of the search suggestions: the first page is the app's suggestions page (its family page
 * from [searchpageSource]); the pages after it follow the `next` links like the other sources.
 */
class SearchSuggestionPagingSource(
    contentListApi: ContentListApi,
    private val searchpageSource: FamilyPageSource,
    contentStateMapper: MultiContentStateMapper,
) : BasePagingSource(contentListApi, contentStateMapper) {

    /**
     * The first page doesn't depend on slug, offset or count: it is always the UNIVERSEL family
     * page.
     */
    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<out ContentDto>? {
        val result = searchpageSource.fetchFamilyPage(FamilyTypeEnum.UNIVERSEL)
        // The page's next link becomes the slug the base class loads from next; no data or no next
        // link gives a null slug.
        return SlugPagingSourceResult(commonResult = result, slug = result.data?.next)
    }
}
