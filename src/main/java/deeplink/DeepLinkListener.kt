/*
 * Receives the deep link path found by BranchDeepLinkHandler's session callback.
 */
package deeplink

interface DeepLinkListener {
    fun onDeepLink(url: String)
}
