/*
 * Answers requests for RenewDownloadCommand with a NoOpCommand, which takes no dependencies, so
 * callers asking for that type receive this implementation.
 */
package app.di

import app.moremenu.command.NoOpCommand
import org.koin.core.parameter.ParametersHolder
import app.moremenu.command.RenewDownloadCommand
import org.koin.core.scope.Scope

internal object RemoteSourceFactoryDef : Function2<Scope, ParametersHolder, RenewDownloadCommand> {

    override fun invoke(p1: Scope, p2: ParametersHolder): RenewDownloadCommand {
        return (NoOpCommand())
    }
}
