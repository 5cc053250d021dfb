/*
 * Drives a page screen on top of MultiContentViewModel and shares one MosaicContentSource with the
 * base class. loadPage must run first: it stores the slug, initializes the source with the base
 * view model's live data, and then hands the source to updatePagingSource. As content arrives,
 * onContentUpdated keeps the latest PageDto. Each setUiStates call then republishes that page to
 * pageLiveData and sets the loading flag to false.
 */
package pagecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.multicontent.MultiContentViewModel
import app.multicontent.state.ContentListState
import app.home.browse.HomeBrowseRepository
import app.home.browse.HomeRefreshController
import app.moremenu.command.ShareCommand
import app.time.Clock
import app.config.ConfigProvider
import app.popup.ExclusiveContentService
import advertisement.PositionResolver
import tracking.AnalyticsEventService
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import content4.ContentLazyLoader
import multicontent.ContentItemHandler

class PageViewModel(
    private val analyticsEventService: AnalyticsEventService,
    private val pagePagingSource: MosaicContentSource,
    getCompleteInfoService: ContentItemHandler,
    lazyLoadContentUseCase: ContentLazyLoader,
    exclusiveContentDialogService: ExclusiveContentService,
    browseStateService: HomeBrowseRepository,
    refreshStateService: HomeRefreshController,
    shareCommand: ShareCommand,
    clock: Clock,
    private val configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
) : MultiContentViewModel(
    lazyLoadContentUseCase,
    pagePagingSource,
    getCompleteInfoService,
    configService,
    exclusiveContentDialogService,
    browseStateService,
    refreshStateService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {
    /**
     * Set only by loadPage; reading fallbackSlug before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pageSlug: String
    private var page: PageDto? = null

    fun getConfigService() = configService

    private var pageLiveData = MutableLiveData<PageDto>()
    fun getPageLiveData(): LiveData<PageDto> = pageLiveData

    override fun onContentUpdated(dto: ContentDto?) {
        super.onContentUpdated(dto)
        // Becomes null when the content is not a PageDto, so the next refresh posts nothing.
        page = dto as? PageDto
    }

    override fun setUiStates(list: List<ContentListState>?) {
        super.setUiStates(list)
        refreshPageLiveData()
    }

    private fun refreshPageLiveData() {
        // Posts only when a PageDto has been kept; otherwise observers keep the previous page.
        page?.also { pageLiveData.postValue(it) }
        loading.value = false
    }

    /**
     * Gives the format set by the source's last theme-page mapping, or 16X9 if none has run.
     */
    fun getPresentationFormat(): PresentationFormatEnum = pagePagingSource.presentationFormat

    fun loadPage(slug: String, doNotInvalidateCache: Boolean, fromCache: Boolean) {
        pageSlug = slug
        pagePagingSource.initialize(
            selectedContentState = selectedContentState,
            contentLiveData = contentLiveData,
            loadingLiveData = loadingLiveData,
            contentViewModel = this,
            slug
        )
        updatePagingSource(pagePagingSource, doNotInvalidateCache, fromCache)
        refreshEnabledState.postValue(false)
    }

    /**
     * Null content is not reported; a null slug is passed on as is.
     */
    fun trackContent(slug: String?, content: ContentDto?) {
        if (content != null) {
            analyticsEventService.onContentSection(slug, content)
        }
    }

    override val fallbackSlug: String get() = pageSlug

    override fun isRefreshAllowed(): Boolean = true
}
