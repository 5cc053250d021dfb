/*
 * Koin definition that supplies the media repository.
 */
package app.di

import media.MediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** [MediaRepository] needs nothing from the scope. */
internal object MediaRepositoryDefinition : (Scope, ParametersHolder) -> MediaRepository {
    /**
     * Each call returns a new MediaRepository built with no arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaRepository = MediaRepository()
}
