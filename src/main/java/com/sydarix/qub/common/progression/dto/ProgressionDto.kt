/*
 * Holds one content's stored progress. The id starts empty and progress starts at zero until they
 * are set after construction, and pfuId always reads the current id.
 */
package com.sydarix.qub.common.progression.dto

import com.sydarix.qub.common.media.dto.TypologyEnum

/**
 * The stored progress of one content ([id] is its content-platform id, also [pfuId]).
 */
class ProgressionDto(val typology: TypologyEnum) {
    var id: String = ""
    var progress: Double = 0.0

    /** Id of the content on the content platform (the same as [id]). */
    val pfuId: String
        get() = id
}
