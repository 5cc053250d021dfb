/*
 * Turns a download source into a pending download task with no fifth value, keeping its id and URL
 * and mapping its type name to a media type.
 */
package app.download2

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.MediaType

internal fun DownloadSource.toDownloadTask(): DownloadTaskDto {
    return DownloadTaskDto(
        downloadId,
        downloadUrl,
        try {
            // valueOf throws for any name that matches no constant exactly, so the catch yields
            // null and the elvis falls back to TRACK.
            MediaType.valueOf(
                mediaTypeForDownload
            )
        } catch (e: IllegalArgumentException) {
            null
        } ?: MediaType.TRACK,
        DownloadState.PENDING,
        null,
    )
}
