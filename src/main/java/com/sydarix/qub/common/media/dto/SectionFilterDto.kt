package com.sydarix.qub.common.media.dto

/**
 * A section [filter] with the content [typologies] it keeps.
 */
data class SectionFilterDto(
    val filter: SectionFilterEnum,
    val typologies: List<TypologyEnum>
)
