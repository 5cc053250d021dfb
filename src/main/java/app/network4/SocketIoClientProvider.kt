/*
 * Creates socket.io clients that point at the tracking config's URL and use the app's OkHttp
 * client for both transports.
 */
package app.network4

import app.config.ConfigProvider
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient

/** Builds the socket.io client of the socket service. */
internal object SocketIoClientProvider {

    /**
     * A client for the configured socket URL (trackingConfig.url) whose polling and websocket
     * transports go through [okHttpClient]. It does not connect until `connect()` is called.
     */
    fun create(okHttpClient: OkHttpClient, configProvider: ConfigProvider): Socket {
        // OkHttpClient implements both Call.Factory and WebSocket.Factory, so one instance serves
        // polling and websocket and shares its connection pool.
        val options = IO.Options().apply {
            callFactory = okHttpClient
            webSocketFactory = okHttpClient
        }
        return IO.socket(configProvider.trackingConfig.url, options)
    }
}
