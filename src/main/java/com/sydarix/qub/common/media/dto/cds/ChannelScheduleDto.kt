/*
 * Groups a tvChannel string with the ChannelScheduleContentDto entries of its schedule.
 */
package com.sydarix.qub.common.media.dto.cds

import androidx.annotation.Keep

@Keep
data class ChannelScheduleDto(
    val tvChannel: String,
    val items: List<ChannelScheduleContentDto>,
)
