/*
 * Drives a family home page screen with HomePagePagingSource. loadFamilyPage binds the paging
 * source to this view model's live data together with the requested family and page type, then
 * passes it to updatePagingSource along with the refresh and reset flags.
 */
package app.home3

import advertisement.PositionResolver
import app.config.ConfigProvider
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.time.Clock
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import content4.ContentLazyLoader
import markers.ContentScreenMarker
import multicontent.ContentItemHandler

@ContentScreenMarker
class HomePageViewModel(
    private val homePagePagingSource: HomePagePagingSource,
    getCompleteInfoService: ContentItemHandler,
    lazyLoadContentUseCase: ContentLazyLoader,
    val familyTypeEnum: FamilyTypeEnum,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = homePagePagingSource,
    getCompleteInfoService = getCompleteInfoService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver,
    configService = configService,
) {

    /**
     * The familyType argument is what reaches the paging source; the familyTypeEnum constructor
     * property is not used here.
     */
    fun loadFamilyPage(familyType: FamilyTypeEnum, pageType: PageTypeEnum, refresh: Boolean, reset: Boolean) {
        // Binding must precede updatePagingSource so the source loads the requested family and
        // page into this view model's live data. Note that loadingLiveData is bound as the
        // source's isEmptyLiveData.
        homePagePagingSource.bindLiveData(
            contentDtoLiveData = selectedContentState,
            contentResponseLiveData = contentLiveData,
            isEmptyLiveData = loadingLiveData,
            contentListApi = this,
            familyType = familyType,
            pageType = pageType,
        )
        // The refresh and reset flags are forwarded unchanged; their handling lives in the base
        // class.
        updatePagingSource(homePagePagingSource, refresh, reset)
    }
}
