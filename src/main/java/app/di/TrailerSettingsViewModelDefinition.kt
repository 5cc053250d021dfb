/*
 * Koin definition that builds a TrailerSettingsViewModel from two dependencies resolved by type
 * from the calling scope.
 */
package app.di

import app.ixtevia.TrailerSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Trailer sound setting (preferences) on the offline catalog. */
internal object TrailerSettingsViewModelDefinition : (Scope, ParametersHolder) -> TrailerSettingsViewModel {
    /**
     * Both gets are unqualified, so each type must be registered without a qualifier or creation
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrailerSettingsViewModel =
        TrailerSettingsViewModel(scope.get(), scope.get())
}
