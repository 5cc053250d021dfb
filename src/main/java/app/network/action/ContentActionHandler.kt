/*
 * Handles a removal action for library content: it turns the content into a download task, deletes
 * that task's file, takes an audio out of the optional local library, then drops the download from
 * the download service.
 */
package app.network.action

import app.download.FileStorage
import app.download6.toDownloadTask
import app.downloadservice.DownloadService2
import app.network.api.ContentActionApi
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.repository.LibraryRepository

/**
 * Removes a download: deletes its file, takes an audio out of the local library (when there is
 * one) and drops the download from the download service. Content that cannot be downloaded is
 * left alone.
 */
class ContentActionHandler(
    private val fileStorage: FileStorage,
    private val localLibraryProvider: LibraryRepository?,
    private val downloadService: DownloadService2,
) : ContentActionApi {

    override suspend fun processContent(contentDto: ContentDto) {
        // A null task means the content has no download, so nothing is deleted or removed.
        val task = contentDto.toDownloadTask() ?: return
        fileStorage.deleteFile(task)
        if (contentDto is AudioDto) {
            localLibraryProvider?.removeAudio(contentDto)
        }
        downloadService.removeDownload(contentDto)
    }
}
