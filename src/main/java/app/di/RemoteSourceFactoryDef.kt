package app.di

import app.moremenu.command.NoOpCommand
import app.moremenu.command.RenewDownloadCommand
import org.koin.core.scope.Scope

internal object RemoteSourceFactoryDef : Function2<Scope, k10.a_2, RenewDownloadCommand> {

    override fun invoke(p1: Scope, p2: k10.a_2): RenewDownloadCommand {
        // RenewDownloadCommand requests are always served by a NoOpCommand, which is built without
        // dependencies.
        return (NoOpCommand())
    }
}
