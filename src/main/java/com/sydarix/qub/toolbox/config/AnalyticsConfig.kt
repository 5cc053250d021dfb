package com.sydarix.qub.toolbox.config

import androidx.annotation.Keep

/**
 * The "analytics" section of the downloaded configuration; absent fields stay null.
 */
@Keep
data class AnalyticsConfig(
    val newRelicToken: String? = null,
    val url: String? = null,
    val comscorePublisherId: String? = null,
    val comscoreClientName: String? = null,
    val segmentConnectionPath: String? = null,
    val facebookAppId: String? = null,
    val brightcoveAccountId: String? = null,
    val brightcoveDomainName: String? = null,
    val optableHost: String? = null,
    val optableApp: String? = null,
    val dmpUserName: String? = null,
    val dmpUserType: String? = null,
    val dmpApiKey: String? = null,
    val dmpAppName: String? = null,
    val dmpQueryId: String? = null,
    val dmpSiteId: String? = null,
    val dmpSiteGroupId: String? = null,
)
