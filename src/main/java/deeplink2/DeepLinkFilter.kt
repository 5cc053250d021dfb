/*
 * The single entry point shared by all deep link filters.
 */
package deeplink2

import android.net.Uri

interface DeepLinkFilter {
    suspend fun getDeepLink(uri: Uri): DeepLinkResult?
}
