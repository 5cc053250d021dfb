/*
 * Holds analytics settings as plain strings, each defaulting to empty, so a config built with no
 * arguments is blank; isValid reports whether the three core values needed for reporting are
 * present.
 */
package app.config

data class AnalyticsConfigDto(
    val newRelicToken: String = "",
    val url: String = "",
    val comscorePublisherId: String = "",
    val comscoreClientName: String = "",
    val segmentConnectionPath: String = "",
    val facebookAppId: String = "",
    val brightcoveAccountId: String = "",
    val brightcoveDomainName: String = "",
    val optableHost: String = "",
    val optableApp: String = "",
    val dmpUserName: String = "",
    val dmpUserType: String = "",
    val dmpApiKey: String = "",
    val dmpAppName: String = "",
    val dmpQueryId: String = "",
    val dmpSiteId: String = "",
    // Page groups 1 and 2 sent in the playback context of a stream
    val p1: String = "",
    val p2: String = "",
    val dmpSiteGroupId: String = ""
) {
    /**
     * True only when all three are non-blank, so a whitespace-only value such as " " counts as
     * missing.
     */
    val isValid: Boolean
        get() = newRelicToken.isNotBlank() && url.isNotBlank() && segmentConnectionPath.isNotBlank()
}
