/*
 * Content family kinds; most value strings equal the name, but TVANOUVELLES and TVASPORTS carry
 * shorter values, so name and value lookups differ.
 */
package com.sydarix.qub.common.media.dto.library

enum class FamilyTypeEnum (val value: String){
    RADIO("RADIO"),
    UNIVERSEL("UNIVERSEL"),
    INFO("INFO"),
    VIDEO("VIDEO"),
    TVANOUVELLES("TVAN"),
    TVAPLUS("TVAPLUS"),
    TVASPORTS("TVAS"),
    CLUB_ILLICO("CLUB_ILLICO"),
    JDM("JDM"),
    JDQ("JDQ"),
    EMISSIONS("EMISSIONS"),
    FILMS("FILMS"),
    SPORTS("SPORTS"),
    HORAIRE("HORAIRE"),
    CONCOURS("CONCOURS"),
    UNKNOWN("UNKNOWN")
}
