/*
 * Device kinds, each with a value string identical to its name.
 */
package com.sydarix.qub.common.media.dto.library

enum class DeviceTypeEnum (val value: String){
    MOBILE("MOBILE"),
    TV("TV"),
    CAR("CAR")
}
