/*
 * Declares a Koin module whose singletons build the socket networking stack. A qualified
 * OkHttpClient feeds the Socket and SocketTokenProvider, and a qualified SessionApi backed by
 * SessionManager feeds both SocketManager and SocketTokenProvider. Each definition is an object
 * implementing Function2 over Scope and ParametersHolder and resolves its inputs through scope.get
 * when first requested, so declaration order does not matter. The qualifier strings must match
 * exactly between each single and its get calls, and every unqualified type requested must be
 * bound in some loaded module, or resolution fails at first use.
 */
package app.network4

import app.channels.ChannelEventSender
import app.config.ConfigProvider
import app.library.init.LibraryInitializer
import app.session.SessionApi
import app.sessionstore.SessionManager
import app.socket.SocketTokenProvider
import io.socket.client.Socket
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import socket2.SocketManager

private val NetworkModule: Module = module {
    // OkHttpClient
    single<OkHttpClient>(
        named("QUB_SOCKET_SERVICE_OK_HTTP"),
        definition = NetworkModuleDefinitions.OkHttpClientFactory
    )

    // SocketClient
    single<Socket>(definition = NetworkModuleDefinitions.SocketIoClientFactory)

    // SocketEventChannelSender
    single<ChannelEventSender>(definition = NetworkModuleDefinitions.AuthSocketServiceFactory)

    // LibraryInitializer
    single<LibraryInitializer>(definition = NetworkModuleDefinitions.SocketManagerFactory)

    // SessionApi
    single<SessionApi>(
        named("QUB_SOCKET_SERVICE_AUTH_SERVICE"),
        definition = NetworkModuleDefinitions.TokenStorageFactory
    )
}

/**
 * Only this accessor exposes the private module, so callers can load it into Koin without seeing
 * the definition objects.
 */
fun getNetworkModule(): Module = NetworkModule

private object NetworkModuleDefinitions {

    object OkHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
            // Arguments bind by position: an unqualified Authenticator, the Interceptor qualified
            // TOKEN_INTERCEPTOR, and an unqualified UserAgentBuilder.
            return HttpClientProvider.createOkHttpClient(
                scope.get(),
                scope.get(named("TOKEN_INTERCEPTOR")),
                scope.get()
            )
        }
    }

    object SocketIoClientFactory : Function2<Scope, ParametersHolder, Socket> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Socket {
            return SocketIoClientProvider.create(
                scope.get<OkHttpClient>(named("QUB_SOCKET_SERVICE_OK_HTTP")),
                scope.get<ConfigProvider>()
            )
        }
    }

    object AuthSocketServiceFactory : Function2<Scope, ParametersHolder, ChannelEventSender> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelEventSender {
            // The middle argument is the qualified SessionApi, and the first and third are
            // resolved by type from SocketManager's constructor.
            return SocketManager(
                scope.get(),
                scope.get(named("QUB_SOCKET_SERVICE_AUTH_SERVICE")),
                scope.get(),
            )
        }
    }


    object SocketManagerFactory : Function2<Scope, ParametersHolder, LibraryInitializer> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): LibraryInitializer {
            // This reuses the same qualified OkHttpClient as the Socket, so both share one client
            // instance and its interceptors.
            return SocketTokenProvider(
                scope.get(named("QUB_SOCKET_SERVICE_OK_HTTP")),
                scope.get(named("QUB_SOCKET_SERVICE_AUTH_SERVICE")),
                scope.get(),
                scope.get(),
                scope.get(),
            )
        }
    }

    object TokenStorageFactory : Function2<Scope, ParametersHolder, SessionApi> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): SessionApi {
            return SessionManager(
                scope.get(),
                scope.get<app.network2.MoshiBuilder>(named("QUB_NETWORK_MOSHI")).build()
            )
        }
    }
}
