package app.di3

import app.moremenu.command.CancelCommand
import app.moremenu.command.CancelDownloadCommand
import app.auth.session.Scope
import parameters.DefinitionParameters

internal object OfferFactoryDefinition :
    Function2<Scope, DefinitionParameters, CancelCommand> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): CancelCommand {
        // All three dependencies are resolved by the types their constructor parameters declare.
        return CancelDownloadCommand(
            downloadOperations = scope.get(),
            contentActionApi = scope.get(),
            messageBus = scope.get()
        )
    }

}
