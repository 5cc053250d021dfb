/*
 * Koin definition that builds a ConnectivityMonitor as ConnectionStatusProvider, with both
 * constructor arguments resolved from the scope by their parameter types.
 */
package app.di5

import app.network.ConnectivityMonitor
import app.network2.ConnectionStatusProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ConnectivityNetworkSingleton : Function2<Scope, DefinitionParameters, ConnectionStatusProvider> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ConnectivityMonitor(scope.get(), scope.get())
}
