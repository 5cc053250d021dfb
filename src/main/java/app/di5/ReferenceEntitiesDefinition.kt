package app.di5

import app.config.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import factory.ContentFactory
import app.media.reference.ReferenceEntitiesDataSource
import storage.ReferenceEntitiesStore

internal object ReferenceEntitiesDefinition : Function2<Scope, ParametersHolder, ReferenceEntitiesDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferenceEntitiesDataSource {
        // All three dependencies are requested without a string: ConfigProvider fills session and
        // ReferenceEntitiesStore fills retrofit.
        return ReferenceEntitiesDataSource(
            retrofit = scope.get(ReferenceEntitiesStore::class, null, null),
            configService = scope.get(ConfigProvider::class, null, null),
            contentFactory = scope.get(ContentFactory::class, null, null)
        )
    }
}
