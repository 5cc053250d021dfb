/*
 * Implements the session manager on top of AuthenticationApi. Blocking network calls run on the
 * injected dispatcher, and tokens from the server are unpacked and written with saveUserSession.
 * Listeners inherited from UserSessionManager hear the outcome: stateListeners get refresh() after
 * a successful refresh and close() when the session cannot continue. sessionListeners get onStop()
 * after a token is stored and onStart() on each session change. In guest mode a client-credentials
 * token is saved in place of a user login.
 */
package app.auth

import android.net.Uri
import app.device.getQubId
import app.logging.Logger
import app.prefs.PreferenceStore
import app.session.UserSessionManager
import com.auth0.android.jwt.JWT
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

open class ConnectAuthenticationService(
    private val authenticationApi: AuthenticationApi,
    propertiesService: PreferenceStore,
    moshi: Moshi,
    val loggerService: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val guestModeEnabled: Boolean
) : UserSessionManager(propertiesService, moshi) {

    /**
     * Time of the last restoreSession call that passed the throttle; the starting 0 lets the first
     * call always pass.
     */
    private var lastRefreshMillis = 0L

    /**
     * Closes state listeners only when isAuthenticated fails, which happens only in guest mode
     * when the client token cannot be fetched or parsed. The check also rewrites the saved session
     * as a side effect.
     */
    override suspend fun refreshTokens() {
        if (!isAuthenticated()) {
            stateListeners.forEach { listener -> listener.close() }
        }
    }

    override fun getAuthUrl(additionalParams: Map<String, String>): String? =
        authenticationApi.buildAuthorizationUrl(additionalParams)

    /**
     * A failed exchange yields null, which storeToken cannot parse; it logs and leaves the stored
     * session unchanged.
     */
    override suspend fun exchangeAuthCode(code: String?) {
        withContext(dispatcher) {
            val token = authenticationApi.exchangeCode(code)
            storeToken(token)
        }
    }

    override fun getLogoutUri(): Uri? {
        val session = cachedSession
        return authenticationApi.buildLoginUri(session?.uuid)
    }

    override fun getLoginUri(): Uri? {
        val session = cachedSession
        return authenticationApi.buildRegisterUri(session?.uuid)
    }

    override suspend fun isAuthenticated(): Boolean {
        var success = true
        withContext(dispatcher) {
            if (guestModeEnabled) {
                try {
                    val response = authenticationApi.fetchClientToken()
                    // A null response becomes "", and JSONObject then throws, as get does for a
                    // missing access_token key, so both cases end with success = false. A
                    // non-string access_token becomes null and is saved without failing.
                    val accessToken = JSONObject(response.orEmpty()).get("access_token") as? String
                    saveUserSession(accessToken)
                } catch (ex: Exception) {
                    loggerService.error(ex, "An error occurred while trying to refresh token")
                    success = false
                }
            } else saveUserSession(null)
        }

        return success
    }

    override suspend fun clearAllSessionData() {
        loggedInState.emit(true)
    }

    override suspend fun restoreSession() {
        val currentTime = System.currentTimeMillis()
        // Ignores calls that follow the previous one within 500 ms
        if (currentTime - lastRefreshMillis > 500) {
            // Stamped before the refresh starts, so later calls inside the window are dropped even
            // while it runs. With calls at 1000 ms and 1500 ms the second is dropped, because the
            // gap must exceed 500.
            lastRefreshMillis = currentTime

            val refreshToken = currentRefreshToken()
            if (refreshToken.isNullOrEmpty()) {
                stateListeners.forEach { listener -> listener.close() }
            } else {
                refreshAndUpdateToken(refreshToken)
            }
        }
    }

    /**
     * No cached session at all also counts as guest.
     */
    override fun isGuest() = cachedSession?.refreshToken == null

    override fun notifySessionChanged() {
        super.notifySessionChanged()
        sessionListeners.forEach { listener -> listener.onStart() }
    }

    fun currentRefreshToken(): String? {
        // Reads persisted storage only when the in-memory session lacks a refresh token.
        if (cachedSession?.refreshToken == null) {
            loadSession()
        }

        return cachedSession?.refreshToken
    }

    suspend fun refreshAndUpdateToken(refreshToken: String) {
        try {
            val response = withContext(dispatcher) { authenticationApi.refreshToken(refreshToken) }
            // Null means AuthenticationApi already logged a failure; tokens and listeners stay as
            // they are.
            if (response != null) {
                storeToken(response)
                stateListeners.forEach { listener -> listener.refresh() }
            }
        } catch (e: com.github.scribejava.core.model.OAuth2AccessTokenErrorResponse) {
            // Only an error whose message contains forbidden_access ends the session; other token
            // errors change nothing.
            if (e.message?.contains("forbidden_access") == true) {
                stateListeners.forEach { listener -> listener.close() }
            }
        } catch (ex: Exception) {
            loggerService.logThrowable(ex)
        }
    }

    open fun storeToken(token: com.github.scribejava.core.model.OAuth2AccessToken?) {
        try {
            val accessToken = token?.accessToken
            // A token not built by ScribeJava has no raw response, and error() throws, which the
            // catch below logs.
            val rawResponse = token?.let {
                it.rawResponse ?: error("This token object was not constructed by ScribeJava and does not have a rawResponse")
            }
            // getString throws when id_token is absent, so nothing is saved in that case.
            val idToken = JSONObject(rawResponse.orEmpty()).getString("id_token")
            // The response's refresh token wins; when the server omits it, the existing one is
            // kept.
            val refreshToken = token?.refreshToken ?: currentRefreshToken()

            val userSession = JWT(idToken).getQubId()

            saveUserSession(accessToken, refreshToken, idToken, userSession)
            sessionListeners.forEach { callback -> callback.onStop() }
        } catch (e: Exception) {
            loggerService.error(e, "An error occurred while trying to update local token")
        }
    }

    companion object
}
