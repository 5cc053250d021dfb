/*
 * Koin definition that builds the socket channel service as the app's ChannelManager.
 */
package app.di

import app.channels.ChannelManager
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import socket.ChannelSocketService

/**
 * The socket channel manager: the configured app channels over the socket service, authenticated
 * with the "QUB_CONNECT_AUTH_SERVICE" session; socket work runs on the IO dispatcher.
 */
internal object ChannelManagerDefinition : (Scope, ParametersHolder) -> ChannelManager {
    /**
     * Only the authentication service is looked up by name; the socket service, token provider,
     * clock and config come by type, and the IO dispatcher is fixed here rather than taken from
     * the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChannelManager =
        ChannelSocketService(
            socketService = scope.get(),
            socketTokenProvider = scope.get(),
            authenticationService = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            clock = scope.get(),
            configService = scope.get(),
            dispatcher = Dispatchers.IO,
        )
}
