package app.di

import app.moremenu.command.CommandFactory
import org.koin.core.parameter.ParametersHolder
import app.moremenu.command.CommandFactoryImpl
import org.koin.core.scope.Scope

internal object ApiFactoryDef : Function2<Scope, ParametersHolder, CommandFactory> {

    override fun invoke(p1: Scope, p2: ParametersHolder): CommandFactory {
        // Gathers all eleven menu commands by type, with no qualifier. RemoteSourceFactoryDef
        // supplies a NoOpCommand for RenewDownloadCommand. Any command type left without a
        // definition makes this factory fail.
        return (CommandFactoryImpl(p_AddTracksInQueueCommand = p1.get(parameters = null, qualifier = null), p_AddLastInQueueCommand = p1.get(parameters = null, qualifier = null), p_AddToLibraryCommand = p1.get(parameters = null, qualifier = null), p_AddSourceToLibraryCommand = p1.get(parameters = null, qualifier = null), p_CancelDownloadCommand = p1.get(parameters = null, qualifier = null), p_DownloadCommand = p1.get(parameters = null, qualifier = null), p_RenewDownloadCommand = p1.get(parameters = null, qualifier = null), p_RemoveDownloadCommand = p1.get(parameters = null, qualifier = null), p_RemoveFromLibraryCommand = p1.get(parameters = null, qualifier = null), p_RemoveSourceFromLibraryCommand = p1.get(parameters = null, qualifier = null), p_ShareCommand = p1.get(parameters = null, qualifier = null)))
    }
}
