/*
 * Turns the mobile and TV permission details of a permission entry into a map of lock, unlock,
 * help and status texts, keyed by device type.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.PermissionDetails
import com.sydarix.pfu.content_delivery_service.v1.model.PermissionInformation
import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

/**
 * The twelve fields are passed by position, so this order must match the PermissionDetailsDto
 * constructor.
 */
private fun toPermissionDetailsDto(permissionDetails: PermissionDetails) = PermissionDetailsDto(
    permissionDetails.lockTitle,
    permissionDetails.lockImage,
    permissionDetails.lockMessage,
    permissionDetails.unlockMessage,
    permissionDetails.unlockLink,
    permissionDetails.helpText,
    permissionDetails.helpLink,
    permissionDetails.helpMessage,
    permissionDetails.userStatusText,
    permissionDetails.userStatusMessageLink,
    permissionDetails.userStatusMessage,
    permissionDetails.multiDeviceWarningMessage,
)

/**
 * The map always holds exactly two keys: the MOBILE value from mobileAndroid and the TV value from
 * tvAndroid.
 */
fun PermissionInformation.toPermissionDetailsMap(): Map<String, PermissionDetailsDto> {
    return mapOf(
        DeviceTypeEnum.MOBILE.value to toPermissionDetailsDto(mobileAndroid),
        DeviceTypeEnum.TV.value to toPermissionDetailsDto(tvAndroid)
    )
}
