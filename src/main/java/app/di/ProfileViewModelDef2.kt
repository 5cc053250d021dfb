/*
 * Builds a DeepLinkViewModel with one positional argument, resolved from the scope by the type its
 * constructor declares.
 */
package app.di

import deeplink.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelDef2 : Function2<Scope, ParametersHolder, DeepLinkViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DeepLinkViewModel {
        return (DeepLinkViewModel(p1.get(parameters = null, qualifier = null)))
    }
}
