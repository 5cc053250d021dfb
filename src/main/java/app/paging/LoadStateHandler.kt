/*
 * Turns Paging's combined load states into three LiveData values: refreshing, loading and a
 * one-shot error event. Loading is true while append or refresh is loading; a prepend that is
 * loading does not count. An error is posted only once neither append nor refresh is loading.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.sydarix.qub.toolbox.Event2

class LoadStateHandler(
    private val errorLiveData: MutableLiveData<Event2<Exception>>,
    private val loadingLiveData: MutableLiveData<Boolean>,
    private val pagingIsRefreshingLiveData: MutableLiveData<Boolean>
) : LoadStateListener {

    private fun isLoading(loadState: CombinedLoadStates): Boolean {
        return loadState.append is LoadState.Loading || loadState.refresh is LoadState.Loading
    }

    private fun isRefreshing(loadState: CombinedLoadStates): Boolean {
        return loadState.refresh is LoadState.Loading
    }

    override fun onLoadStateChanged(loadState: CombinedLoadStates) {
        pagingIsRefreshingLiveData.postValue(isRefreshing(loadState))

        if (isLoading(loadState)) {
            loadingLiveData.postValue(true)
        } else {
            loadingLiveData.postValue(false)

            // When several directions have failed, append wins, then prepend, then refresh, so
            // only one error is posted per state change.
            val lastError = when {
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }

            if (lastError != null) {
                // A Throwable that is not an Exception yields an event holding null. The unchecked
                // cast passes it on as Event2<Exception>.
                @Suppress("UNCHECKED_CAST") errorLiveData.postValue(Event2(lastError.error as? Exception) as Event2<Exception>)
            }
        }
    }
}
