/*
 * Chooses one filter per link by testing the link's shape in a fixed order, and returns that
 * filter's result, or a browser result for site links this app does not handle.
 */
package app.deeplink

import android.net.Uri
import app.config.ConfigProvider
import app.network.api.DeepLinkApi
import app.slug.SlugAppSchemeResolver
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.deeplink.DeepLinkType
import deeplink.matchesAnyUrl
import deeplink2.DeepLinkFilter
import deeplink2.DeepLinkResult

/**
 * Sends each incoming link to the filter for its kind: app-relative paths, the app's own schemes
 * (link?slug, play?slug, link?url, nativelink?id), the site's web URLs, and any other link
 * (newsletters and outside pages, opened in the webview or the browser).
 */
class DeepLinkRouter(
    private val slugAppSchemeResolver: SlugAppSchemeResolver,
    private val configProvider: ConfigProvider,
    private val deepLinkFilter: DeepLinkFilter,
    private val webDeepLinkFilter: DeepLinkFilter,
    private val newsletterDeepLinkFilter: DeepLinkFilter,
    private val appRelativeDeepLinkFilter: DeepLinkFilter,
) : DeepLinkApi {

    /**
     * Branch links give null: the Branch session delivers their path separately. A site URL that
     * the slug service says this app does not support opens in the browser.
     */
    override suspend fun resolveDeepLink(
        uri: Uri,
        schemes: List<String>,
        webDeepLinkFilterUrls: List<String>,
        branchDeepLinkFilterUrls: List<String>,
    ): DeepLinkResult? {
        val link = uri.toString()
        // Order matters: relative paths come first, then the app schemes, then Branch URLs, so a
        // link matching both the Branch and the web patterns gives null; only then web URLs, and
        // anything left falls to the newsletter filter.
        return when {
            uri.isRelative -> appRelativeDeepLinkFilter.getDeepLink(uri)
            uri.scheme in schemes -> deepLinkFilter.getDeepLink(uri)
            matchesAnyUrl(link, branchDeepLinkFilterUrls) -> null
            // Example: a site URL for which the slug service names only other apps gives a CHROME
            // result carrying the link unchanged.
            matchesAnyUrl(link, webDeepLinkFilterUrls) -> if (isSupportedInApp(link)) {
                webDeepLinkFilter.getDeepLink(uri)
            } else {
                DeepLinkResult(type = DeepLinkType.CHROME, url = link)
            }
            else -> newsletterDeepLinkFilter.getDeepLink(uri)
        }
    }

    /**
     * Unsupported only when the slug service answers with app names that leave out this app's
     * scheme; an error or an empty answer keeps the link in the app.
     */
    private suspend fun isSupportedInApp(url: String): Boolean {
        val result = slugAppSchemeResolver.resolve(url)
        val supportedAppNames = result.data?.supportedAppNames
        if (result.status != Status.SUCCESS || supportedAppNames.isNullOrEmpty()) return true
        // Example: names ["a", "b"] with current scheme "c" give false and the link goes to the
        // browser; with scheme "a" they give true; the check is exact list membership.
        return configProvider.paymentConfig.currentScheme in supportedAppNames
    }
}
