/*
 * A radio schedule slot as a ContentDto whose typology defaults to AUDIO_SHOW_RADIO_SCHEDULE. Both
 * bounds default to 0L when none are given.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A radio show slot of a schedule, from [startDate] to [endDate] (epoch millis).
 */
@Keep
data class TelraFenRadioScheduleDto(
    val startDate: Long = 0L,
    val endDate: Long = 0L,
    override val typology: TypologyEnum = TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE
) : ContentDto() {
    override var parentAlias: String? = null
}
