/*
 * Stores the in-app web view host list as a string set under one preference key.
 */
package app.config

import app.prefs.PreferenceStore

fun PreferenceStore.readHostsToDisplay(): HostsToDisplayInAppWebViewConfigDto {
    val hosts = this.getStringSet("HOSTS_TO_DISPLAY_IN_APP_WEBVIEW", LinkedHashSet())
        ?.toList()
        .orEmpty()
    return HostsToDisplayInAppWebViewConfigDto(hosts)
}

fun PreferenceStore.writeHostsToDisplay(hostToDisplayInAppWebViewConfigDto: HostsToDisplayInAppWebViewConfigDto) {
    // Converting to a set drops duplicate hosts, so a later read returns each host once.
    this.putStringSet2(
        "HOSTS_TO_DISPLAY_IN_APP_WEBVIEW",
        hostToDisplayInAppWebViewConfigDto.hosts.toSet()
    )
}
