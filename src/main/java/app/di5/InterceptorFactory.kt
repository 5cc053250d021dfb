/*
 * Supplies an OkHttp Interceptor by constructing an ApiKeyInterceptor, which needs nothing from
 * the scope.
 */
package app.di5

import app.network3.ApiKeyInterceptor
import org.koin.core.parameter.ParametersHolder
import okhttp3.Interceptor
import org.koin.core.scope.Scope

internal object InterceptorFactory : Function2<Scope, ParametersHolder, Interceptor> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = ApiKeyInterceptor()
}
