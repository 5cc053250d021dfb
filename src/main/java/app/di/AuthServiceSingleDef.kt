/*
 * Builds a DeepLinkController from four lookups in the given Koin scope.
 */
package app.di

import deeplink.DeepLinkController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AuthServiceSingleDef : Function2<Scope, ParametersHolder, DeepLinkController> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DeepLinkController {
        // Only the authentication service is looked up under a named qualifier, so an unqualified
        // definition of that type would not satisfy it.
        return (DeepLinkController(deepLinkViewModel = p1.get(parameters = null, qualifier = null), connectionIntentFactory = p1.get(parameters = null, qualifier = null), loadInterstitialAdService = p1.get(parameters = null, qualifier = null), qubAuthenticationService = p1.get(parameters = null, qualifier = named("QUB_CONNECT_AUTH_SERVICE"))))
    }
}
