/*
 * Declares a suspending lookup of version status for an app family, platform and version.
 */
package app.version

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto

interface VersionStatusService {
    /**
     * The OS major version may be null, and the result comes wrapped in CommonResult.
     */
    suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        platform: String,
        appVersion: String,
        majorOsVersion: String?,
    ): CommonResult<VersionStatusDto>
}
