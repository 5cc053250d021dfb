package com.sydarix.qub.common.version.dto

import androidx.annotation.Keep

/**
 * Update the server asks for ([state]) and the version it suggests.
 */
@Keep
data class VersionStatusDto(
    val state: AppUpdateState = AppUpdateState.NONE,
    val suggestedVersion: String = ""
)
