/*
 * Reuses the user session machinery for a token-only session: the token is saved as the access
 * token and read back on restore, while the sign-in, sign-out and refresh hooks return null, do
 * nothing or answer false.
 */
package app.sessionstore

import android.net.Uri
import app.prefs.PreferenceStore
import app.session.UserSessionManager
import com.squareup.moshi.Moshi

/**
 * The socket service's session ("QUB_SOCKET_SERVICE_AUTH_SERVICE"): it only holds the socket token
 * that SocketTokenProvider fetches, stored under its own key apart from the user's session. It has
 * no sign-in pages and no refresh token; the token is fetched again on the next start.
 */
internal class SessionManager(
    propertiesService: PreferenceStore,
    moshi: Moshi,
) : UserSessionManager(propertiesService, moshi, "socket_session") {

    override fun getAuthUrl(additionalParams: Map<String, String>): String? = null

    override fun getLoginUri(): Uri? = null

    override fun getLogoutUri(): Uri? = null

    /** The code is the socket token; it becomes the session's access token. */
    override suspend fun exchangeAuthCode(code: String?) {
        // A null code is saved as a null access token.
        saveUserSession(accessToken = code)
    }

    override suspend fun refreshTokens() {}

    override fun isTokenCloseToExpire(): Boolean = false

    /** As for the user's session: true while no refresh token is held, which here is always. */
    override fun isGuest(): Boolean = true

    override suspend fun restoreSession() {
        // Reads back what exchangeAuthCode saved under the socket_session key.
        loadSession()
    }
}
