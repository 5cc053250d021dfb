package app.di5

import app.network3.ApiKeyInterceptor
import parameters.a_2
import okhttp3.Interceptor
import org.koin.core.scope.Scope

/**
 * Returns ApiKeyInterceptor as a plain OkHttp Interceptor; it takes no dependencies.
 */
internal object InterceptorFactory : Function2<Scope, a_2, Interceptor> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = ApiKeyInterceptor()
}
