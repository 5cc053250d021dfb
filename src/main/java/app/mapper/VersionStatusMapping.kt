/*
 * Converts a version status into a DTO: the update flags become a single update state, and a
 * missing suggested version becomes empty.
 */
package app.mapper

import com.sydarix.pfu.mobile.service.model.VersionStatus
import com.sydarix.qub.common.version.dto.AppUpdateState
import com.sydarix.qub.common.version.dto.VersionStatusDto

fun VersionStatus.toVersionStatusDto(): VersionStatusDto {
    return VersionStatusDto(
        appUpdateState = toAppUpdateState(),
        suggestedVersion = suggestedVersion ?: ""
    )
}

private fun VersionStatus.toAppUpdateState(): AppUpdateState {
    // Force takes priority, so when both flags are true the result is FORCE.
    return when{
        forceUpdate -> AppUpdateState.FORCE
        suggestUpdate -> AppUpdateState.SUGGESTED
        else -> AppUpdateState.NONE
    }
}
