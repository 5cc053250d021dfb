/*
 * Holds two LiveData flags behind read-only getters; loadContent and setLoading are the only
 * writers.
 */
package tr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Loading state of the my-feed screen, as its fragment reports it. */
class MyFeedViewModel : ViewModel() {

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingState

    private val pullToRefreshState = MutableLiveData(false)
    val pullToRefresh: LiveData<Boolean> get() = pullToRefreshState

    /** Starts a load of the feed from its start. */
    fun loadContent() {
        setLoading(loading = true, pullToRefresh = false)
    }

    /**
     * For example, setLoading(false, true) stores false in both flags, while setLoading(true,
     * true) stores true in both. Setting value needs the main thread.
     */
    fun setLoading(loading: Boolean, pullToRefresh: Boolean) {
        loadingState.value = loading
        // Only a load can come from a pull-to-refresh.
        pullToRefreshState.value = loading && pullToRefresh
    }
}
