/*
 * Declares delayed, keyed refresh scheduling in a caller-supplied scope, with cancellation and a
 * shared flow of refresh state.
 */
package app.home.browse

import com.sydarix.qub.common.home.RefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface HomeRefreshController {
    fun observeRefreshState(): SharedFlow<RefreshState>
    fun scheduleRefresh(key: String, delay: Long, scope: CoroutineScope)
    fun cancelRefresh()
}
