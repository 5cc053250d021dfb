/*
 * Lists the content owners. Each value equals its constant name, which is the string
 * ContentDto.toMap stores and fromMap matches back.
 */
package com.sydarix.qub.common.media.dto

/**
 * Owner (brand) of a content; the names match the server's content owners (mapped with valueOf). ALL stands for no owner filter.
 */
enum class ContentOwnerEnum(val value: String) {
    VRAI("VRAI"),
    RADIO("RADIO"),
    INFO("INFO"),
    LIVRE("LIVRE"),
    JDM("JDM"),
    JDQ("JDQ"),
    TVAN("TVAN"),
    TVAPLUS("TVAPLUS"),
    TVAS("TVAS"),
    CLUB_ILLICO("CLUB_ILLICO"),
    COUP_DE_POUCE("COUP_DE_POUCE"),
    ALL("ALL")
}
