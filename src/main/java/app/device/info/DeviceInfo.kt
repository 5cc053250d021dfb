/*
 * Describes the current device: its family type, content owner, device type and a settable,
 * nullable version number.
 */
package app.device.info

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * Common device information
 */
interface DeviceInfo {

    var version: Int?

    fun getFamilyType(): FamilyTypeEnum

    fun getOwner(): ContentOwnerEnum

    fun getDeviceType(): DeviceTypeEnum
}
