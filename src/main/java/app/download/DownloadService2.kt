/*
 * Queues a download task and returns its system id, or cancels the task.
 */
package app.download

import com.sydarix.qub.common.download.dto.DownloadTaskDto

interface DownloadService2 {

    fun enqueue(downloadTaskDto: DownloadTaskDto): Long

    fun cancel(downloadTaskDto: DownloadTaskDto)
}
