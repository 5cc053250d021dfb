/*
 * Builds a MixedContentViewModel from the offline video manager and the download state service,
 * both resolved by type from the Koin scope without qualifiers or parameters.
 */
package app.di

import app.presentation.MixedContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerViewModelDef : Function2<Scope, ParametersHolder, MixedContentViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): MixedContentViewModel {
        return (MixedContentViewModel(offlineVideoManager = p1.get(parameters = null, qualifier = null), downloadStateService = p1.get(parameters = null, qualifier = null)))
    }
}
