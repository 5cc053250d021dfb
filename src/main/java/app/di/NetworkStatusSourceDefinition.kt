/*
 * Koin definition that adapts ConnectionStatusProvider to NetworkStatusSource.
 */
package app.di

import app.network2.ConnectionStatusProvider
import networkstatus.NetworkStatusSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The network status is read from the app's [ConnectionStatusProvider]. */
internal object NetworkStatusSourceDefinition : (Scope, ParametersHolder) -> NetworkStatusSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkStatusSource {
        val connectionStatusProvider = scope.get<ConnectionStatusProvider>()
        // The lambda calls isConnected on every query, so the status is read live rather than
        // captured when the definition runs.
        return NetworkStatusSource { connectionStatusProvider.isConnected() }
    }
}
