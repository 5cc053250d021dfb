/*
 * A placeholder content that carries only the shared fields until it is resolved.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A bare reference to a content (id, slug, typology), resolved later.
 */
@Keep
class ReferenceDto : ContentDto() {
    override var parentAlias: String? = null
    /**
     * A var starting at UNKNOWN, so whoever builds the reference can set the real typology
     * afterwards.
     */
    override var typology: TypologyEnum = TypologyEnum.UNKNOWN
}
