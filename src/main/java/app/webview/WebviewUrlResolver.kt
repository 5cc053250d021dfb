/*
 * Builds webview addresses on top of the login-aware view model: slug pages are joined to the
 * localized base URL, and the URL builder supplies the trailing part and the login credentials.
 */
package app.webview

import app.config.ConfigProvider
import app.connection3.LoginAwareViewModel
import app.popup.ExclusiveContentService
import app.session.SessionApi
import app.viewutils.AuthUrlBuilder

class WebviewUrlResolver (
    private val configService: ConfigProvider,
    private val webviewUtils: AuthUrlBuilder,
    exclusiveContentDialogService: ExclusiveContentService,
    qubAuthenticationService: SessionApi,
) : LoginAwareViewModel(exclusiveContentDialogService, qubAuthenticationService) {

    fun buildSlugUrl(slug: String): String = configService.localization.url + slug + webviewUtils.buildUrl()
    fun getUrlPair(): Pair<String, String> = webviewUtils.getLoginCredentials()
    /**
     * The given URL is passed to the builder and also kept as the start of the result.
     */
    fun buildUrl(url: String): String = url + webviewUtils.buildUrl(url = url)
}
