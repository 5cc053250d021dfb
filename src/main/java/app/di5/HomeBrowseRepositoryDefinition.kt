package app.di5

import app.home.browse.HomeBrowseRepository
import factory.ContentFactory
import app.home.HomeFamilyRepository
import app.prefs.PreferenceStore

internal object HomeBrowseRepositoryDefinition : Function2<n10.a_2, k10.a_2, HomeBrowseRepository> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): HomeBrowseRepository {
        // Callers only see HomeBrowseRepository, so the concrete HomeFamilyRepository can change
        // here without affecting them.
        return HomeFamilyRepository(
            retrofit = scope.c(PreferenceStore::class, null, null),
            impl = scope.c(ContentFactory::class, null, null)
        )
    }
}
