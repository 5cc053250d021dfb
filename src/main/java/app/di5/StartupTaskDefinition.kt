package app.di5

import app.channels.ChannelEventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import startup.SocketStartupTask
import startup.StartupTask

/**
 * The work BaseMainActivity starts with the main flow: the channel socket of the network module.
 */
internal object StartupTaskDefinition : Function2<Scope, ParametersHolder, StartupTask> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StartupTask =
        SocketStartupTask(channelEventSender = scope.get<ChannelEventSender>())
}
