package com.sydarix.qub.cds.android.service.model.schedule

import androidx.annotation.Keep
import com.sydarix.pfu.content_delivery_service.v1.model.TvChannelScheduleEntry

/**
 * Answer of GET v1/tvatvschedule: the programs between startDate and endDate.
 */
@Keep
data class GetChannelScheduleResponse(
    val items: List<TvChannelScheduleEntry>?
)
