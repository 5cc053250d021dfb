package app.di5

import app.config.ConfigProvider
import factory.ContentFactory
import app.media.reference.ReferenceEntitiesDataSource
import storage.ReferenceEntitiesStore

internal object ReferenceEntitiesDefinition : Function2<n10.a_2, k10.a_2, ReferenceEntitiesDataSource> {
    override fun invoke(scope: n10.a_2, parameters: k10.a_2): ReferenceEntitiesDataSource {
        // All three dependencies are requested without a string: ConfigProvider fills session and
        // ReferenceEntitiesStore fills retrofit.
        return ReferenceEntitiesDataSource(
            retrofit = scope.c(ReferenceEntitiesStore::class, null, null),
            configService = scope.c(ConfigProvider::class, null, null),
            contentFactory = scope.c(ContentFactory::class, null, null)
        )
    }
}
