/*
 * Assembles the FileStorage binding as a FileStorageService. It is wired to the Android context,
 * the download service, a completion broadcast receiver, a local file reader, an encryption
 * service and a logger, each resolved from the Koin scope.
 */
package app.di5

import app.download.DownloadCompleteReceiver
import app.download.DownloadService2
import app.download.FileEncryptionService
import app.download.FileStorage
import app.download.FileStorageService
import app.download.LocalFileReader
import app.logging.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadRepositoryDefinition : Function2<Scope, ParametersHolder, FileStorage> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FileStorage {
        val androidContext = scope.androidContext()
        val element = scope.get<DownloadService2>(null, null)
        val element2 = scope.get<DownloadCompleteReceiver>(null, null)
        val element3 = scope.get<LocalFileReader>(null, null)
        val element4 = scope.get<FileEncryptionService>(null, null)
        // Named arguments tie each resolved dependency to its parameter, so reordering these lines
        // cannot mix up the collaborators. The Logger is resolved inline as the last argument.
        return FileStorageService(
            context = androidContext,
            downloadManagerService = element,
            broadcastReceiver = element2,
            localFileReader = element3,
            fileEncryptionService = element4,
            loggerService = scope.get<Logger>(null, null)
        )
    }
}
