/*
 * Maps content to a download task through its downloadable part, or returns null when it has none.
 */
package app.download6

import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.download2.toDownloadTask

fun ContentDto.toDownloadTask(): DownloadTaskDto? {
    return this.downloadable?.toDownloadTask()
}
