package com.sydarix.qub.api.slug.model

import androidx.annotation.Keep

/**
 * An app scheme of the slug service and the app names that support it.
 */
@Keep
data class SlugAppSchemeSupported(
    val id: String,
    val supportedAppNames: List<String>
)
