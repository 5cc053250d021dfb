/*
 * Assembles a CommandFactoryImpl from eleven command instances taken from the Koin scope, and
 * exposes it through the CommandFactory type so callers depend only on that interface.
 */
package app.di

import app.moremenu.command.CommandFactory
import org.koin.core.parameter.ParametersHolder
import app.moremenu.command.CommandFactoryImpl
import org.koin.core.scope.Scope

internal object ApiFactoryDef : Function2<Scope, ParametersHolder, CommandFactory> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CommandFactory {
        // Every command resolves by type with no qualifier, so each command type needs an
        // unqualified definition reachable from this scope; lookups run left to right and stop at
        // the first one that fails.
        return (CommandFactoryImpl(addFirstInQueueCommand = p1.get(parameters = null, qualifier = null), addLastInQueueCommand = p1.get(parameters = null, qualifier = null), addToLibraryCommand = p1.get(parameters = null, qualifier = null), addSourceToLibraryCommand = p1.get(parameters = null, qualifier = null), cancelDownloadCommand = p1.get(parameters = null, qualifier = null), downloadCommand = p1.get(parameters = null, qualifier = null), renewDownloadCommand = p1.get(parameters = null, qualifier = null), removeDownloadCommand = p1.get(parameters = null, qualifier = null), removeFromLibraryCommand = p1.get(parameters = null, qualifier = null), removeSourceFromLibraryCommand = p1.get(parameters = null, qualifier = null), shareCommand = p1.get(parameters = null, qualifier = null)))
    }
}
