/*
 * Holds two LiveData flags that start false, are exposed read-only and are only set together by
 * update.
 */
package lr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Loading state of the balados screen, as its fragment reports it. */
class BaladosViewModel : ViewModel() {

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingState

    private val refreshingState = MutableLiveData(false)
    val refreshing: LiveData<Boolean> get() = refreshingState

    /**
     * Must run on the main thread, since it assigns LiveData.value.
     */
    fun update(isLoading: Boolean, isRefreshing: Boolean) {
        loadingState.value = isLoading
        // Only a load can be a refresh.
        refreshingState.value = isLoading && isRefreshing
    }
}
