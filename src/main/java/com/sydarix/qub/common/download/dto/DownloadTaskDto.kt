package com.sydarix.qub.common.download.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.MediaType

/**
 * A download: the file [name] (the content's download id), its [url], [mediaType], [state] and
 * the id the system download manager gave it once enqueued.
 */
@Keep
data class DownloadTaskDto(
    val name: String,
    val url: String,
    val mediaType: MediaType,
    var state: DownloadState,
    var enqueueId: Long? = null
)
