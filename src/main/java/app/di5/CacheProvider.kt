/*
 * Koin definition that supplies GetChannelScheduleUseCase as a ChannelScheduleRepository reading
 * from the ChannelScheduleProvider, the type CacheFactory's definition requests.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheProvider : (Scope, ParametersHolder) -> scheduling.GetChannelScheduleUseCase {

    override fun invoke(scope: Scope, definition: ParametersHolder): scheduling.GetChannelScheduleUseCase {
        return schedule.ChannelScheduleRepository(
            scope.get<app.schedule.ChannelScheduleProvider>(),
        )
    }
}
