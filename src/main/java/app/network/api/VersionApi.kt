/*
 * A suspending fetch of the version status for a family and an app version; the major OS version
 * may be null.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto

interface VersionApi {

    suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        appVersion: String,
        majorOsVersion: String?,
    ): CommonResult<VersionStatusDto>
}
