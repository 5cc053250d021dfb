/*
 * After a connection, this passes the session's user id to analytics when both the session and the
 * id are present. It then clears all session data and always returns a success result holding
 * true.
 */
package app.connection2

import tracking.AnalyticsService
import app.session.SessionApi
import com.sydarix.qub.common.CommonResult

class PostConnectionUseCase(
    private val analyticsService: AnalyticsService,
    private val qubAuthenticationService: SessionApi
) : IPostConnectionUseCase{

    private fun trackUserSession() {
        qubAuthenticationService.getSession()?.let { authenticationResponse ->
            authenticationResponse.uuid?.let { userId ->
                analyticsService.setUserId(userId)
                analyticsService.trackSession(userId)
            }
        }
    }

    override suspend fun execute(): CommonResult<Boolean> {
        // This has to run before clearAllSessionData, because the user id is read from that
        // session.
        trackUserSession()
        val result: CommonResult<Boolean> = CommonResult.success(true)
        qubAuthenticationService.clearAllSessionData()
        return result
    }
}
