/*
 * Caches whether content items are in the user's library, answering status checks from memory and
 * fetching only uncached items through the favorite-status API. Add and remove calls go to the
 * API, update the cache only on success, and emit LOADING followed by a success or failure state
 * on a shared flow. Cache lookups match only non-blank ids, so items with a blank id are never
 * found and are requested again on every check.
 */
package app.library.cache

import app.library.FavoriteStatusApi
import app.library3.ContentLibrary
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LibraryDataCache(
    private val libraryProvider: FavoriteStatusApi,
    private val libraryContentFactory: LibraryContentFactory
) : ContentLibrary {

    private val cachedContents = mutableSetOf<LibraryContent>()
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value, and
     * states emitted while nobody collects are dropped.
     */
    private val libraryStateFlow = MutableSharedFlow<Pair<ContentDto, LibraryState>>()

    /**
     * Marks each listed item as in the library; a null list does nothing.
     */
    override fun onContentUpdated(list: List<ContentDto>?) {
        list?.forEach {
            updateCachedContent(it, true)
        }
    }

    override fun observeLibraryState(): SharedFlow<Pair<ContentDto, LibraryState>> = libraryStateFlow.asSharedFlow()

    /**
     * Empties the cache, so the next check requests every item again.
     */
    override fun refresh() {
        cachedContents.clear()
    }

    override suspend fun checkLibraryStatus(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>> {
        // Example: for items A and B with only A cached, only B is requested; if that fetch fails,
        // B reports false.
        val contentToRequest = contentList.filterNot { isCached(it) }
        fetchContentLibraryStateAndPutInCache(contentToRequest)

        return CommonResult.success(contentList.associateWith { isInLibrary(it) })
    }

    override suspend fun addToLibrary(contentDto: ContentDto): CommonResult<Boolean> {
        emitState(contentDto, LibraryState.LOADING)

        // Returns the API result unchanged; on failure the cached status stays as it was.
        return with(libraryProvider.markAsFavorite(contentDto)) {
            if (status == Status.SUCCESS) {
                updateCachedContent(contentDto, true)
                emitState(contentDto, LibraryState.ADDED)
            } else {
                emitState(contentDto, LibraryState.ADDED_FAILED)
            }
            this
        }
    }

    override suspend fun removeFromLibrary(contentDto: ContentDto): CommonResult<Boolean> {
        emitState(contentDto, LibraryState.LOADING)

        return with(libraryProvider.unmarkAsFavorite(contentDto)) {
            if (status == Status.SUCCESS) {
                updateCachedContent(contentDto, false)
                emitState(contentDto, LibraryState.DELETED)
            } else {
                emitState(contentDto, LibraryState.DELETED_FAILED)
            }
            this
        }
    }

    private suspend fun fetchContentLibraryStateAndPutInCache(contents: List<ContentDto>) {
        if (contents.isEmpty()) return

        val baseResponse = libraryProvider.getFavoriteStatuses(contents)
        // A failed response is ignored, which leaves the items uncached so the next check requests
        // them again.
        if (baseResponse.status == Status.SUCCESS) {
            baseResponse.data?.forEach { (contentDto, status) ->
                updateCachedContent(contentDto, status)
            }
        }
    }

    private fun isInLibrary(contentDto: ContentDto) =
        findCachedContent(contentDto)?.status ?: false

    private fun findCachedContent(contentDto: ContentDto): LibraryContent? {
        // Blank ids never match, so such items always look uncached and report not in library.
        return cachedContents.firstOrNull { it.id.isNotBlank() && it.id == contentDto.pfuId }
    }

    private fun isCached(contentDto: ContentDto) = findCachedContent(contentDto) != null


    private suspend fun emitState(contentDto: ContentDto, state: LibraryState) {
        libraryStateFlow.emit(Pair(contentDto, state))
    }

    private fun updateCachedContent(
        contentDto: ContentDto,
        addedToLibrary: Boolean
    ) {
        // The old entry is removed first because a set ignores adding an element equal to one it
        // already holds, which would keep the stale status.
        findCachedContent(contentDto)?.let { cachedContents.remove(it) }
        cachedContents.add(libraryContentFactory.create(contentDto, addedToLibrary))
    }

}
