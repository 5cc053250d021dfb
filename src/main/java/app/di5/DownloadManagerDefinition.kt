/*
 * Fetches the DownloadManager system service through the Android context Koin was started with and
 * casts it to DownloadManager.
 */
package app.di5

import android.app.DownloadManager
import android.content.Context.DOWNLOAD_SERVICE
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadManagerDefinition : Function2<Scope, ParametersHolder, DownloadManager> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DownloadManager {
        // androidContext() throws if no Android context was given to Koin at start-up.
        return scope.androidContext().getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    }
}
