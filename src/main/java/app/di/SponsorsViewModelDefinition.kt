/*
 * Koin definition that builds the sponsors view model.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sponsors.SponsorsViewModel

/** Sponsors title from the remote configuration. */
internal object SponsorsViewModelDefinition : (Scope, ParametersHolder) -> SponsorsViewModel {
    /**
     * Each call builds a new view model from one dependency resolved by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SponsorsViewModel =
        SponsorsViewModel(scope.get())
}
