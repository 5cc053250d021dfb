/*
 * Fetches the version status for this platform and hides an update suggestion the user has already
 * answered. fetchVersionStatus asks VersionStatusService for the status. It then compares the
 * suggested version with the one AppVersionSuggestionStore saved under suggestResponse. On a match
 * it returns a success with no data in place of the suggestion. Any exception from the fetch or
 * from the comparison becomes an error result.
 */
package app.versionstatus

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto
import app.network.api.VersionApi
import app.prefs.PreferenceStore
import app.version.VersionStatusService

class GetVersionStatusUseCase(
    private val propertyService: PreferenceStore,
    private val versionStatusProvider: VersionStatusService,
    private val platformName: String
) : VersionApi {

    // True when the suggested version is the one whose suggestion was already answered
    private fun isSuggestedVersionAvailable(versionStatusResult: CommonResult<VersionStatusDto>): Boolean {
        if (versionStatusResult.status == Status.SUCCESS) {
            // The default is null, so when nothing is stored, only a null suggested version can
            // match.
            val suggestResponse = propertyService.getString("suggestResponse", null)
            val versionStatusDtoData = versionStatusResult.data
            return versionStatusDtoData != null &&
                versionStatusDtoData.appUpdateState == AppUpdateState.SUGGESTED &&
                versionStatusDtoData.suggestedVersion == suggestResponse
        }
        return false
    }

    override suspend fun fetchVersionStatus(
        family: FamilyTypeEnum,
        appVersion: String,
        majorOsVersion: String?
    ): CommonResult<VersionStatusDto> {
        try {
            val versionStatusResult = versionStatusProvider.fetchVersionStatus(
                family,
                platformName,
                appVersion,
                majorOsVersion
            )
            return try {
                if (isSuggestedVersionAvailable(versionStatusResult)) {
                    // For example, state SUGGESTED with a stored value equal to the suggested
                    // version gives a success whose data is null, so callers see no suggestion.
                    CommonResult(Status.SUCCESS, null, null)
                } else versionStatusResult
            } catch (e: Exception) {
                CommonResult.errorResult()
            }
        } catch (e: Exception) {
            return CommonResult.errorResult()
        }
    }
}
