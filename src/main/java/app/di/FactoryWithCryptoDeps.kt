/*
 * Builds an AddTracksInQueueCommand for Koin from two unqualified scope lookups: a
 * PlayerSharedViewModel, and a MessageBus passed as messagingService.
 */
package app.di

import app.moremenu.command.AddTracksInQueueCommand
import app.message.MessageBus
import app.player7.PlayerSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithCryptoDeps : Function2<Scope, ParametersHolder, AddTracksInQueueCommand> {
    /**
     * Lookups run in written order. If either type has no definition, Koin's get throws and no
     * command is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddTracksInQueueCommand = AddTracksInQueueCommand(
        playerSharedViewModel = scope.get<PlayerSharedViewModel>(null, null),
        messagingService = scope.get<MessageBus>(null, null)
    )
}
