/*
 * Koin definition that provides the ContentLibrary as a LibraryDataCache combining the favorite
 * status API with a LibraryContentFactory, the type HookProvider builds.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompositeProvider : (Scope, ParametersHolder) -> app.library3.ContentLibrary {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.library3.ContentLibrary {
        return app.library.cache.LibraryDataCache(
            scope.get<app.library.FavoriteStatusApi>(),
            scope.get<app.library.cache.LibraryContentFactory>(),
        )
    }
}
