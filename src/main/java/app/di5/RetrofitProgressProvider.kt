/*
 * Koin definition that builds a ProgressionService from the progression API under the standard
 * progress Retrofit qualifier, the preference store and the qualified session API.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RetrofitProgressProvider : (Scope, ParametersHolder) -> app.progression.ProgressionService {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.progression.ProgressionService {
        // Only the ProgressionApi qualifier separates this definition from
        // RetrofitTimeoutProvider's.
        return app.progression.provider.ProgressionService(
            scope.get<app.progression.api.ProgressionApi>(named("QUB_PROGRESS_RETROFIT")),
            scope.get<app.prefs.PreferenceStore>(),
            scope.get<app.session.SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
}
