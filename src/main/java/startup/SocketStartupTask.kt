/*
 * start only delegates to ChannelEventSender.start; the task keeps no state and returns nothing.
 */
package startup

import app.channels.ChannelEventSender

/**
 * Opens the real-time socket (channel events) when the main flow begins.
 */
class SocketStartupTask(
    private val channelEventSender: ChannelEventSender,
) : StartupTask {

    override fun start() {
        channelEventSender.start()
    }
}
