/*
 * Copies a region code into the stored session.
 */
package app.user

import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.user.UserRegionEnum

fun syncRegion(
    result: CommonResult<UserRegionEnum>,
    authenticationService: SessionApi,
    ure: UserRegionEnum?,
) {
    // A non-null region is applied whatever the result status; only when it is null is the
    // result's code used, and then only on success.
    ure?.let {
        updateSessionRegion(it.regionCode, authenticationService)
    } ?: run {
        val regionCode = result.data?.regionCode
        if (result.status == Status.SUCCESS && regionCode != null) {
            updateSessionRegion(regionCode, authenticationService)
        }
    }

}

private fun updateSessionRegion(regionCode: Int, authenticationService: SessionApi) {
    // With no session nothing happens; otherwise the session is saved again with the same tokens
    // and uuid and the new region code.
    val session = authenticationService.getSession() ?: return

    authenticationService.saveUserSession(
        session.accessToken,
        session.refreshToken,
        session.idToken,
        session.uuid,
        regionCode
    )
}
