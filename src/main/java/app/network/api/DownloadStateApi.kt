/*
 * A suspending fetch of the DownloadState for one id, returned without a wrapper.
 */
package app.network.api

import com.sydarix.qub.common.download.dto.DownloadState

interface DownloadStateApi {

    suspend fun fetchDownloadState(id: String): DownloadState
}
