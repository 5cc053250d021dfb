/*
 * Formats the User-Agent string. With prefix "P", version "2.0", agent "A" and display name "D" it
 * yields "P/2.0 A D", and an empty agent leaves two spaces.
 */
package app.network3

import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import device.toDisplayName

fun buildUserAgent(
    prefixUserAgent: String,
    versionName: String,
    httpAgent: String,
    deviceTypeEnum: DeviceTypeEnum,
): String {
    val deviceTypeString = deviceTypeEnum.toDisplayName()
    return "$prefixUserAgent/$versionName $httpAgent $deviceTypeString"
}
