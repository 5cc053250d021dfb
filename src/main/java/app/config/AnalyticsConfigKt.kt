/*
 * Maps each analytics setting to a fixed preference key and back: loading builds a config from
 * nineteen stored strings, and saving writes the same nineteen keys. The key strings in the two
 * functions must match exactly, or a saved value would never be read back. Absent or null values
 * load as empty strings, so the DTO's isValid check is what tells an unconfigured store apart.
 */
package app.config

import app.prefs.PreferenceStore

/**
 * Each read passes "" as the default and then applies ?: "" because getStringOrDefault is allowed
 * to return null; either way the field ends up empty rather than null.
 */
fun PreferenceStore.loadAnalyticsConfig(): AnalyticsConfigDto =
    AnalyticsConfigDto(
        newRelicToken = getStringOrDefault("ANALYTICS_NEW_RELIC_TOKEN", "")
            ?: "",
        url = getStringOrDefault("ANALYTICS_URL", "") ?: "",
        comscorePublisherId = getStringOrDefault(
            "ANALYTICS_COMSCORE_PUBLISHER_ID",
            ""
        ) ?: "",
        comscoreClientName = getStringOrDefault(
            "ANALYTICS_COMSCORE_CLIENT_NAME",
            ""
        ) ?: "",
        segmentConnectionPath = getStringOrDefault(
            "ANALYTICS_SEGMENT_CONNECTION_PATH",
            ""
        ) ?: "",
        facebookAppId = getStringOrDefault("ANALYTICS_FACEBOOK_APP_ID", "")
            ?: "",
        brightcoveAccountId = getStringOrDefault(
            "ANALYTICS_BRIGHTCOVE_ACCOUNT_ID",
            ""
        ) ?: "",
        brightcoveDomainName = getStringOrDefault(
            "ANALYTICS_BRIGHTCOVE_DOMAIN_NAME",
            ""
        ) ?: "",
        optableHost = getStringOrDefault("ANALYTICS_OPTABLE_HOST", "") ?: "",
        optableApp = getStringOrDefault("ANALYTICS_OPTABLE_APP", "") ?: "",
        dmpUserName = getStringOrDefault("ANALYTICS_DMP_USER_NAME", "") ?: "",
        dmpUserType = getStringOrDefault("ANALYTICS_DMP_USER_TYPE", "") ?: "",
        dmpApiKey = getStringOrDefault("ANALYTICS_DMP_API_KEY", "") ?: "",
        dmpAppName = getStringOrDefault("ANALYTICS_DMP_APP_NAME", "") ?: "",
        dmpQueryId = getStringOrDefault("ANALYTICS_DMP_QUERY_ID", "") ?: "",
        dmpSiteId = getStringOrDefault("ANALYTICS_DMP_SITE_ID", "") ?: "",
        p1 = getStringOrDefault("ANALYTICS_P1", "") ?: "",
        p2 = getStringOrDefault("ANALYTICS_P2", "") ?: "",
        dmpSiteGroupId = getStringOrDefault("ANALYTICS_DMP_SITE_GROUP_ID", "")
            ?: "",
    )

/**
 * Calls putString for every field, empty ones included, and each key here pairs with the key read
 * for the same field in loadAnalyticsConfig.
 */
fun PreferenceStore.saveAnalyticsConfig(dto: AnalyticsConfigDto) {
    putString("ANALYTICS_NEW_RELIC_TOKEN", dto.newRelicToken)
    putString("ANALYTICS_URL", dto.url)
    putString("ANALYTICS_COMSCORE_PUBLISHER_ID", dto.comscorePublisherId)
    putString("ANALYTICS_COMSCORE_CLIENT_NAME", dto.comscoreClientName)
    putString("ANALYTICS_SEGMENT_CONNECTION_PATH", dto.segmentConnectionPath)
    putString("ANALYTICS_FACEBOOK_APP_ID", dto.facebookAppId)
    putString("ANALYTICS_BRIGHTCOVE_ACCOUNT_ID", dto.brightcoveAccountId)
    putString("ANALYTICS_BRIGHTCOVE_DOMAIN_NAME", dto.brightcoveDomainName)
    putString("ANALYTICS_OPTABLE_HOST", dto.optableHost)
    putString("ANALYTICS_OPTABLE_APP", dto.optableApp)
    putString("ANALYTICS_DMP_USER_NAME", dto.dmpUserName)
    putString("ANALYTICS_DMP_USER_TYPE", dto.dmpUserType)
    putString("ANALYTICS_DMP_API_KEY", dto.dmpApiKey)
    putString("ANALYTICS_DMP_APP_NAME", dto.dmpAppName)
    putString("ANALYTICS_DMP_QUERY_ID", dto.dmpQueryId)
    putString("ANALYTICS_DMP_SITE_ID", dto.dmpSiteId)
    // The two page-group values go under their own short keys, read back by the p1 and p2 lines of
    // the loader.
    putString("ANALYTICS_P1", dto.p1)
    putString("ANALYTICS_P2", dto.p2)
    putString("ANALYTICS_DMP_SITE_GROUP_ID", dto.dmpSiteGroupId)
}
