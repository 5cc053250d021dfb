/*
 * Binds HomeBrowseRepository to a HomeFamilyRepository built from the scope's PreferenceStore and
 * Clock, both looked up without a qualifier.
 */
package app.di5

import app.home.browse.HomeBrowseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.time.Clock
import app.home.HomeFamilyRepository
import app.prefs.PreferenceStore

internal object HomeBrowseRepositoryDefinition : Function2<Scope, ParametersHolder, HomeBrowseRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeBrowseRepository {
        // The caller's ParametersHolder is not used, so nothing per-request reaches the
        // repository.
        return HomeFamilyRepository(
            properties = scope.get(PreferenceStore::class, null, null),
            clock = scope.get(Clock::class, null, null)
        )
    }
}
