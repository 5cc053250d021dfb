package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The source (e.g. a newspaper feed) a content comes from.
 */
@Keep
data class SourceReferenceDto(
    val id: String = "",
    val name: String = "",
    val code: String = "",
    val typology: TypologyEnum = TypologyEnum.FEED,
    val slug: String = ""
) : Serializable
