/*
 * Koin definition that builds the download button view model.
 */
package app.di

import app.download3.DownloadButtonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Download button state and commands; every dependency resolves by type. */
internal object DownloadButtonViewModelDefinition : (Scope, ParametersHolder) -> DownloadButtonViewModel {
    /**
     * Each call builds a new view model; the six positional arguments are resolved by their
     * declared types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadButtonViewModel =
        DownloadButtonViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
