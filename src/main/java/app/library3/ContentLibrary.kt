package app.library3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import kotlinx.coroutines.flow.Flow

/**
 * Library membership for content items. Status checks and add/remove are suspend calls whose
 * outcome comes back wrapped in CommonResult. Per-item state changes arrive through
 * observeLibraryState as a Flow. onContentUpdated and refresh are plain, non-suspending calls, and
 * onContentUpdated accepts a null list.
 */
interface ContentLibrary {
    /**
     * Checks the library status of a list of content items.
     *
     * @param contentList The list of content items to check.
     * @return A [CommonResult] containing a map of content items to their library status.
     */
    suspend fun checkLibraryStatus(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>>

    /**
     * Adds a content item to the library.
     *
     * @param contentDto The content item to add.
     * @return A [CommonResult] with the outcome of the operation.
     */
    suspend fun addToLibrary(contentDto: ContentDto): CommonResult<Boolean>

    /**
     * Removes a content item from the library.
     *
     * @param contentDto The content item to remove.
     * @return A [CommonResult] with the outcome of the operation.
     */
    suspend fun removeFromLibrary(contentDto: ContentDto): CommonResult<Boolean>

    /**
     * Observes the library state and emits updates.
     *
     * @return A [Flow] emitting pairs of content items and their library state.
     */
    fun observeLibraryState(): Flow<Pair<ContentDto, LibraryState>>

    /**
     * Notifies that content has been updated.
     *
     * @param contents The updated list of content items, may be null.
     */
    fun onContentUpdated(contents: List<ContentDto>?)

    /**
     * Refreshes the library state.
     */
    fun refresh()
}
