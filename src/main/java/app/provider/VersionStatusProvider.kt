/*
 * Asks VersionApi for the version status of an app build and folds the HTTP outcome into a
 * CommonResult. A failed status or a null response becomes an error carrying the response message.
 * A successful response is mapped to VersionStatusDto, and any thrown exception becomes a bare
 * error.
 */
package app.provider

import app.mapper.toVersionStatusDto
import app.version.VersionStatusService
import app.version2.VersionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.VersionStatusDto

class VersionStatusProvider(
    private val qubMobileService: VersionApi,
) : VersionStatusService {

    override suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        platform: String,
        appVersion: String,
        majorOsVersion: String?,
    ): CommonResult<VersionStatusDto> {
        return try {
            val response = qubMobileService.getVersionStatus(
                appVersion = appVersion,
                platform = platform,
                appName = family.value,
                majorOSVersion = majorOsVersion ?: "",
            )
            // The "!= true" check treats a null response as a failure in the same way as a
            // non-successful status.
            if (response?.isSuccessful != true) {
                CommonResult.error(Exception(response?.message()))
            } else {
                // A successful response with no body still gives success with a null dto.
                val dto = response.body()?.toVersionStatusDto()
                CommonResult.success(dto)
            }
        } catch (_: Exception) {
            // The caught exception is dropped, so this error carries no cause.
            CommonResult.error()
        }
    }
}
