/*
 * Handles links whose kind is written in the URI text itself. "link?url" and "nativelink?id" links
 * are answered locally, with no network request. All other links go through the base fetch, which
 * uses the "slug" parameter as the key. Any bypass value sits inside the slug value, so it is
 * split off the key and read separately.
 */
package deeplink2

import android.net.Uri
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.deeplink.NativeLinkType
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.network.api.EntityDetailsApi
import app.util.stripQuotes

open class LinkDeepLinkFilter(getEntityDetailsUseCase: EntityDetailsApi) : BaseDeepLinkFilter(getEntityDetailsUseCase) {
    /**
     * Content is not known yet, so isAudioLink sees only query parameters here; super recomputes
     * the type once content has been fetched.
     */
    override suspend fun getDeepLink(uri: Uri): DeepLinkResult? = when (getDeepLinkType(uri)) {
        DeepLinkType.WEBVIEW -> getWebViewDeepLink(uri)
        DeepLinkType.NATIVE_LINK -> getNativeLinkDeepLink(uri)
        else -> super.getDeepLink(uri)
    }

    /**
     * The slug value is parsed as its own URI: slug "show/x?bypassEmbargo=t" gives "t".
     */
    override suspend fun getBypassEmbargo(uri: Uri): String? =
        uri.getQueryParameter("slug")?.let { Uri.parse(it).getQueryParameter("bypassEmbargo") }

    /**
     * The same slug "show/x?bypassEmbargo=t" becomes the key "show/x".
     */
    override suspend fun getLinkKey(uri: Uri): String? = uri.getQueryParameter("slug")?.replace(bypassEmbargoPattern, "")

    override fun getDeepLinkType(uri: Uri, contentDto: ContentDto?): DeepLinkType = when {
        // Order matters: "play?slug" wins over a "track" or "audio" parameter, and those
        // parameters in turn win over "link?slug".
        uri.toString().contains("play?slug") -> DeepLinkType.PLAY
        isAudioLink(contentDto, uri) -> DeepLinkType.NAVIGATE_AND_PLAY
        uri.toString().contains("link?slug") -> DeepLinkType.NAVIGATE
        uri.toString().contains("link?url") -> DeepLinkType.WEBVIEW
        uri.toString().contains("nativelink?id") -> DeepLinkType.NATIVE_LINK
        else -> DeepLinkType.NAVIGATE
    }

    // Removes the trailing "?bypassEmbargo..." part from the slug
    private val bypassEmbargoPattern = Regex("\\?bypassEmbargo(?<=bypassEmbargo).*$")

    private fun getNativeLinkDeepLink(uri: Uri): DeepLinkResult? {
        // Only the quote-stripped ids "connect" and "register" are recognised; any other id, or a
        // missing one, returns null.
        val id = uri.getQueryParameter("id")?.stripQuotes()

        val nativeLinkType = when (id) {
            "connect" -> NativeLinkType.CONNECT
            "register" -> NativeLinkType.REGISTER
            else -> null
        }
        return nativeLinkType?.let {
            DeepLinkResult(
                type = DeepLinkType.NATIVE_LINK,
                nativeLinkType = it,
            )
        }
    }

    private fun getWebViewDeepLink(uri: Uri): DeepLinkResult? = uri.getQueryParameter("url")?.stripQuotes()?.let { url ->
        DeepLinkResult(
            type = DeepLinkType.WEBVIEW,
            url = url,
        )
    }

    companion object
}
