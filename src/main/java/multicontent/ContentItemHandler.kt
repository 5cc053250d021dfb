package multicontent

import app.multicontent.state.ContentListState
import listeners.ContentItemListener
import kotlinx.coroutines.flow.SharedFlow

/*
Basic interface for getting access to specific event handling for every item.
 */

interface ContentItemHandler {

    var listener: ContentItemListener

    val itemStateFlow: SharedFlow<ContentListState>

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun updateItemState(itemUiState: ContentListState)

}
