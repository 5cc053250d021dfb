package app.di5

import channels.ChannelScheduleRepository
import remote.api.ChannelScheduleApi
import schedule.ChannelScheduleProvider

internal object ChannelScheduleDefinition : Function2<n10.a_2, k10.a_2, ChannelScheduleProvider> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): ChannelScheduleProvider {
        // ChannelScheduleApiDefinition returns the ChannelScheduleApi type requested here, which
        // takes no qualifying string.
        return ChannelScheduleRepository(
            api = scope.c(ChannelScheduleApi::class, null, null)
        )
    }
}
