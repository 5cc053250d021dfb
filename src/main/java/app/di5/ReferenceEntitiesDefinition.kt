/*
 * Creates a ReferenceEntitiesDataSource for Koin from the scope's ReferenceResolver,
 * ConfigProvider and Clock. The concrete class is returned under its own type, so lookups must ask
 * for ReferenceEntitiesDataSource itself.
 */
package app.di5

import app.config.ConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.time.Clock
import app.media.reference.ReferenceEntitiesDataSource
import app.content2.ReferenceResolver

internal object ReferenceEntitiesDefinition : Function2<Scope, ParametersHolder, ReferenceEntitiesDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferenceEntitiesDataSource {
        return ReferenceEntitiesDataSource(
            referenceEntitiesService = scope.get(ReferenceResolver::class, null, null),
            configService = scope.get(ConfigProvider::class, null, null),
            clock = scope.get(Clock::class, null, null)
        )
    }
}
