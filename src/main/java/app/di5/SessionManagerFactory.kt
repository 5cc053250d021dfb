/*
 * Provides DownloadStateApi as a FileDownloadStateUseCase from a required download service and an
 * optional local library provider, which is null without a binding.
 */
package app.di5

import app.download5.FileDownloadStateUseCase
import app.network.api.DownloadStateApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionManagerFactory : Function2<Scope, ParametersHolder, DownloadStateApi> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = FileDownloadStateUseCase(
        downloadService = s.get(),
        localLibraryProvider = s.getOrNull(),
    )
}
