package app.di5

import app.library.local.LocalLibraryContentUpdater
import parameters.a_2
import library.repository.ContentSink
import org.koin.core.scope.Scope

/**
 * libraryRepository may be null when no definition is registered.
 */
internal object ContentSinkFactory : Function2<Scope, a_2, ContentSink> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = LocalLibraryContentUpdater(libraryRepository = s.getOrNull())
}
