/*
 * Koin definition producing a ProfileDetailsStore, exposed as ProfileDetailsStorage, from a single
 * dependency fetched from the scope by its parameter type.
 */
package app.di5

import app.user.ProfileDetailsStorage
import app.user.ProfileDetailsStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiStorageFactory : Function2<Scope, DefinitionParameters, ProfileDetailsStorage> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ProfileDetailsStore(scope.get())
}
