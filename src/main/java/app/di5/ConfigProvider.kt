/*
 * Koin definition that builds a ContentActionHandler, exposed as ContentActionApi, from file
 * storage, an optional library repository and the download service.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigProvider : (Scope, ParametersHolder) -> app.network.api.ContentActionApi {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.network.api.ContentActionApi {
        // Only the repository uses getOrNull; the storage and the download service are required,
        // and resolution throws if either is missing.
        return app.network.action.ContentActionHandler(
            scope.get<app.download.FileStorage>(),
            // Optional dependency: null when no repository is registered.
            scope.getOrNull<library.repository.LibraryRepository>(),
            scope.get<app.downloadservice.DownloadService2>(),
        )
    }
}
