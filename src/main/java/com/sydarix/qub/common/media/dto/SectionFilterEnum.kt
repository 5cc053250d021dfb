/*
 * Section filter choices; SectionFilterDto pairs each one with the typologies it keeps.
 */
package com.sydarix.qub.common.media.dto

/**
 * Filter of the content sections.
 */
enum class SectionFilterEnum {
    ALL,
    INFO,
    VIDEO,
    RADIO,
    BOOK
}
