/*
 * Pairs each app constant with the string in value, which can differ from its name, as MUSIQUE
 * holds "QUB Musique".
 */
package com.sydarix.qub.common.analytics

enum class AnalyticsAppName(val value: String) {
    MUSIQUE("QUB Musique"),
    TELE("QUB Tele"),
    UNIVERSEL("QUB Universel"),
    VRAI("VRAI"),
    JDM("JDM"),
    JDQ("JDQ"),
    TVAN("TVANOUVELLES"),
    TVAS("TVASPORTS"),
    CLUB_ILLICO("CLUB_ILLICO")
}
