/*
 * Koin definition that binds ExclusiveContentService to ExclusiveContentManager.
 */
package app.di

import app.popup.ExclusiveContentManager
import app.popup.ExclusiveContentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Exclusive content checks and their dialog; every dependency resolves by type. */
internal object ExclusiveContentServiceDefinition : (Scope, ParametersHolder) -> ExclusiveContentService {
    /**
     * Each call builds a new manager from five arguments resolved by type; callers see only the
     * ExclusiveContentService interface.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExclusiveContentService =
        ExclusiveContentManager(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
