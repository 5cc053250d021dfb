/*
 * Koin definition that supplies a SystemClock as the Clock, needing nothing from the scope or the
 * call parameters.
 */
package app.di5

import app.time.Clock
import app.time2.SystemClock
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ClockSingleton : Function2<Scope, DefinitionParameters, Clock> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = SystemClock()
}
