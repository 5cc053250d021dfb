/*
 * Holds socket connection settings and named app channels.
 */
package app.config

data class SocketConfigDto(
  val url: String = "",
  val tokenPath: String = "",
  val appChannels: Map<String, String> = HashMap(),
) {
  /**
   * Both url and tokenPath must be non-blank.
   */
  val isConfigured: Boolean
    get() = url.isNotBlank() && tokenPath.isNotBlank()
}
