/*
 * Pairs a library content item with a download state and optional enqueue id, both mutable.
 */
package app.download2

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto

data class QubDownload(
    val contentDto: ContentDto,
    var state: DownloadState,
    var enqueueId: Long? = null,
)
