/*
 * Builds the MixedContentItemUiStateFactory as a ContentItemMapper. It wires in the Android
 * context and six services taken from the Koin scope.
 */
package app.di3

import app.content.mapper.ContentItemMapper
import app.content.mapper.MixedContentItemUiStateFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FactoryPlayerServiceBinding : Function2<Scope, DefinitionParameters, MixedContentItemUiStateFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MixedContentItemUiStateFactory = ContentItemMapper(
        context         = scope.androidContext(),
        configService   = scope.get(),
        authenticationService = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
        permissionService = scope.get(),
        featureFlagService = scope.get(),
        stepDataFactory = scope.get(),
        contentStyleService = scope.get(),
    )
}
