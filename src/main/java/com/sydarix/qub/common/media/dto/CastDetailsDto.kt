package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * Director and cast members of a show or movie.
 */
@Keep
data class CastDetailsDto(
    val director: String? = null,
    val castMembers: List<String>? = null
)
