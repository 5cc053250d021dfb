/*
 * Turns permission information into a map from device type value to lock, unlock, help and user
 * status texts, with one entry for mobile and one for TV.
 */
package app.mapping

import com.sydarix.pfu.mobile.service.v2.model.PermissionDetails
import com.sydarix.pfu.mobile.service.v2.model.PermissionInformation
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

/**
 * Plain field-by-field copy; every text and link is passed through as is.
 */
private fun PermissionDetails.toPermissionDetailsDto() = PermissionDetailsDto(
    lockTitle = this.lockTitle,
    lockImage = this.lockImage,
    lockMessage = this.lockMessage,
    unlockMessage = this.unlockMessage,
    unlockLink = this.unlockLink,
    helpText = this.helpText,
    helpLink = this.helpLink,
    helpMessage = this.helpMessage,
    userStatusText = this.userStatusText,
    userStatusMessageLink = this.userStatusMessageLink,
    userStatusMessage = this.userStatusMessage,
    multiDeviceWarningMessage = this.multiDeviceWarningMessage
)

/**
 * Keys are DeviceTypeEnum values, not constant names; the mobile entry comes from mobileAndroid
 * and the TV entry from tvAndroid.
 */
fun PermissionInformation.toPermissionDetailsMap() = mapOf(
    DeviceTypeEnum.MOBILE.value to mobileAndroid.toPermissionDetailsDto(),
    DeviceTypeEnum.TV.value to tvAndroid.toPermissionDetailsDto()
)
