/*
 * Adapts fixed family, owner and device-type values to DeviceInfo, with device type defaulting to
 * MOBILE.
 */
package com.sydarix.qub.toolbox

import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.device.info.DeviceInfo

class DeviceProfile(
    private val familyType: FamilyTypeEnum,
    private val owner: ContentOwnerEnum,
    private var defaultScreenOrientation: Int? = null,
    private val deviceTypeEnum: DeviceTypeEnum = DeviceTypeEnum.MOBILE
) : DeviceInfo {

    override fun getDeviceType() = deviceTypeEnum

    /**
     * Backed directly by defaultScreenOrientation. A set value, null included, is what every later
     * get returns.
     */
    override var version: Int?
        get() = defaultScreenOrientation
        set(value) {
            defaultScreenOrientation = value
        }

    override fun getFamilyType() = familyType

    override fun getOwner() = owner
}
