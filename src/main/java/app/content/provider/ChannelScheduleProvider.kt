/*
 * Implements app.schedule.ChannelScheduleProvider around a ChannelScheduleApi and adds no members.
 */
package app.content.provider

import remote.api.ChannelScheduleApi

class ChannelScheduleProvider(
    private val channelScheduleService: ChannelScheduleApi
) : app.schedule.ChannelScheduleProvider {

}
