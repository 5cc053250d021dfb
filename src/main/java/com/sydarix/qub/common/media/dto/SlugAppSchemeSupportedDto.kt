package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/** The app names that can open the slug-service entry [id] through their own URL scheme. */
@Keep
data class SlugAppSchemeSupportedDto(
    val id: String,
    val supportedAppNames: List<String>,
)
