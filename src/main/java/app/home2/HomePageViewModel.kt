/*
 * Home-page variant of the multi-content view model that keeps the shared paging logic of its base
 * class. The same home paging source is given to the base constructor and kept here, so a refresh
 * can bind it to the base's live data before handing it back to the base for the update.
 */
package app.home2

import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

import app.config.ConfigProvider
import app.moremenu.command.ShareCommand
import app.time.Clock
import app.multicontent.MultiContentViewModel
import app.home3.HomePagePagingSource

import advertisement.PositionResolver

import content4.ContentLazyLoader

import multicontent.ContentItemHandler

open class HomePageViewModel(
    private val homePagePagingSource: HomePagePagingSource,
    lazyLoadContentUseCase: ContentLazyLoader,
    getCompleteInfoService: ContentItemHandler,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    advertisementPositionResolver : PositionResolver
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    homePagePagingSource,
    getCompleteInfoService,
    configService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {


    fun refreshHomePage(familyType: FamilyTypeEnum, pageType: PageTypeEnum, firstTimeLoading: Boolean, swipeToRefresh: Boolean) {
        // The bind step comes before updatePagingSource on every refresh, so the family and page
        // type of this call are the ones given to the source ahead of the update.
        homePagePagingSource.bindLiveData(selectedContentState, contentLiveData, loadingLiveData, this, familyType, pageType)
        updatePagingSource(homePagePagingSource , firstTimeLoading , swipeToRefresh )
    }


}
