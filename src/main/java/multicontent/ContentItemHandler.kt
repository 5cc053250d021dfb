package multicontent

import app.multicontent.state.ContentListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/*
Basic interface for getting access to specific event handling for every item.
 */

interface ContentItemHandler {

    fun setListener(coroutineScope: CoroutineScope)

    val state: SharedFlow<ContentListState>

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun updateItemState(itemUiState: ContentListState)

}
