/*
 * Koin definition that builds the radio block view model.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import radio.RadioBlockViewModel

/** The radio block of a multi-content page. */
internal object RadioBlockViewModelDefinition : (Scope, ParametersHolder) -> RadioBlockViewModel {
    /**
     * Each call builds a new view model from two dependencies resolved by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RadioBlockViewModel =
        RadioBlockViewModel(scope.get(), scope.get())
}
