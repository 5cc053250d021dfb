package com.sydarix.qub.toolbox

import com.sydarix.qub.common.media.dto.PermissionDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

/**
 * The permission details of this content's permission for [deviceType], read from
 * permissionInformationMap (permission id, then device type). Null when there are none.
 */
fun ContentDto.currentPermissionDetails(deviceType: DeviceTypeEnum): PermissionDetailsDto? =
    permissionInformationMap?.get(permissionId ?: "")?.get(deviceType.value)
