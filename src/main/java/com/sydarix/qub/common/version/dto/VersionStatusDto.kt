package com.sydarix.qub.common.version.dto

import androidx.annotation.Keep

/**
 * Update the server asks for ([appUpdateState]) and the version it suggests.
 */
@Keep
data class VersionStatusDto(
    val appUpdateState: AppUpdateState = AppUpdateState.NONE,
    val suggestedVersion: String = ""
)
