/*
 * Pages a screen's rows by loading one entity per page and appending its content lists to a
 * running list. initialize must run before the pager's first load, because load reads the bound
 * LiveData, transformer and slug, and skips whatever is still null. Each load turns its key into a
 * slug, offset and count, fetches the entity, maps it to rows through mapPage and adds them to
 * states. It then posts the entity, the whole list so far and the first-load flag, and hands the
 * same data to a MultiContentViewModel on the main thread. Only load and initialize touch states,
 * so the rows of every page stay in one ordered list.
 */
package multicontent

import app.multicontent.MultiContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.content.mapper.MultiContentStateMapper
import app.multicontent.state.ContentListState
import app.network.api.ContentListApi
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI

/**
 * Pages the content lists of an entity (a page, a feed, a channel...) into multi content rows.
 *
 * The first load asks [getFirstResult] for the entity of the slug given to [initialize]; every
 * later load asks [getEntityDetails] for the next link of the previous result. The content lists of
 * each result go through the screen's [ContentListTransformer], then [getContentListUI] and
 * [mapContentToState]. The key of a page is a slug, or a link whose `slug`, `offset` and `count`
 * query parameters are read.
 */
abstract class BasePagingSource(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    private val multiContentStateMapper: MultiContentStateMapper,
) : PagingSource<String, ContentListState>() {

    /**
     * load never reads params.loadSize; the size of each request comes from the count parameter of
     * the key, so these numbers only shape when the pager asks for the next page.
     */
    val pagingConfig = PagingConfig(pageSize = DEFAULT_PAGE_SIZE, prefetchDistance = 2, enablePlaceholders = false)

    /**
     * These stay null until initialize, and load then skips the posts and the transformer step
     * that need them.
     */
    private var selectedContentState: MutableLiveData<ContentDto>? = null
    private var contentLiveData: MutableLiveData<List<ContentListState>>? = null
    private var loadingLiveData: MutableLiveData<Boolean>? = null
    private var contentViewModel: ContentListTransformer? = null
    private var slug: String? = null

    /** The rows loaded since the last [initialize], in order. */
    private val states = mutableListOf<ContentListState>()

    /**
     * Binds the source to a screen before its pager starts. [selectedContentState] receives the
     * entity of each loaded page, [contentLiveData] all rows loaded so far and [loadingLiveData]
     * whether the first page is loading; [slug] is the entity to load.
     */
    fun initialize(
        selectedContentState: MutableLiveData<ContentDto>,
        contentLiveData: MutableLiveData<List<ContentListState>>,
        loadingLiveData: MutableLiveData<Boolean>,
        contentViewModel: ContentListTransformer?,
        slug: String?,
    ) {
        this.selectedContentState = selectedContentState
        this.contentLiveData = contentLiveData
        this.loadingLiveData = loadingLiveData
        this.contentViewModel = contentViewModel
        this.slug = slug
        // Clearing here keeps rows of an earlier binding out of the first list posted for the new
        // slug.
        states.clear()
    }

    /** Loads a page after the first one (by default, the entity of the slug with offset and count). */
    open suspend fun getEntityDetails(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<out ContentDto>? {
        val result = getEntityDetailsWithProgressionUseCase.fetchContent<ContentDto>(slug, count, offset)
        return toPagingResult(result)
    }

    /** Loads the first page; by default the same request as the later pages. */
    open suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<out ContentDto>? = getEntityDetails(slug, offset, count)

    /** Wraps a fetched entity; its `next` link is the key of the following page. */
    protected fun toPagingResult(result: CommonResult<ContentDto>?): SlugPagingSourceResult<ContentDto> =
        SlugPagingSourceResult(
            commonResult = CommonResult(
                status = result?.status ?: Status.ERROR,
                data = result?.data,
                exception = result?.exception,
            ),
            slug = result?.data?.next,
        )

    /** The UI wrapper of one content list; no background by default. */
    open suspend fun getContentListUI(contentListDto: ContentListDto): ContentListUI =
        ContentListUI(contentListDto, null)

    /** Maps the content lists of one page to rows. [resultData] is the entity they come from. */
    open fun mapContentToState(
        contentListUis: List<ContentListUI>,
        resultData: ContentDto?,
    ): List<ContentListState> = multiContentStateMapper.map(contentListUis)

    /**
     * With no refresh key, a refresh loads with a null key, so it counts as a first load from the
     * bound slug and clears states.
     */
    override fun getRefreshKey(state: PagingState<String, ContentListState>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ContentListState> {
        val key = params.key
        // Only the initial load and refreshes have a null key; every later key is the next link of
        // the previous result.
        val isFirstLoad = key == null
        if (isFirstLoad) loadingLiveData?.postValue(true)
        return try {
            val pageKey = key ?: slug.orEmpty()
            // A bare slug parses as a hierarchical Uri with no query, so it is used as is with
            // null offset and count. A key whose query holds slug=news, offset=16 and count=8
            // requests news with 16 and 8. A count or offset that is not a number becomes null.
            val uri = Uri.parse(pageKey)
            val pageSlug = if (uri.isHierarchical) uri.getQueryParameter("slug") ?: pageKey else pageKey
            val offset = if (uri.isHierarchical) uri.getQueryParameter("offset")?.toIntOrNull() else null
            val count = if (uri.isHierarchical) uri.getQueryParameter("count")?.toIntOrNull() else null
            val result = if (isFirstLoad) {
                getFirstResult(pageSlug, offset, count)
            } else {
                getEntityDetails(pageSlug, offset, count)
            }
            val commonResult = result?.commonResult
            // A missing result fails any load, but an ERROR status fails only the first load; on a
            // later page it goes on as a page built from whatever data it carries.
            if (commonResult == null || (commonResult.status == Status.ERROR && isFirstLoad)) {
                LoadResult.Error(commonResult?.exception ?: Exception("No content for $pageSlug"))
            } else {
                val data = commonResult.data
                data?.let { selectedContentState?.postValue(it) }
                val pageStates = mapPage(data)
                // A refresh restarts from the first page, so the rows kept from before it are
                // dropped before the new ones are added.
                if (isFirstLoad) states.clear()
                states.addAll(pageStates)
                // toList posts a copy, so rows appended by later loads do not change a list
                // already handed to observers.
                contentLiveData?.postValue(states.toList())
                // The screen's view model takes the entity and the rows, on the main thread: its
                // overrides set LiveData values (e.g. the feed of a feed screen, a channel's details).
                (contentViewModel as? MultiContentViewModel)?.let { screen ->
                    withContext(Dispatchers.Main) {
                        screen.onContentUpdated(data)
                        screen.setUiStates(states.toList())
                    }
                }
                // The page holds only this load's rows and has no previous key, so pages are only
                // appended; a missing or blank next link ends the paging.
                LoadResult.Page(pageStates, null, result.slug?.takeIf { it.isNotBlank() })
            }
        } catch (e: Exception) {
            // A failure in the fetch, in the mapping or in the main-thread hand-off turns into an
            // error result for this load.
            LoadResult.Error(e)
        } finally {
            // finally runs on both success and error, so after a first load the loading flag is
            // always reset to false.
            if (isFirstLoad) loadingLiveData?.postValue(false)
        }
    }

    private suspend fun mapPage(data: ContentDto?): List<ContentListState> {
        if (data == null) return emptyList()
        // An entity with no associated entities gives one list when it is itself a ContentListDto,
        // and none otherwise, so that page has no rows.
        val lists = data.associatedEntities.ifEmpty { listOfNotNull(data as? ContentListDto) }
        // Without a transformer, the content lists go to the UI step unchanged.
        val transformed = contentViewModel?.transformContentLists(lists) ?: lists
        val contentListUis = transformed.map { getContentListUI(it) }
        return mapContentToState(contentListUis, data)
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 8
    }
}
