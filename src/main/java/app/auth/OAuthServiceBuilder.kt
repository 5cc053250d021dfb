package app.auth

import app.config.ConnectConfigDto
import app.network2.UserAgentBuilder

/**
 * Endpoints are joined by plain concatenation: "base" + "/token" gives "base/token", with no slash
 * added or removed.
 */
class OAuthServiceBuilder(private val config: ConnectConfigDto, private val userAgentBuilder: UserAgentBuilder) :
    com.github.scribejava.core.builder.api.DefaultApi20() {

    override fun getAccessTokenEndpoint(): String? = config.url + config.tokenEndpoint

    override fun getAuthorizationBaseUrl(): String? = config.url + config.authEndpoint

    override fun getClientAuthentication(): com.github.scribejava.core.oauth2.clientauthentication.ClientAuthentication = com.github.scribejava.core.oauth2.clientauthentication.HttpBasicAuthenticationScheme.instance()

    /**
     * The userAgent argument is ignored, and userAgentBuilder's value is always passed on instead.
     */
    override fun createService(
        apiKey: String?,
        apiSecret: String?,
        callback: String?,
        defaultScope: String?,
        responseType: String?,
        debugStream: java.io.OutputStream?,
        userAgent: String?,
        httpClientConfig: com.github.scribejava.core.httpclient.HttpClientConfig?,
        httpClient: com.github.scribejava.core.httpclient.HttpClient?
    ): com.github.scribejava.core.oauth.OAuth20Service = super.createService(
        apiKey,
        apiSecret,
        callback,
        defaultScope,
        responseType,
        debugStream,
        userAgentBuilder.build(),
        httpClientConfig,
        httpClient
    )
}
