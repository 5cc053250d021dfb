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
        return loadState.b() is LoadState.Loading || loadState.e() is LoadState.Loading
    }

    private fun isRefreshing(loadState: CombinedLoadStates): Boolean {
        return loadState.e() is LoadState.Loading
    }

    override fun onLoadStateChanged(loadState: CombinedLoadStates) {
        // Posted on every change, whether or not an error follows.
        pagingIsRefreshingLiveData.q(isRefreshing(loadState))

        if (isLoading(loadState)) {
            loadingLiveData.q(true)
        } else {
            loadingLiveData.q(false)

            // Errors are reported only when nothing is loading. The first match in this order
            // wins, so at most one error is posted per change.
            val lastError = when {
                loadState.b() is LoadState.Error -> loadState.b() as LoadState.Error
                loadState.d() is LoadState.Error -> loadState.d() as LoadState.Error
                loadState.e() is LoadState.Error -> loadState.e() as LoadState.Error
                else -> null
            }

            if (lastError != null) {
                // A Throwable that is not an Exception posts an event holding null.
                errorLiveData.q(Event2(lastError.error as? Exception))
            }
        }
    }
}
