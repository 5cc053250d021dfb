/*
 * Suspending resolution of a Uri against the allowed schemes and two URL filter lists; it may
 * return null.
 */
package app.network.api

import android.net.Uri
import deeplink2.DeepLinkResult

interface DeepLinkApi {

    suspend fun resolveDeepLink(
        uri: Uri,
        schemes: List<String>,
        webDeepLinkFilterUrls: List<String>,
        branchDeepLinkFilterUrls: List<String>,
    ): DeepLinkResult?
}
