/*
 * Builds the favorites Retrofit API for Koin by resolving eleven dependencies from the scope,
 * passing them to a RetrofitProvider, taking its catalog Retrofit instance and letting Retrofit
 * generate the FavoritesApi implementation.
 */
package app.di5

import android.net.ConnectivityManager
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ApiServiceProvider : (Scope, ParametersHolder) -> app.favorites.FavoritesApi {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.favorites.FavoritesApi {
        // The three interceptors and the Moshi builder are told apart only by their named
        // qualifiers, so each name must match its registration, and any unresolved get throws
        // before the API exists.
        return app.network3.RetrofitProvider(
            scope.androidContext(),
            scope.get<ConnectivityManager>(),
            scope.get<app.config.ConfigProvider>(),
            scope.get<Authenticator>(),
            scope.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            scope.get<Interceptor>(named("APIKEY_INTERCEPTOR")),
            scope.get<Interceptor>(named("ACCOUNT_PROFILE_ID_INTERCEPTOR")),
            scope.get<app.network2.MoshiBuilder>(named("SIMPLE_MOSHI")),
            scope.get<app.network2.UserAgentBuilder>(),
            scope.get<app.network2.ConnectivityChecker>(),
            scope.get<String>(named("PLATFORM_HEADER_NAME")),
        ).createCatalogRetrofit().create(app.favorites.FavoritesApi::class.java)
    }
}
