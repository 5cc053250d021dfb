/*
 * Builds the VideoMoreMenuUiFactory as a VideoMoreMenuUiFactory2 from three scoped services: the
 * feature checker, the content selection API and the command factory.
 */
package app.di3

import app.feature.FeatureChecker
import app.menu.factory.VideoMoreMenuUiFactory
import app.menu.factory.VideoMoreMenuUiFactory2
import app.moremenu.command.CommandFactory
import app.network.api.ContentSelectionApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters

internal object ProfileViewModelDefinition :
    Function2<Scope, DefinitionParameters, VideoMoreMenuUiFactory> {
    override fun invoke(scope: Scope, p2: DefinitionParameters): VideoMoreMenuUiFactory {
        val featureChecker = scope.get<FeatureChecker>()
        val selectionApi = scope.get<ContentSelectionApi>()

        val commandFactory = scope.get<CommandFactory>()
        // All three dependencies are resolved before this call, so a missing definition fails
        // before the factory is constructed.
        return VideoMoreMenuUiFactory2(
            featureFlagService = featureChecker,
            getStateFavoriteUseCase = selectionApi,
            moreMenuCommandFactory = commandFactory
        )
    }


}
