/*
 * Contract for starting, cancelling and deleting task downloads, with state changes published on a
 * shared flow.
 */
package app.download

import com.sydarix.qub.common.download.dto.DownloadTaskDto
import kotlinx.coroutines.flow.SharedFlow

interface FileStorage {

    suspend fun startDownload(task: DownloadTaskDto)

    suspend fun deleteFile(task: DownloadTaskDto)

    suspend fun cancelDownload(task: DownloadTaskDto)

    fun observeState(): SharedFlow<DownloadTaskDto>
}
