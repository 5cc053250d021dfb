/*
 * Attaches the session's id token as a Bearer Authorization header, and first refreshes the
 * session when the token's JWT time claims show it can't be used. The token is read and checked
 * with hasExpiredJwt. Only when it is expired does a caller take refreshMutex, read the token
 * again and restore the session if it is still expired. Guests and missing sessions yield null. A
 * null token is neither checked nor refreshed, and the request then goes out without the header.
 */
package app.network3

import app.logging.Logger
import app.session.SessionApi
import com.auth0.android.jwt.JWT
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Date
import kotlin.math.floor

open class QubExpiredTokenInterceptor(
    private val qubAuthService: SessionApi,
    private val loggerService: Logger,
) : Interceptor {
    /**
     * Makes refreshes take turns, so concurrent calls holding the same expired token don't each
     * restore the session. A later holder checks again and reuses a token refreshed in the
     * meantime.
     */
    private val refreshMutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        val currentToken = getCurrentIdToken()
        val tokenWithExpiration = refreshIfExpired(currentToken)
        return proceedWithToken(chain, tokenWithExpiration)
    }

    private fun isCurrentTokenExpired(): Boolean =
        isTokenExpired(getCurrentIdToken())

    private fun refreshTokenIfNeeded(): String? =
        runBlocking {
            // runBlocking holds the OkHttp thread while it waits for the lock. The lock is taken
            // before try, so finally only unlocks a lock that is held.
            refreshMutex.lock()
            try {
                if (!isCurrentTokenExpired()) getCurrentIdToken() else getRefreshedToken()
            } finally {
                refreshMutex.unlock()
            }
        }

    private suspend fun getRefreshedToken(): String? {
        // When isGuest() is true, no token is returned and the request goes out without
        // Authorization.
        if (qubAuthService.isGuest()) {
            return null
        }

        // Runs while the mutex is held, so other refreshers wait until the restore finishes.
        qubAuthService.restoreSession()
        return qubAuthService.getSession()?.idToken
    }

    open fun getCurrentIdToken(): String? {
        // Returns null when isGuest() is true, and the session's id token otherwise. A null
        // result means no Authorization header is added.
        return if (qubAuthService.isGuest()) null else qubAuthService.getSession()?.idToken
    }

    // Expired when past the exp claim or issued after the current second.
    fun hasExpiredJwt(currentToken: String): Boolean {
        val jwt = JWT(currentToken)
        // Cuts the clock to whole seconds to match the second-based claims: 12,750 ms becomes
        // floor(12.75) * 1000 = 12,000 ms.
        val now = Date((floor(System.currentTimeMillis() / 1000.0) * 1000).toLong())

        val expiresAt = jwt.expiresAt
        val issuedAt = jwt.issuedAt

        return (expiresAt != null && now.after(expiresAt)) ||
                (issuedAt != null && now.before(issuedAt))
    }

    open fun isTokenExpired(currentToken: String?): Boolean {
        // A null token counts as not expired, so guests never trigger a refresh.
        return currentToken?.let { hasExpiredJwt(it) } ?: false
    }

    fun refreshIfExpired(currentToken: String?): String? {
        return if (isTokenExpired(currentToken)) refreshTokenIfNeeded() else currentToken
    }

    fun proceedWithToken(
        chain: Interceptor.Chain,
        tokenWithExpiration: String?,
    ): Response {
        return chain.proceed(
            tokenWithExpiration?.let {
                chain.request()
                    .newBuilder()
                    .addHeader("AUTHORIZATION", "Bearer $it")
                    .build()
            } ?: chain.request().newBuilder().build()
        )
    }
}
