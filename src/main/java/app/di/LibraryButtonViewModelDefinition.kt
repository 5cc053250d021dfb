/*
 * Koin definition that builds the library button view model.
 */
package app.di

import app.library2.LibraryButtonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Add to / remove from library button; every dependency resolves by type. */
internal object LibraryButtonViewModelDefinition : (Scope, ParametersHolder) -> LibraryButtonViewModel {
    /**
     * Each call builds a new view model from four arguments resolved by their declared types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LibraryButtonViewModel =
        LibraryButtonViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
