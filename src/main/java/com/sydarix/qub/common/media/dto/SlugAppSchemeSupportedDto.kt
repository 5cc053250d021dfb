package com.sydarix.qub.common.media.dto

/**
 * An app scheme of the slug service and the names of the apps that support it.
 */
data class SlugAppSchemeSupportedDto(
    val id: String,
    val supportedAppNames: List<String>,
)
