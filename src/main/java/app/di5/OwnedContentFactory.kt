package app.di5

import app.library.OwnedContentApi
import parameters.a_2
import library.LibraryRepository
import org.koin.core.scope.Scope

/**
 * coreLibraryRepository is optional via getOrNull(); the other two dependencies are required.
 */
internal object OwnedContentFactory : Function2<Scope, a_2, OwnedContentApi> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = LibraryRepository(
        contentRemoteSource = s.get(),
        coreLibraryRepository = s.getOrNull(),
        contentLibrary = s.get(),
    )
}
