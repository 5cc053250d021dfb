/*
 * Supplies the CancelCommand binding as a CancelDownloadCommand, passing in the download use case,
 * the remove-download use case and the messaging service, each resolved from the scope by
 * parameter type.
 */
package app.di3

import app.moremenu.command.CancelCommand
import app.moremenu.command.CancelDownloadCommand
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object OfferFactoryDefinition :
    Function2<Scope, DefinitionParameters, CancelCommand> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): CancelCommand {
        return CancelDownloadCommand(
            downloadContentUseCase = scope.get(),
            removeDownloadUseCase = scope.get(),
            messagingService = scope.get()
        )
    }

}
