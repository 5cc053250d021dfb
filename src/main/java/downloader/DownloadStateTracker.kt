/*
 * Lets the UI follow download states, either as a flow of (id, state) pairs or as a suspending
 * one-off lookup by id.
 */
package downloader

import com.sydarix.qub.common.download.dto.DownloadState
import kotlinx.coroutines.flow.Flow

/**
 * Download states for the UI: live (download id, state) updates and a one-off lookup.
 */
interface DownloadStateTracker {

    val trackedStates: Flow<Pair<String, DownloadState>>

    suspend fun fetchDownloadState(id: String): DownloadState
}
