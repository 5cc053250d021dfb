/*
 * Turns a DownloadTaskDto into a system DownloadManager request and queues it, or removes a queued
 * request by its stored id. Each request saves to '<name>.TMP' inside the external folder named
 * after the task's media type. It may use Wi-Fi or mobile data but not roaming, and it shows a
 * visible notification.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import com.netcosports.andjdm.R
import com.sydarix.qub.common.download.dto.DownloadTaskDto

/**
 * Service performing access to [DownloadManager] methods.
 */
class DownloadManagerService(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val localFileReader: LocalFileReader,
) : DownloadService2 {

    private fun getNotificationTitle() = context.getString(R.string.download_title)

    /**
     * The .TMP suffix keeps the partial file apart from the final path, which FileStorageService
     * checks and later writes.
     */
    private fun getDestinationUri(taskDto: DownloadTaskDto) = localFileReader.getFileUri(
        fileName = "${taskDto.name}.TMP",
        localFileReader.getExternalFolder(taskDto.mediaType.toString(), context)
    )

    private fun buildRequest(taskDto: DownloadTaskDto) =
        DownloadManager.Request(localFileReader.parseUri(taskDto.url))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(getNotificationTitle())
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(getDestinationUri(taskDto))

    override fun enqueue(downloadTaskDto: DownloadTaskDto): Long =
        downloadManager.enqueue(buildRequest(downloadTaskDto))

    override fun cancel(downloadTaskDto: DownloadTaskDto) {
        // A task that was never enqueued has no enqueueId, so nothing is removed.
        downloadTaskDto.enqueueId?.toLong()?.let { downloadManager.remove(it) }
    }
}
