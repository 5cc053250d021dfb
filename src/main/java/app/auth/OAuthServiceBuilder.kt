package app.auth

import app.config.ConnectConfigDto
import app.network2.UserAgentBuilder

/**
 * Endpoints are joined by plain concatenation: "base" + "/token" gives "base/token", with no slash
 * added or removed.
 */
class OAuthServiceBuilder(private val config: ConnectConfigDto, private val userAgentBuilder: UserAgentBuilder) :
    h9.b_2() {

    override fun b(): String? = config.url + config.tokenEndpoint

    override fun e(): String? = config.url + config.authEndpoint

    override fun g(): q9.a_2 = q9.b_2.a_2.a

    /**
     * The userAgent argument is ignored, and userAgentBuilder's value is always passed on instead.
     */
    override fun a(
        apiKey: String?,
        apiSecret: String?,
        callback: String?,
        defaultScope: String?,
        responseType: String?,
        userAgent: String?,
        httpClientConfig: k9.b_2?,
        httpClient: k9.a_2?
    ): o9.a_2 = super.a(
        apiKey,
        apiSecret,
        callback,
        defaultScope,
        responseType,
        userAgentBuilder.build(),
        httpClientConfig,
        httpClient
    )
}
