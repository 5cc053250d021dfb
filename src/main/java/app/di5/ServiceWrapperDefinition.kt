/*
 * Provides NextTracks as a NextTracksUseCase built on the app.network.api EntityDetailsApi, which
 * is resolved without a qualifier.
 */
package app.di5

import app.network.api.EntityDetailsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import playlist2.NextTracks
import playlist2.NextTracksUseCase

internal object ServiceWrapperDefinition : Function2<Scope, ParametersHolder, NextTracks> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NextTracks {
        val element = scope.get<EntityDetailsApi>(null, null)
        return NextTracksUseCase(element)
    }
}
