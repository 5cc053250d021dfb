/*
 * Supplies EnvironmentProvider as an EnvironmentStore, whose propertiesService is looked up by
 * type and must be registered in the scope.
 */
package app.di3

import app.config.EnvironmentProvider
import app.env.EnvironmentStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object EnvironmentProviderDefinition : Function2<Scope, DefinitionParameters, EnvironmentProvider> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): EnvironmentProvider {
        return EnvironmentStore(propertiesService = scope.get())
    }
}
