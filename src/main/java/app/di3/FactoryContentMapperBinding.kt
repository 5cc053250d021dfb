/*
 * Builds a ContentMapperImpl from the Android context plus four collaborators that the Koin scope
 * resolves by type; if any of them has no definition, scope.get fails when this runs.
 */
package app.di3

import transform.ContentMapper
import mapper.ContentMapperImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object FactoryContentMapperBinding : Function2<Scope, DefinitionParameters, ContentMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContentMapper = ContentMapperImpl(
        context                 = scope.androidContext(),
        configProvider          = scope.get(),
        groupChecker            = scope.get(),
        featureChecker          = scope.get(),
        dataFactory             = scope.get(),
    )
}
