package app.di5

import app.download5.FileDownloadStateUseCase
import app.network.api.DownloadStateApi
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * libraryRepository is optional: getOrNull() passes null when no definition exists instead of
 * throwing.
 */
internal object SessionManagerFactory : Function2<Scope, a_2, DownloadStateApi> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = FileDownloadStateUseCase(
        downloadService = s.get(),
        libraryRepository = s.getOrNull(),
    )
}
