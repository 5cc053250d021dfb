/*
 * Koin definition creating a ProfileDetailsCache as ProfileDetailsCacheApi from one dependency the
 * scope resolves by type; the definition parameters go unused.
 */
package app.di5

import app.user.ProfileDetailsCache
import app.user.ProfileDetailsCacheApi
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiCoreFactory : Function2<Scope, DefinitionParameters, ProfileDetailsCacheApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = ProfileDetailsCache(scope.get())
}
