package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Texts and links of the lock screen shown for a content the user may not access, for one
 * device type.
 */
@Keep
data class PermissionDetailsDto(
    val lockTitle: String? = null,
    val lockImage: String? = null,
    val lockMessage: String? = null,
    val unlockMessage: String? = null,
    val unlockLink: String? = null,
    val helpText: String? = null,
    val helpLink: String? = null,
    val helpMessage: String? = null,
    val userStatusText: String? = null,
    val userStatusMessageLink: String? = null,
    val userStatusMessage: String? = null,
    val multiDeviceWarningMessage: String? = null
) : Serializable
