/*
 * Supplies paged content lists for a page by fetching its content by slug, and turns theme pages
 * into one mosaic item per list. getEntityDetails calls fetchPageBySlug on the browse repository,
 * then fetches the content and wraps it with toPagingResult. mapContentToState then either builds
 * mosaic item states from each list's first content or defers to the base mapping.
 * presentationFormat is written only during that theme mapping, so it carries meaning only after a
 * theme page has been mapped.
 */
package pagecontent

import app.home.browse.HomeBrowseRepository
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.common.media.ui.ContentListUI
import mapper.ItemStateResolver
import app.content.mapper.MultiContentStateMapper
import multicontent.BasePagingSource
import app.paging.SlugPagingSourceResult
import app.multicontent.state.ContentListState
import app.network.api.ContentListApi

open class MosaicContentSource(
    getEntityDetailsWithProgressionUseCase: ContentListApi,
    browseStateService: HomeBrowseRepository,
    private val mosaicItemUiStateFactory: ItemStateResolver,
    multiContentStateMapper: MultiContentStateMapper
) : BasePagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    private val entityDetailsUseCase = getEntityDetailsWithProgressionUseCase
    private val browseStateService = browseStateService

    /**
     * Starts at 16X9 and keeps its last value when a non-theme page is mapped, since only the
     * theme branch writes it; PageViewModel reads it.
     */
    var presentationFormat: PresentationFormatEnum = PresentationFormatEnum._16X9
        private set

    override suspend fun getEntityDetails(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        // Called with the slug before the fetch; its return value is not used here.
        browseStateService.fetchPageBySlug(slug)
        // offset and count are not used by this source
        return entityDetailsUseCase.fetchContent<ContentDto>(slug).let { commonResult ->
            toPagingResult(commonResult)
        }
    }

    override fun mapContentToState(
        contentListUis: List<ContentListUI>,
        resultData: ContentDto?,
    ): List<ContentListState> {
        return if (isThemePage(resultData)) {
            contentListUis.mapNotNull {
                // Lists with no contents are skipped.
                val dto = it.data.contents.firstOrNull() ?: return@mapNotNull null
                // Overwritten for every non-empty list, so after mapping this holds the format of
                // the last such list's first item.
                presentationFormat = if (dto is VideoParentDto) {
                    // Video parents use 2X3; any other content uses 16X9.
                    PresentationFormatEnum._2X3
                } else {
                    PresentationFormatEnum._16X9
                }
                mosaicItemUiStateFactory.create(
                    item = dto,
                    type = ContentListTypeEnum.MOSAIC,
                    presentationFormat = presentationFormat
                )
            }
        } else {
            // Non-theme pages, including a null result, use the base mapping and leave
            // presentationFormat untouched.
            super.mapContentToState(contentListUis, resultData)
        }
    }
}
