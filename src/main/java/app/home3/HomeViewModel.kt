/*
 * Coordinates a set of child page view models, one per content family, on top of
 * MultiContentViewModel. currentFamily picks which child supplies the paging flow, the default
 * family and the content shown. selectFamily and selectFamilyPage change it and then call
 * createPagingUpdatedFlow. showContent sends a content item to the base class, to the child and to
 * analytics, in that order. A LiveData map keeps the last page index for each family.
 */
package app.home3

import androidx.lifecycle.MutableLiveData
import app.config.ConfigProvider
import app.home.browse.HomeBrowseRepository
import app.home.browse.HomeRefreshController
import app.moremenu.command.ShareCommand
import app.multicontent.MultiContentViewModel
import app.multicontent.state.ContentListState
import app.prefs.PreferenceStore
import app.time.Clock
import advertisement.PositionResolver
import tracking.AnalyticsEventService
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import androidx.paging.PagingData
import markers.ContentScreenMarker
import kotlinx.coroutines.flow.Flow
import content4.ContentLazyLoader
import multicontent.ContentItemHandler

@ContentScreenMarker
class HomeViewModel(
    homePagePagingSource: HomePagePagingSource,
    getCompleteInfoService: ContentItemHandler,
    private val analyticsEventService: AnalyticsEventService,
    lazyLoadContentUseCase: ContentLazyLoader,
    val childrenViewModels: List<HomePageViewModel>,
    private val browseStateService: HomeBrowseRepository,
    refreshStateService: HomeRefreshController,
    shareCommand: ShareCommand,
    clock: Clock,
    configService: ConfigProvider,
    advertisementPositionResolver: PositionResolver,
    private val propertiesService: PreferenceStore,
) : MultiContentViewModel(
    lazyLoadContentUseCase = lazyLoadContentUseCase,
    pagingSource = homePagePagingSource,
    getCompleteInfoService = getCompleteInfoService,
    configService = configService,
    browseStateService = browseStateService,
    refreshStateService = refreshStateService,
    shareCommand = shareCommand,
    clock = clock,
    advertisementPositionResolver = advertisementPositionResolver
) {
    /**
     * Starts as RADIO until selectFamily or selectFamilyPage changes it.
     */
    private var currentFamily: FamilyTypeEnum = FamilyTypeEnum.RADIO
    private val familyTypeLive = MutableLiveData<FamilyTypeEnum>()
    private val pageIndexLive = MutableLiveData<MutableMap<FamilyTypeEnum, Int>>()

    override fun getPagingFlowForUi(): Flow<PagingData<ContentListState>> =
        getChildPagingFlow(currentFamily)
    override val defaultFamilyType: FamilyTypeEnum
        get() = currentFamily
    override fun isRefreshAllowed(): Boolean =
        true

    /**
     * Forwards the child's selected content only to the base class, without updating the child or
     * tracking it as showContent does. Nothing happens when there is no child or no selected
     * value.
     */
    override fun onFamilyTypeSelected(familyType: FamilyTypeEnum) {
        val childVm = findChildViewModel(familyType)
        childVm?.selectedContentState?.value?.let { super.onContentUpdated(it) }
    }

    /**
     * Acts only while the current child exists and has no slug. It then calls showContent, which
     * uses super.onContentUpdated, so this override does not call itself again.
     */
    override fun onContentUpdated(dto: ContentDto?) {
        val currentChildViewModel = findChildViewModel(currentFamily)
        val slug = currentChildViewModel?.slugLiveData?.value
        if (slug == null && currentChildViewModel != null) {
            showContent(currentChildViewModel, dto)
        }
    }

    /**
     * When several children share a family type, the first one in the list wins.
     */
    fun findChildViewModel(familyType: FamilyTypeEnum): HomePageViewModel? {
        return childrenViewModels.firstOrNull { it.familyTypeEnum == familyType }
    }

    // Falls back to the first child's flow when no child matches the family.
    fun getChildPagingFlow(familyType: FamilyTypeEnum): Flow<PagingData<ContentListState>> {
        val childVm = findChildViewModel(familyType)
        // Throws IndexOutOfBoundsException when childrenViewModels is empty and no child matches.
        return childVm?.getPagingFlowForUi() ?: childrenViewModels[0].getPagingFlowForUi()
    }

    /**
     * Returns 0 both before any index has been stored and for families that were never stored.
     */
    fun getPageIndex(familyType: FamilyTypeEnum): Int {
        val currentMap = pageIndexLive.value
        return currentMap?.get(familyType) ?: 0
    }

    fun selectFamilyPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        forceRefresh: Boolean,
        refreshBoth: Boolean
    ) {
        // Set first so that getPagingFlowForUi and defaultFamilyType already report the new family
        // when createPagingUpdatedFlow runs.
        currentFamily = familyType
        findChildViewModel(familyType)?.loadFamilyPage(familyType, pageType, forceRefresh, refreshBoth)
        // postValue delivers the value asynchronously and may be called off the main thread.
        refreshEnabledState.postValue(false)
        createPagingUpdatedFlow()
    }

    fun selectFamily(familyType: FamilyTypeEnum) {
        currentFamily = familyType
        findChildViewModel(familyType)?.let { childVm ->
            childVm.selectedContentState?.value?.let { dto ->
                showContent(childVm, dto)
            }
        }
        createPagingUpdatedFlow()
    }

    fun trackContent(familyType: FamilyTypeEnum, dto: ContentDto?) {
        analyticsEventService.onFamilyHome(familyType, dto)
    }

    /**
     * Defaults to true, meaning loading should happen, when no child handles the family.
     */
    fun requestRefresh(familyType: FamilyTypeEnum, shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean {
        val childVm = findChildViewModel(familyType)
        return childVm?.shouldLoad(shouldRefreshData, shouldPersistData) ?: true
    }

    fun showContent(currentChildViewModel: HomePageViewModel, dto: ContentDto?) {
        super.onContentUpdated(dto)
        currentChildViewModel.onContentUpdated(dto)
        trackContent(currentFamily, dto)
    }

    /**
     * The map is created lazily and then reassigned even though it is changed in place, because
     * LiveData notifies observers only when its value is set. For example, setPageIndex(RADIO, 2)
     * makes getPageIndex(RADIO) return 2 while other families still return 0. The value setter has
     * to be called on the main thread.
     */
    fun setPageIndex(familyType: FamilyTypeEnum, index: Int) {
        if (pageIndexLive.value == null) {
            pageIndexLive.value = mutableMapOf()
        }
        val currentMap = pageIndexLive.value
        currentMap?.set(familyType, index)
        if (currentMap != null) {
            pageIndexLive.value = currentMap
        }
    }
}
