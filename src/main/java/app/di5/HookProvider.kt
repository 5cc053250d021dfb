/*
 * Koin definition that supplies the LibraryContentFactory as a LibraryContentFactoryImpl given the
 * resolved Clock; CompositeProvider's LibraryDataCache requests this type.
 */
package app.di5

import app.library.cache.LibraryContentFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HookProvider : (Scope, ParametersHolder) -> app.library.cache.LibraryContentFactory {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.library.cache.LibraryContentFactory {
        return LibraryContentFactoryImpl(
            scope.get<app.time.Clock>(),
        )
    }
}
