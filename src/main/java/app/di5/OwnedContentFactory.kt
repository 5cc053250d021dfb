/*
 * Provides OwnedContentApi as a LibraryRepository that combines a required remote provider and
 * data cache with a local library provider that is null when no binding exists.
 */
package app.di5

import app.library.OwnedContentApi
import org.koin.core.parameter.ParametersHolder
import library.LibraryRepository
import org.koin.core.scope.Scope

internal object OwnedContentFactory : Function2<Scope, ParametersHolder, OwnedContentApi> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = LibraryRepository(
        remoteLibraryProvider = s.get(),
        localLibraryProvider = s.getOrNull(),
        libraryDataCache = s.get(),
    )
}
