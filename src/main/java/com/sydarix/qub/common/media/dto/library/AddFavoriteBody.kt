/*
 * Carries an id, media type and nullable owner; qubContexts defaults to an empty list but still
 * accepts null.
 */
package com.sydarix.qub.common.media.dto.library

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.ContentOwnerEnum

@Keep
data class AddFavoriteBody(
    val id: String,
    val mediaType: MediaTypeEnum,
    val qubContexts: List<String>? = emptyList(),
    val owner: ContentOwnerEnum?
)
