/*
 * Provides ContentSink as a LocalLibraryContentUpdater; the local library provider is optional, so
 * getOrNull passes null when the scope has no such binding.
 */
package app.di5

import app.library.local.LocalLibraryContentUpdater
import org.koin.core.parameter.ParametersHolder
import library.repository.ContentSink
import org.koin.core.scope.Scope

internal object ContentSinkFactory : Function2<Scope, ParametersHolder, ContentSink> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = LocalLibraryContentUpdater(localLibraryProvider = s.getOrNull())
}
