/*
 * Implements ContentOperations on top of a download service, a local content sink and an analytics
 * service. refreshContent records an analytics download event, queues the download, then stores
 * the item locally.
 */
package app.download7

import tracking.AnalyticsEventService
import app.downloadservice.DownloadService2
import com.sydarix.qub.common.media.dto.library.ContentDto
import content.ContentOperations
import library.repository.ContentSink

class DownloadContentUseCase(
    private val downloadService: DownloadService2,
    private val saveToLocalLibraryUseCase: ContentSink,
    private val analyticsEventService: AnalyticsEventService
    ) : ContentOperations {

    /**
     * Only cancels the download; nothing is tracked or stored locally.
     */
    override suspend fun fetchContent(contentDto: ContentDto) {
        downloadService.cancelDownload(contentDto)
    }

    /**
     * The three calls run in order, and an exception stops the rest, so a failed enqueue leaves
     * the event tracked but the item not stored.
     */
    override suspend fun refreshContent(contentDto: ContentDto) {
        analyticsEventService.onDownload(contentDto)
        downloadService.enqueueDownload(contentDto)
        saveToLocalLibraryUseCase.store(contentDto)
    }
}
