/*
 * Koin definition that wraps one type-resolved dependency in a ProfileDetailsSource and hands it
 * out as ProfileDetailsFetcher; any call parameters are ignored.
 */
package app.di5

import app.user.ProfileDetailsFetcher
import app.user.ProfileDetailsSource
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiRepositoryFactoryDefinition : Function2<Scope, DefinitionParameters, ProfileDetailsFetcher> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = ProfileDetailsSource(scope.get())
}
