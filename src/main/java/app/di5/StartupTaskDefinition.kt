/*
 * Builds a StartupTask whose dependencies are resolved when the task is created, while the socket
 * start and the notification registration wait until the task runs.
 */
package app.di5

import app.channels.ChannelEventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player.media.PlayerNotificationController
import startup.SocketStartupTask
import startup.StartupTask

/**
 * The work BaseMainActivity starts with the main flow: the channel socket of the network module,
 * and the playback notification, which follows the queue player from then on.
 */
internal object StartupTaskDefinition : Function2<Scope, ParametersHolder, StartupTask> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StartupTask {
        val socket = SocketStartupTask(channelEventSender = scope.get<ChannelEventSender>())
        val notification = scope.get<PlayerNotificationController>()
        // The socket starts first and the notification registers second, so an exception thrown by
        // start means register is never reached.
        return StartupTask {
            socket.start()
            notification.register()
        }
    }
}
