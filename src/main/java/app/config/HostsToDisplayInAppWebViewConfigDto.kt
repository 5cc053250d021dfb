/*
 * Holds the hosts list for the in-app web view.
 */
package app.config

data class HostsToDisplayInAppWebViewConfigDto (
    val hosts: List<String> = emptyList()
)
