/*
 * Describes one social account by its name, handle and URL.
 */
package app.config

data class SocialConfigDto(
  val name: String,
  val handle: String,
  val url: String,
)
