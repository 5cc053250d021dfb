/*
 * Builds the parameter suffix for an authenticated web page: a query with the remote-config
 * profile identifier, and a hash fragment with the anonymous id and session values from
 * SessionApi. buildUrl and buildIdTokenUrl collect these values into maps for buildQuery and
 * buildFragment, which skip null values and join the rest as key=value pairs. The result holds no
 * base address, and the url argument only picks the query separator. Two credential pairs are also
 * read from remote config.
 */
package app.viewutils

import com.sydarix.qub.common.authentication.dto.UserSession
import app.config.ConfigProvider
import app.session.SessionApi
import markers.ContentScreenMarker
import tasks.GetAnonymousIdUseCase
import java.net.URI

@ContentScreenMarker
class AuthUrlBuilder(
    private val configService: ConfigProvider,
    private val qubAuthenticationService: SessionApi,
    private val getAnonymousIdUseCase: GetAnonymousIdUseCase,
) {
    /**
     * When every value is null, the lone "#" is stripped and an empty string is returned. For
     * example, anonymous_id=a1, refresh_token=null and user_id=u7 give
     * "#anonymous_id=a1&user_id=u7".
     */
    private fun buildFragment(params: Map<String, String?>): String {
        val fragment = StringBuilder("#")
        params.forEach { (key, value) ->
            if (value != null) {
                val fragmentPart = "$key=$value&"
                fragment.append(fragmentPart)
            }
        }

        val fragmentWithoutTrailingSymbol = fragment.toString()
            .removeSuffix("#")
            .removeSuffix("&")

        return fragmentWithoutTrailingSymbol
    }

    private fun buildQuery(params: Map<String, String?>, baseUrl: String? = null): String {
        val uri = URI(baseUrl.orEmpty())
        val existingQuery = uri.query
        val isExistingQueryEmptyOrNull = existingQuery.isNullOrEmpty()
        // The query opens with "&" when baseUrl already has a query, otherwise with "?". With no
        // entries left it is just "?". For example, a base ending "/p?a=1" with
        // app_profile_identifier=p1 gives "&app_profile_identifier=p1".
        val separator = if (isExistingQueryEmptyOrNull) "?" else "&"
        val query = StringBuilder(separator)
        params.forEach { (key, value) ->
            if (value != null) {
                val queryPart = "$key=$value&"
                query.append(queryPart)
            }
        }

        val queryWithoutTrailingSymbol = query.toString()
            .removeSuffix("&")

        return queryWithoutTrailingSymbol
    }

    private fun extractCredentials(
        dirtyCredentials: Map<String, String>
    ): Pair<String, String> {
        // A missing key yields an empty string, never null.
        val username = dirtyCredentials["username"] ?: ""
        val password = dirtyCredentials["password"] ?: ""
        return Pair(username, password)
    }

    fun buildUrl(bypassEmbargo: String? = null, url: String? = null): String {
        val profileIdentifier = configService.remoteConfig.appProfileIdentifier
        val anonymousId = getAnonymousIdUseCase.execute()
        val tokenType = "refresh_token"
        // The refresh token and user id go in the fragment, not the query, and a missing session
        // leaves both out.
        val refreshToken = qubAuthenticationService.getSession()?.refreshToken
        val userId = qubAuthenticationService.getSession()?.uuid

        val query = buildQuery(
            mapOf(
                "app_profile_identifier" to profileIdentifier,
                "bypassEmbargo" to bypassEmbargo
            ),
            url
        )
        val fragment = buildFragment(
            mapOf(
                "anonymous_id" to anonymousId,
                tokenType to refreshToken,
                "user_id" to userId
            )
        )

        return query + fragment
    }

    fun buildIdTokenUrl(): String {
        val profileIdentifier = configService.remoteConfig.appProfileIdentifier
        val anonymousId = getAnonymousIdUseCase.execute()
        val tokenType = "id_token"
        // Here the id token travels in the query, and with no base URL the query always opens with
        // "?".
        val idToken = qubAuthenticationService.getSession()?.idToken

        val query = buildQuery(
            mapOf(
                "app_profile_identifier" to profileIdentifier,
                tokenType to idToken,
            )
        )
        val fragment = buildFragment(
            mapOf(
                "anonymous_id" to anonymousId,
            )
        )

        return query + fragment
    }

    fun getLoginCredentials(): Pair<String, String> {
        val dirtyCredentials = configService.remoteConfig.webAuth
        return extractCredentials(dirtyCredentials)
    }

    fun getSecondaryCredentials(): Pair<String, String> {
        val dirtyCredentials = configService.remoteConfig.webTestAuth
        return extractCredentials(dirtyCredentials)
    }
}
