/*
 * Formats a device type's value in lowercase with only its first letter in uppercase, so SMART_TV
 * becomes Smart_tv.
 */
package device

import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import java.util.Locale

fun DeviceTypeEnum.toDisplayName(): String =
    value.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
