package com.sydarix.qub.common.version.dto

import androidx.annotation.Keep

/**
 * An update to offer: the store [url], whether it is forced, and the suggested version.
 */
@Keep
data class AppUpdateDto(
    val url: String?,
    val isForced: Boolean,
    val suggestedVersion: String
)
