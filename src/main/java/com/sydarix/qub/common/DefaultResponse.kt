package com.sydarix.qub.common

import androidx.annotation.Keep

/**
 * Plain acknowledgement that the write endpoints (favourites, progress, account profiles) answer
 * with; every field may be absent.
 */
@Keep
data class DefaultResponse(
    val returnCode: Int? = null,
    val returnMessage: String? = null,
)
