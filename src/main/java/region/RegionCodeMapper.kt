/*
 * Maps a nullable region code to the region whose regionCode equals it, falling back to MONTREAL
 * when none does.
 */
package region

import com.sydarix.qub.common.user.UserRegionEnum

fun Int?.fromRegionCode(): UserRegionEnum =
    UserRegionEnum.values().find { it.regionCode == this } ?: UserRegionEnum.MONTREAL
