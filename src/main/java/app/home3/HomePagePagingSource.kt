/*
 * Supplies home page content through PageContentViewModel's requestPage hook. Each request first
 * registers the family with the browse repository, then fetches the page for that family, page
 * type and device type from the page API and returns its result unchanged.
 */
package app.home3

import app.content.mapper.MultiContentStateMapper
import app.home.browse.HomeBrowseRepository
import app.network.api.ContentListApi
import app.network.api.PageApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import markers.ContentScreenMarker
import multicontent.PageContentViewModel

@ContentScreenMarker
open class HomePagePagingSource(
    private val fetchHomePageContentUseCase: PageApi,
    getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val browseStateService: HomeBrowseRepository,
    multiContentStateMapper: MultiContentStateMapper,
) : PageContentViewModel(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun requestPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        deviceType: DeviceTypeEnum,
    ): CommonResult<PageDto> {
        // Runs before the fetch, so the repository reflects the family even if the fetch fails.
        browseStateService.loadFamily(familyType)
        // The page API takes the device type before the page type, the reverse of this method's
        // parameters, so the arguments are reordered here.
        return fetchHomePageContentUseCase.fetchPage(
            familyType,
            deviceType,
            pageType,
        )
    }
}
