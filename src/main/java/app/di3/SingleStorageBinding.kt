/*
 * Builds an EnvironmentStore from its single constructor argument; Kotlin infers that argument's
 * type from the constructor, and the scope resolves it.
 */
package app.di3

import app.env.EnvironmentStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object SingleStorageBinding : Function2<Scope, DefinitionParameters, EnvironmentStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EnvironmentStore = EnvironmentStore(scope.get())
}
