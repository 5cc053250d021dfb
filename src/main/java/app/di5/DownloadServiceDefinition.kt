/*
 * Supplies DownloadService2 as a DownloadManagerService built from the Android context, a
 * DownloadManager and a LocalFileReader.
 */
package app.di5

import android.app.DownloadManager
import app.download.DownloadManagerService
import app.download.DownloadService2
import app.download.LocalFileReader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadServiceDefinition : Function2<Scope, ParametersHolder, DownloadService2> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DownloadService2 {
        val androidContext = scope.androidContext()
        // DownloadManagerDefinition in this package returns the system DownloadManager service for
        // this type.
        val element = scope.get<DownloadManager>(null, null)
        val element2 = scope.get<LocalFileReader>(null, null)
        return DownloadManagerService(androidContext, element, element2)
    }
}
