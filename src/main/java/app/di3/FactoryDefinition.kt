/*
 * Koin definition lambda that builds a RemoveDownloadCommand2 and resolves both of its
 * dependencies from the scope; the parameters go unused.
 */
package app.di3

import app.moremenu.command.RemoveDownloadCommand
import app.moremenu.command.RemoveDownloadCommand2
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

val FactoryDefinition: Scope.(DefinitionParameters) -> RemoveDownloadCommand = {
    RemoveDownloadCommand2(
        removeDownloadUseCase = get(),
        messagingService = get(),
    )
}
