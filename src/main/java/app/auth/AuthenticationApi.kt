/*
 * Talks to the OAuth 2.0 server for the app. At construction each instance makes one PKCE verifier
 * and challenge. Every authorization URL it builds carries that challenge, and every code exchange
 * sends that verifier, so a code must be exchanged by the same instance that built its URL. Token
 * exchange and refresh go through the injected ScribeJava service, while the guest
 * client-credentials token is fetched directly with OkHttp. Two further methods build browser URIs
 * from the app configuration, and the failures each network method catches are logged and returned
 * as null.
 */
package app.auth

import android.net.Uri
import android.util.Base64
import app.config.ConfigProvider
import app.logging.Logger
import app.network2.UserAgentBuilder
import com.github.scribejava.core.pkce.PKCECodeChallengeMethod
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.ExecutionException

open class AuthenticationApi(
    private val configService: ConfigProvider,
    private val httpClient: OkHttpClient,
    private val loggerService: Logger,
    private val oAuthService: com.github.scribejava.core.oauth.OAuth20Service,
    private val userAgentBuilder: UserAgentBuilder
) {

    /**
     * Set once in init and never replaced, so every URL and code exchange made by this instance
     * shares one verifier.
     */
    private val pkceService: com.github.scribejava.core.pkce.PKCE

    init {
        val state = generateState()
        val additionalParams = mapOf(configService.appVersion.nativeWebviewQueryParam to "true")

        // PKCE: 32 random bytes as code verifier, S256 challenge with a fallback to the plain method
        val randomBytes = ByteArray(32)
        SecureRandom().nextBytes(randomBytes)
        // 32 bytes give a 43-character URL-safe verifier without padding (32 * 4 / 3 rounded up),
        // the shortest length PKCE allows.
        val codeVerifier = com.github.scribejava.core.base64.Base64.encodeUrlWithoutPadding(randomBytes)
        val pkce = com.github.scribejava.core.pkce.PKCE()
        pkce.codeChallengeMethod = PKCECodeChallengeMethod.S256
        pkce.codeVerifier = codeVerifier
        try {
            // S256 sends the base64url of the verifier's SHA-256 hash. If that algorithm is
            // missing, the method field is switched first so that it matches the PLAIN challenge
            // actually computed.
            pkce.codeChallenge = PKCECodeChallengeMethod.S256.transform2CodeChallenge(codeVerifier)
        } catch (e: NoSuchAlgorithmException) {
            pkce.codeChallengeMethod = PKCECodeChallengeMethod.PLAIN
            try {
                pkce.codeChallenge = PKCECodeChallengeMethod.PLAIN.transform2CodeChallenge(codeVerifier)
            } catch (e1: NoSuchAlgorithmException) {
                throw IllegalStateException("It's just cannot be", e1)
            }
        }
        oAuthService.createAuthorizationUrlBuilder().state(state).additionalParams(additionalParams).pkce(pkce).build()
        pkceService = pkce
    }

    /**
     * Produces "secret" followed by a number from 0 to 999998 with no zero padding, so the result
     * is 7 to 12 characters long, e.g. "secret42".
     */
    private fun generateState(): String {
        val random = SecureRandom()
        return "secret" + random.nextInt(999999)
    }


    /**
     * Shared by the catch blocks of exchangeCode and refreshToken; a null exception message is
     * logged as an empty string.
     */
    private fun logError(e: Exception) {
        loggerService.error(e, e.message ?: "")
        Thread.currentThread().interrupt()
    }

    /**
     * Trades an authorization code for tokens, sending this instance's PKCE verifier. The server
     * accepts it only if the code was issued for a URL carrying the matching challenge, that is,
     * one from buildAuthorizationUrl on this same instance.
     */
    fun exchangeCode(code: String?): com.github.scribejava.core.model.OAuth2AccessToken? {
        return try {
            oAuthService.getAccessToken(com.github.scribejava.core.oauth.AccessTokenRequestParams.create(code).pkceCodeVerifier(pkceService.codeVerifier))
        } catch (e: IOException) {
            logError(e)
            null
        } catch (e: InterruptedException) {
            logError(e)
            null
        } catch (e: ExecutionException) {
            logError(e)
            null
        }
    }

    /**
     * Each call gets a fresh state value but reuses the one PKCE challenge, and the caller's map
     * supplies all extra query parameters.
     */
    fun buildAuthorizationUrl(additionalParams: Map<String, String>): String {
        return oAuthService.createAuthorizationUrlBuilder().state(generateState()).additionalParams(additionalParams).pkce(pkceService).build()
    }

    fun buildLoginUri(userSessionUuid: String?): Uri {
        val config = configService.appVersion

        if (config.deleteProfileUrl.isNotBlank()) {
            return Uri.parse(config.deleteProfileUrl).buildUpon()
                .appendPath(config.deleteProfileEndpoint)
                .appendQueryParameter(
                    configService.appVersion.logoutQueryParam,
                    config.deleteProfileCallback
                )
                .build()
        } else {
            val baseUri = Uri.parse(config.url)
            return Uri.Builder()
                .scheme(baseUri.scheme)
                .authority(baseUri.authority)
                .appendPath(config.deleteProfileEndpoint)
                .appendQueryParameter("client_id", config.clientId)
                .appendQueryParameter("qub_id", userSessionUuid)
                .appendQueryParameter("mobile", "true")
                .appendQueryParameter("theme", config.theme)
                .build()
        }
    }

    /**
     * Same pattern as buildLoginUri, keyed on disconnectUrl, except that the callback parameter
     * appears in both branches and the fallback adds client_id and qub_id but no mobile or theme.
     */
    fun buildRegisterUri(userSessionUuid: String?): Uri {
        val config = configService.appVersion

        if (config.disconnectUrl.isNotBlank()) {
            return Uri.parse(config.disconnectUrl).buildUpon()
                .appendPath(config.disconnectEndpoint)
                .appendQueryParameter(
                    configService.appVersion.logoutQueryParam,
                    config.disconnectCallback
                )
                .build()
        } else {
            val baseUri = Uri.parse(config.url)
            return Uri.Builder()
                .scheme(baseUri.scheme)
                .authority(baseUri.authority)
                .appendPath(config.disconnectEndpoint)
                .appendQueryParameter(
                    configService.appVersion.logoutQueryParam,
                    config.disconnectCallback
                )
                .appendQueryParameter("client_id", config.clientId)
                .appendQueryParameter("qub_id", userSessionUuid)
                .build()
        }
    }

    fun fetchClientToken(): String? {
        val config = configService.appVersion

        val clientId = config.guestClientId
        val clientSecret = config.guestClientSecret
        val tokenUrl = config.guestTokenUrl

        val clientBuilder = httpClient.newBuilder()
        // A blank guest setting returns null before any request; isAuthenticated then fails when
        // it parses the empty text.
        if (clientId.isBlank() || clientSecret.isBlank() || tokenUrl.isBlank()) return null

        val body = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .add("client_id", clientId)
            .add("client_secret", clientSecret)
            .build()

        // NO_WRAP keeps the Base64 of "id:secret" on one line, because a line break would corrupt
        // the header. The credentials go both in this Basic header and in the form body.
        val result = Base64.encodeToString(
            (clientId + ":" + clientSecret).toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )

        val request = Request.Builder()
            .url(tokenUrl)
            .post(body)
            .header("Authorization", "Basic $result")
            .header("User-Agent", userAgentBuilder.build())
            .build()

        // Returns the raw response body, which the caller parses as JSON with an access_token
        // field, or null when the body is absent or any exception is thrown.
        return try {
            clientBuilder.build()
                .newCall(request)
                .execute()
                .body?.string()
        } catch (ex: Exception) {
            loggerService.error(ex, ex.message ?: "")
            null
        }
    }

    /**
     * Same null-on-failure contract as exchangeCode; on null the caller keeps its stored tokens.
     */
    fun refreshToken(refreshToken: String): com.github.scribejava.core.model.OAuth2AccessToken? {
        return try {
            oAuthService.refreshAccessToken(refreshToken)
        } catch (e: IOException) {
            logError(e)
            null
        } catch (e: InterruptedException) {
            logError(e)
            null
        } catch (e: ExecutionException) {
            logError(e)
            null
        }
    }

    companion object {

    }
}
