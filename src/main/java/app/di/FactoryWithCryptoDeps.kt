package app.di

import app.moremenu.command.AddTracksInQueueCommand
import app.message.MessageBus
import app.player7.PlayerSharedViewModel
import parameters.a_2
import org.koin.core.scope.Scope

internal object FactoryWithCryptoDeps : Function2<Scope, a_2, AddTracksInQueueCommand> {
    /**
     * The command takes PlayerSharedViewModel straight from the scope, plus the unqualified
     * MessageBus.
     */
    override fun invoke(scope: Scope, parameters: a_2): AddTracksInQueueCommand = AddTracksInQueueCommand(
        playerSharedViewModel = scope.get<PlayerSharedViewModel>(null, null),
        messageBus = scope.get<MessageBus>(null, null)
    )
}
