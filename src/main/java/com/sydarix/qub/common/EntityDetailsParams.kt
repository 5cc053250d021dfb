package com.sydarix.qub.common

/**
 * Parameters of an entity details request.
 */
data class EntityDetailsParams(
    val slug: String = "",
    val bypassEmbargo: String? = null,
    val limit: Int? = null,
    val offset: Int? = null,
    val hasToBeRegionalized: Boolean = false,
    val testAudioId: String? = null
)
