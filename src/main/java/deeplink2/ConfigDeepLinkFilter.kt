/*
 * Builds a result without fetching any content, keeping the full URI as the url. The type depends
 * only on the host: a host matching one of the configured radio hosts opens in a WEBVIEW, and any
 * other host opens as CHROME.
 */
package deeplink2

import android.net.Uri
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.config.ConfigProvider
import app.network.api.EntityDetailsApi

class ConfigDeepLinkFilter(private val configService: ConfigProvider, getEntityDetailsUseCase: EntityDetailsApi) :
    BaseDeepLinkFilter(getEntityDetailsUseCase) {
    override suspend fun getDeepLink(uri: Uri) = DeepLinkResult(
        type = getDeepLinkType(uri),
        url = uri.toString(),
    )

    override suspend fun getBypassEmbargo(uri: Uri): String? = uri.getQueryParameter("bypassEmbargo")

    override fun getDeepLinkType(uri: Uri, contentDto: ContentDto?): DeepLinkType {
        val config = configService.radioConfig
        val host = uri.host?.lowercase()
        return config.hosts.firstNotNullOfOrNull { item ->
            if (host != null && (host == item.lowercase() || host.endsWith("." + item.lowercase()))) {
                DeepLinkType.WEBVIEW
            } else {
                null
            }
        } ?: DeepLinkType.CHROME
    }

    override suspend fun getLinkKey(uri: Uri): String? = uri.toString()
}
