/*
 * Groups one radio broadcast: the full uncut audio and its segments, both optional. date exposes
 * activationDate as a non-null string; for example, a block with no activation date gives "".
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A radio block: the whole broadcast ([uncutAudio]) and its [segments].
 */
@Keep
data class RadioBlockDto(
    val uncutAudio: AudioDto? = null,
    val segments: List<AudioDto>? = null,
    override val typology: TypologyEnum = TypologyEnum.RADIO_BLOCK
) : ContentDto() {
    override var parentAlias: String? = null

    /** The block's activation date, empty when it has none. */
    val date: String get() = activationDate ?: ""
}
