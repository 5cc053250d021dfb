/*
 * The callback through which Paging's combined load states are passed on.
 */
package app.paging

import androidx.paging.CombinedLoadStates

interface LoadStateListener {
    fun onLoadStateChanged(loadState: CombinedLoadStates)
}
