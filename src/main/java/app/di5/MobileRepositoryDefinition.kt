/*
 * Provides the app.library EntityDetailsApi as a MobileRepositoryImpl that combines the qualified
 * PfuApiService with a Logger.
 */
package app.di5

import app.library.EntityDetailsApi
import app.logging.Logger
import app.pfu.PfuApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import provider.MobileRepositoryImpl

internal object MobileRepositoryDefinition : Function2<Scope, ParametersHolder, EntityDetailsApi> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EntityDetailsApi {
        val element = scope.get<PfuApiService>(named("QUB_MOBILE_RETROFIT_V2"), null)
        val element2 = scope.get<Logger>(null, null)
        // This is the app.library EntityDetailsApi, not the app.network.api type that
        // ServiceWrapperDefinition resolves, so the two bindings do not satisfy each other.
        return MobileRepositoryImpl(element, element2)
    }
}
