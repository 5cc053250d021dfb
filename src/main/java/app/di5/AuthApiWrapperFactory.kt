/*
 * Koin definition building a ProfileDetailsRepository as ProfileDetailsReader around one
 * scope-resolved dependency; Koin throws its lookup error if that dependency has no definition.
 */
package app.di5

import app.user.ProfileDetailsReader
import app.user.ProfileDetailsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiWrapperFactory : Function2<Scope, DefinitionParameters, ProfileDetailsReader> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ProfileDetailsRepository(scope.get())
}
