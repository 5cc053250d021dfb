/*
 * Builds a RemoveSourceFromLibraryCommand from the delete favorite use case and messaging service;
 * unlike the library removal command, it needs no download or analytics collaborators.
 */
package app.di

import app.moremenu.command.RemoveSourceFromLibraryCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncFactoryDef : Function2<Scope, ParametersHolder, RemoveSourceFromLibraryCommand> {

    override fun invoke(p1: Scope, p2: ParametersHolder): RemoveSourceFromLibraryCommand {
        return (RemoveSourceFromLibraryCommand(deleteFavoriteUseCase = p1.get(parameters = null, qualifier = null), messagingService = p1.get(parameters = null, qualifier = null)))
    }
}
