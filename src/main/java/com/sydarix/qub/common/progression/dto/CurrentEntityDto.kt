/*
 * Holds the resume target of a context. Only the typology is fixed at construction; label, video
 * and progress are mutable, start null, and are filled in afterwards.
 */
package com.sydarix.qub.common.progression.dto

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoDto

/**
 * The content to resume in a context (a video parent): its resume [label], the [video] and how
 * far it was played ([progress]).
 */
class CurrentEntityDto(val typology: TypologyEnum) {
    var label: String? = null
    var video: VideoDto? = null
    var progress: Double? = null
}
