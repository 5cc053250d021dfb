/*
 * Provides the LibraryRepository as a LocalLibraryProvider. It is backed by an AudioDao, the type
 * that FactoryConfigBinding produces from the database, plus a logger service.
 */
package app.di3

import library.repository.LibraryRepository
import library.local.LocalLibraryProvider
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FactoryServiceWrapperBinding : Function2<Scope, DefinitionParameters, LibraryRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LibraryRepository = LocalLibraryProvider(
        audioDao = scope.get(),
        loggerService = scope.get()
    )
}
