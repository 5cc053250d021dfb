/*
 * Pairs a web host with optional credentials; a null pair means none.
 */
package story.webview

data class WebInfo(
    val host: String,
    val credentials: Pair<String, String>?,
)
