/*
 * Socket service whose channel list and name come from the tracking config's appChannels map. Both
 * are read again on every access, so changes to the config take effect on the next read.
 */
package socket

import app.channels.ChannelEventSender
import app.config.ConfigProvider
import app.content2.BaseQubSocketService
import app.library.init.LibraryInitializer
import app.session.SessionApi
import app.time.Clock
import kotlinx.coroutines.CoroutineDispatcher

class ChannelSocketService(
    socketService: ChannelEventSender,
    socketTokenProvider: LibraryInitializer,
    authenticationService: SessionApi,
    clock: Clock,
    private val configService: ConfigProvider,
    dispatcher: CoroutineDispatcher,
) : BaseQubSocketService(socketService, socketTokenProvider, authenticationService, clock, dispatcher) {
    override val channelIds: Array<String>
        get() {
            // Every value in the map becomes a channel, in the map's iteration order, and an empty
            // map gives an empty array.
            return configService.trackingConfig.appChannels.values.toTypedArray()
        }
    override val name: String
        get() = configService.trackingConfig.appChannels["tele"] ?: ""

    override val channelsKey: String
        get() = "channels"

    companion object

}
