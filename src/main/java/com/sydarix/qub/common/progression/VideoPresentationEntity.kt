package com.sydarix.qub.common.progression

import androidx.annotation.Keep

/**
 * The video part of the answer of GET v1/context/{id}/current-entity: the episode to resume.
 */
@Keep
data class VideoPresentationEntity(
    val slug: String = "",
    val episodeNumber: Int? = null,
    val seasonNumber: Int? = null,
    val durationMillis: Int? = null,
    val permission: PermissionEntity? = null,
)
