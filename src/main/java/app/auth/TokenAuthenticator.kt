/*
 * Answers OkHttp authentication challenges by renewing the session through SessionApi and then
 * copying the failed request with a fresh bearer token. A RetryCount header on each copy caps the
 * attempts at five. Past the cap, or with no token, the session is reset and null tells OkHttp to
 * stop retrying.
 */
package app.auth

import app.logging.Logger
import app.session.SessionApi
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

internal class TokenAuthenticator(
    private val authenticationService: SessionApi,
    private val loggerService: Logger,
    private val guestModeEnabled: Boolean
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            refreshToken(response)
        } catch (exception: Exception) {
            // Any failure is logged and turned into null, so OkHttp hands back the failed response
            // instead of throwing. This includes a RetryCount header that is not an integer, whose
            // toInt throws.
            loggerService.error(exception, "An error occured while trying to authenticate")
            null
        }
    }

    private fun refreshToken(response: Response): Request? {
        runBlocking {
            val sessionInfos = authenticationService.getSession()
            // A null session also takes the guest branch when guest mode is on, because the safe
            // call yields a null refresh token.
            if (sessionInfos?.refreshToken == null && guestModeEnabled) {
                authenticationService.refreshTokens()
            } else {
                authenticationService.restoreSession()
            }
        }
        return retryOrRedirect(response)
    }

    private fun retryOrRedirect(response: Response): Request? {
        var request: Request?
        val retryCount = response.request.header(RETRY_COUNT_HEADER)?.toInt() ?: 0
        val idToken = authenticationService.getSession()?.idToken ?: authenticationService.getSession()?.accessToken
        // Example: with no header the count is 0 and the copy carries 1. A header of 4 gives a
        // copy carrying 5. A header of 5 falls to the else branch and ends the retries.
        if (idToken != null && retryCount < 5) {
            request = response.request.newBuilder()
                .header(AUTHORIZATION_HEADER, BEARER_PREFIX + idToken)
                .header(RETRY_COUNT_HEADER, "${retryCount + 1}")
                .build()
        } else {
            request = null
            runBlocking {
                authenticationService.disconnect()
                authenticationService.restoreSession()
            }
        }
        return request
    }

    companion object {
        private const val AUTHORIZATION_HEADER: String = "Authorization"
        private const val BEARER_PREFIX: String = "Bearer "
        private const val RETRY_COUNT_HEADER: String = "RetryCount"
    }
}
