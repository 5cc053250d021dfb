package com.sydarix.qub.cds.android.service.model.schedule

import androidx.annotation.Keep

/**
 * Answer of GET v1/tvatvschedule. Nothing in the app reads its content yet
 * (app.content.provider.ChannelScheduleProvider only holds the API), so it declares no fields.
 */
@Keep
class GetChannelScheduleResponse
