/*
 * Koin definition that binds PlaybackStateSource to RadioScheduleInfoService.
 */
package app.di

import app.player.PlaybackStateSource
import app.player7.RadioScheduleInfoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Radio schedule refreshes: a timer that fires when the next programme starts. */
internal object PlaybackStateSourceDefinition : (Scope, ParametersHolder) -> PlaybackStateSource {
    /**
     * Each call builds a new service from one dependency resolved by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlaybackStateSource =
        RadioScheduleInfoService(scope.get())
}
