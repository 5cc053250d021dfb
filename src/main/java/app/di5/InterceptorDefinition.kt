/*
 * Provides an OkHttp Interceptor implemented by AccountProfileInterceptor and built on the
 * PreferenceStore resolved from the scope. This binding is unqualified, whereas the API client
 * definitions request Interceptor by qualifier.
 */
package app.di5

import app.network3.AccountProfileInterceptor
import app.prefs.PreferenceStore
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import okhttp3.Interceptor

object InterceptorDefinition : Function2<Scope, DefinitionParameters, Interceptor> {
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): Interceptor = AccountProfileInterceptor(
        propertiesService = _scope.get<PreferenceStore>()
    )
}
