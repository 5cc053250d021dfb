/*
 * Koin definition that provides ProgressionRepository as a ProgressionProvider over the
 * ProgressionService registered under the two-second-timeout service qualifier, the kind
 * RetrofitTimeoutProvider builds.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TimeoutServiceProvider : (Scope, ParametersHolder) -> app.progression.ProgressionRepository {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.progression.ProgressionRepository {
        return app.provider.ProgressionProvider(
            scope.get<app.progression.ProgressionService>(named("QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT")),
        )
    }
}
