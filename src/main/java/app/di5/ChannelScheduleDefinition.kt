package app.di5

import channels.ChannelScheduleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.ChannelScheduleApi
import schedule.ChannelScheduleProvider

internal object ChannelScheduleDefinition : Function2<Scope, ParametersHolder, ChannelScheduleProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelScheduleProvider {
        // ChannelScheduleApiDefinition returns the ChannelScheduleApi type requested here, which
        // takes no qualifying string.
        return ChannelScheduleRepository(
            api = scope.get(ChannelScheduleApi::class, null, null)
        )
    }
}
