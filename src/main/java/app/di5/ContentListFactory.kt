/*
 * Binds LibraryContentSource to a FetchLibraryContentUseCase, handing it the library repository
 * resolved by type from the Koin scope.
 */
package app.di5

import library5.FetchLibraryContentUseCase
import app.library.content.LibraryContentSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentListFactory : Function2<Scope, ParametersHolder, LibraryContentSource> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = FetchLibraryContentUseCase(libraryRepository = s.get())
}
