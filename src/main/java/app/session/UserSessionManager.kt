/*
 * Keeps the user session in memory and in a PreferenceStore as Moshi JSON under sessionKey,
 * loading it once at construction. getSession and the user-field getters read and decode the
 * stored JSON again on every call, while isLoggedIn and cachedSession see only the in-memory copy.
 * saveUserSession replaces the whole session and may update the connected flag. disconnect and
 * forgetSession drop both copies and clear that flag. Subscription checks combine two lists taken
 * from the session, and token expiry comes from the JWT exp claim.
 */
package app.session

import app.auth.session.getEmail
import app.auth.session.getGivenName
import app.auth.session.getGroups
import app.auth.session.getSubscriptions
import app.prefs.PreferenceStore
import app.prefs.setConnected
import app.sync.Callbacks
import app.sync.Syncable
import com.sydarix.qub.common.authentication.dto.UserSession
import com.sydarix.qub.common.media.dto.PermissionEnum
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.util.Locale

/**
 * Base session manager that persists the user session as JSON under [sessionKey].
 */
abstract class UserSessionManager(
    private val propertiesService: PreferenceStore,
    moshi: Moshi,
    private val sessionKey: String = "user_session",
) : SessionApi {

    /**
     * Built once from the injected Moshi and shared by every read and write of the stored session.
     */
    private val sessionAdapter: JsonAdapter<UserSession> = moshi.adapter(UserSession::class.java)

    private var currentSession: UserSession? = null

    /**
     * Returns the in-memory session without reading storage, unlike getSession.
     */
    val cachedSession: UserSession?
        get() = currentSession

    /**
     * Open so that subclasses can supply another source of scopes. hasAnySubscription checks these
     * scopes alongside getSubscriptions, which reads the groups instead.
     */
    open fun getSessionScopes(): List<String>? {
        return getSession()?.getSubscriptions()
    }

    /**
     * True when some group, uppercased with Locale.CANADA_FRENCH, equals the value of that enum
     * entry.
     */
    fun hasVideotronSubscription(): Boolean {
        return getSubscriptions().firstOrNull { it.uppercase(Locale.CANADA_FRENCH) == PermissionEnum.VIDEOTRON.value }?.isNotEmpty() == true
    }

    /**
     * Created with no replay and no buffer, so emit suspends until every current collector takes
     * the value. With no collectors the value is dropped, and a new collector sees only later
     * emissions.
     */
    val loggedInState: MutableSharedFlow<Boolean> = MutableSharedFlow()
    override val loggedInFlow: SharedFlow<Boolean> = loggedInState

    /**
     * This block must stay below the sessionAdapter and currentSession declarations, because
     * initializers run in declaration order. A later currentSession = null would wipe the loaded
     * session, and a later adapter would still be null here. The listener lists are not created
     * yet when this runs, so loadSession must not touch them.
     */
    init {
        loadSession()
    }

    val stateListeners: MutableList<Syncable> = mutableListOf()
    val sessionListeners: MutableList<Callbacks> = mutableListOf()

    @Suppress("UnsafeCallOnNullableType")
    fun loadSession() {
        // When the key is absent, the cached session is left as it is. An exception from fromJson
        // reaches the caller, including the constructor through init.
        propertiesService.getStringOrDefault(sessionKey, null)?.let {
            currentSession = sessionAdapter.fromJson(it)
        }
    }

    /**
     * Reads storage on every call, so values written to the store are picked up. If the key is
     * missing, it falls back to currentSession, which is why clearSessionState clears both.
     */
    @Suppress("UnsafeCallOnNullableType")
    override fun getSession(): UserSession? {
        propertiesService.getStringOrDefault(sessionKey, null)?.let {
            currentSession = sessionAdapter.fromJson(it)
        }
        return currentSession
    }


    override fun isLoggedIn(): Boolean {
        // Checks only the in-memory copy, without reading storage again.
        return currentSession != null
    }

    override fun disconnect() {
        clearSessionState()
    }

    /**
     * Returns false in this base class; as an override, subclasses can still replace it.
     */
    override suspend fun isAuthenticated(): Boolean {
        return false
    }

    /**
     * The "PUBLIC" shortcut compares case-sensitively before anything is uppercased. For example,
     * ["public"] skips the shortcut and then needs a scope or group equal to "PUBLIC".
     */
    override fun hasAnySubscription(subscriptionsToVerify: List<String>): Boolean {
        // Si pas d'abonnements à vérifier, on autorise l'accès
        if (subscriptionsToVerify.isEmpty() || subscriptionsToVerify.contains("PUBLIC")) {
            return true
        }

        val sessionSubscriptions = getSessionScopes()
            ?.map { it.uppercase(Locale.CANADA_FRENCH) }
            ?.toMutableList()

        // Example: subscriptionsToVerify ["premium"] and a group "Premium" both become "PREMIUM",
        // so the intersection is non-empty and the result is true.
        val userSubscriptions = getSubscriptions().map { it.uppercase(Locale.CANADA_FRENCH) }.toMutableList()
        val subscriptionsToVerifyUpperCase = subscriptionsToVerify.map { it.uppercase(Locale.CANADA_FRENCH) }.toMutableList()

        // A null scope list counts as no match rather than failing.
        val hasAtLeastOneSessionSubscription = sessionSubscriptions?.intersect(subscriptionsToVerifyUpperCase)?.isNotEmpty() ?: false
        val hasAtLeastOneUserSubscription = userSubscriptions.intersect(subscriptionsToVerifyUpperCase).isNotEmpty()

        return hasAtLeastOneSessionSubscription || hasAtLeastOneUserSubscription
    }

    override suspend fun clearAllSessionData() {
    }

    override suspend fun refreshSession() {
        // restoreSession is left for subclasses to implement.
        restoreSession()
    }

    override fun forgetSession() {
        // Has the same effect as disconnect.
        clearSessionState()
    }

    /**
     * Duplicates are allowed, and remove drops only one occurrence.
     */
    override fun addSessionListener(listener: Callbacks) {
        sessionListeners.add(listener)
    }

    override fun removeSessionListener(listener: Callbacks) {
        sessionListeners.remove(listener)
    }

    override fun removeStateListener(listener: Syncable) {
        stateListeners.remove(listener)
    }

    override fun addStateListener(listener: Syncable) {
        stateListeners.add(listener)
    }

    override fun getUserId(): String {
        // Returns an empty string when there is no session or no uuid, and decodes the stored JSON
        // again on each call.
        return getSession()?.uuid ?: ""
    }

    override fun getUserName(): String {
        return getSession()?.getGivenName() ?: ""
    }

    override fun getUserEmail(): String {
        return getSession()?.getEmail() ?: ""
    }

    override fun getSubscriptions(): List<String> {
        return getSession()?.getGroups() ?: emptyList()
    }

    override fun saveUserSession(
        accessToken: String?,
        refreshToken: String?,
        idToken: String?,
        uuid: String?,
        userRegion: Int?
    ) {
        // Builds a fresh session from the arguments alone: any field not passed is null, even if
        // the previous session had it. For example, saveUserSession(accessToken = "a") leaves
        // refreshToken null.
        val s = UserSession(
            accessToken = accessToken,
            refreshToken = refreshToken,
            idToken = idToken,
            uuid = uuid,
            userRegion = userRegion
        )
        currentSession = s
        // The new JSON replaces the previous value under the same key.
        propertiesService.putString2(sessionKey, sessionAdapter.toJson(s))
        // The connected flag changes only when an idToken is given: a non-empty token sets it
        // true, an empty one sets it false, and null leaves it untouched.
        idToken?.let { token ->
            val isLoggedIn = token.isNotEmpty()
            persistLoggedIn(isLoggedIn)
        }
    }



    /**
     * True when the stored id token (else the access token) is a JWT whose `exp` lies less than
     * [TOKEN_EXPIRY_MARGIN_MILLIS] ahead; false when there is no token or it carries no expiry.
     */
    override fun isTokenCloseToExpire(): Boolean {
        // idToken wins when both tokens are present.
        val token = getSession()?.let { it.idToken ?: it.accessToken } ?: return false
        // runCatching turns a token that fails JWT parsing into false instead of an exception.
        val expiresAt = runCatching { com.auth0.android.jwt.JWT(token).expiresAt }.getOrNull() ?: return false
        // Example: an exp 30,000 ms ahead gives 30,000 < 60,000, so the result is true. A token
        // that has already expired gives a negative difference and is also true. An exp 300,000 ms
        // ahead gives false.
        return expiresAt.time - System.currentTimeMillis() < TOKEN_EXPIRY_MARGIN_MILLIS
    }

    private fun clearSessionState() {
        // Both the cached copy and the stored JSON must go, because getSession falls back to the
        // cache when the key is missing.
        currentSession = null
        propertiesService.remove(sessionKey)
        persistLoggedIn(false)
    }

    private fun persistLoggedIn(isConnected: Boolean) {
        // Writes the flag through the setConnected extension; saveUserSession and
        // clearSessionState are the only callers in this class.
        propertiesService.setConnected(isConnected)
    }

    companion object
}

/** How long before its expiry a token counts as close to expire. */
private const val TOKEN_EXPIRY_MARGIN_MILLIS = 60_000L

