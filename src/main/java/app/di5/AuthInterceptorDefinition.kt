/*
 * Koin definition lambda that builds a QubExpiredTokenInterceptor, exposed as an OkHttp
 * Interceptor, from a qualified session API and the scope's logger.
 */
package app.di5

import app.logging.Logger
import org.koin.core.parameter.ParametersHolder
import app.network3.QubExpiredTokenInterceptor
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.session.SessionApi

/**
 * The session API is fetched by qualifier name, so a SessionApi bound under exactly that name must
 * exist in the scope.
 */
val AuthInterceptorDefinition: Function2<Scope, ParametersHolder, Interceptor> =
    { scope: Scope, p2: ParametersHolder ->
        val authApi = scope.get<SessionApi>(named("QUB_CONNECT_AUTH_SERVICE"))
        val logger = scope.get<Logger>()
        QubExpiredTokenInterceptor(authApi, logger)
    }
