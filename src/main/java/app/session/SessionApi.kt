/*
 * Declares the contract for the user session: reading the stored session and user fields, building
 * login and logout addresses, exchanging an auth code, refreshing tokens, saving or forgetting the
 * session, checking subscriptions, and registering session and state listeners. loggedInFlow
 * exposes login-state values as a read-only SharedFlow, and notifySessionChanged defaults to doing
 * nothing.
 */
package app.session

import android.net.Uri
import app.sync.Callbacks
import app.sync.Syncable
import com.sydarix.qub.common.authentication.dto.UserSession
import kotlinx.coroutines.flow.SharedFlow

interface SessionApi {
    fun getSession(): UserSession?

    fun isLoggedIn(): Boolean

    /**
     * True when no user is signed in: the session holds no refresh token (guest or signed out).
     */
    fun isGuest(): Boolean

    fun getAuthUrl(additionalParams: Map<String, String>): String?

    fun getLoginUri(): Uri?

    fun getLogoutUri(): Uri?

    fun notifySessionChanged() {}

    fun disconnect()

    suspend fun isAuthenticated(): Boolean

    fun hasAnySubscription(subscriptionsToVerify: List<String>): Boolean

    suspend fun exchangeAuthCode(code: String?)

    suspend fun refreshTokens()

    fun forgetSession()

    fun getUserId(): String

    fun getUserName(): String

    fun getUserEmail(): String

    fun getSubscriptions(): List<String>

    /**
     * Every parameter defaults to null, so callers pass only the token fields they have.
     */
    fun saveUserSession(
        accessToken: String? = null,
        refreshToken: String? = null,
        idToken: String? = null,
        uuid: String? = null,
        userRegion: Int? = null,
    )

    fun isTokenCloseToExpire(): Boolean

    fun addSessionListener(listener: Callbacks)

    fun removeSessionListener(listener: Callbacks)

    fun removeStateListener(listener: Syncable)

    fun addStateListener(listener: Syncable)
    val loggedInFlow: SharedFlow<Boolean>

    suspend fun restoreSession()

    suspend fun clearAllSessionData()

    suspend fun refreshSession()
}
