package region

import com.sydarix.qub.common.user.UserRegionEnum

/**
 * A null or unmatched code falls back to MONTREAL; on duplicate codes, the first match wins.
 */
fun fromRegionCode(regionCode: Int?): UserRegionEnum =
    UserRegionEnum.values().find { it.regionCode == regionCode } ?: UserRegionEnum.MONTREAL
