/*
 * Builds a RemoveFromLibraryCommand for Koin, taking each of its five collaborators from the
 * resolving scope.
 */
package app.di

import app.moremenu.command.RemoveFromLibraryCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnalyticsFactoryDef : Function2<Scope, ParametersHolder, RemoveFromLibraryCommand> {

    override fun invoke(p1: Scope, p2: ParametersHolder): RemoveFromLibraryCommand {
        // Four dependencies resolve by type alone, while the analytics service needs the named
        // qualifier to select the definition registered under that name; a missing definition
        // makes Koin throw here.
        return (RemoveFromLibraryCommand(deleteFavoriteUseCase = p1.get(parameters = null, qualifier = null), removeDownloadUseCase = p1.get(parameters = null, qualifier = null), getFileDownloadStateUseCase = p1.get(parameters = null, qualifier = null), analyticsEventService = p1.get(parameters = null, qualifier = named("ANALYTICS_EVENT_SERVICE")), messagingService = p1.get(parameters = null, qualifier = null)))
    }
}
