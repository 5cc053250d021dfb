/*
 * Holds the list of permission strings excluded from multi-watch.
 */
package app.config

data class ExcludedMultiWatchPermissionsConfigDto(
  val permissions: List<String> = emptyList(),
)
