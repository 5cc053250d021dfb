/*
 * Builds a QubDownloadService as the DownloadService2 binding, taking its FileStorage from the
 * Koin scope. It has the Function2<Scope, ParametersHolder, T> shape that Koin definitions use.
 */
package app.di5

import app.download.FileStorage
import app.downloadservice.DownloadService2
import download2.QubDownloadService
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object AnalyticsTrackerDefinition : Function2<Scope, DefinitionParameters, DownloadService2> {
    override operator fun invoke(
        _scope: Scope,
        _definitionParameters: DefinitionParameters
    ): DownloadService2 = QubDownloadService(
        fileStorage = _scope.get<FileStorage>()
    )
}
