/*
 * Has the same constants as AnalyticsAppName except VRAI, but TELE, UNIVERSEL and MUSIQUE carry
 * different strings here.
 */
package com.sydarix.qub.common.analytics

enum class VamAppName(val value: String) {
    TELE("TVAPLUS"),
    UNIVERSEL("QUBUNIVERSEL"),
    MUSIQUE("QUBMUSIQUE"),
    JDM("JDM"),
    JDQ("JDQ"),
    TVAN("TVANOUVELLES"),
    TVAS("TVASPORTS"),
    CLUB_ILLICO("CLUB_ILLICO")
}
