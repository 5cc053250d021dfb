/*
 * Builds a VideoParentMoreMenuUiFactory for Koin from three unqualified scope lookups: a
 * FeatureChecker, a ContentSelectionApi and a CommandFactory.
 */
package app.di

import app.feature.FeatureChecker
import app.menu.factory.VideoParentMoreMenuUiFactory
import app.moremenu.command.CommandFactory
import app.network.api.ContentSelectionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithSiDeps : Function2<Scope, ParametersHolder, VideoParentMoreMenuUiFactory> {
    /**
     * The ContentSelectionApi goes in as getStateFavoriteUseCase and the FeatureChecker as
     * featureFlagService. A missing definition stops construction with an exception from get.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoParentMoreMenuUiFactory = VideoParentMoreMenuUiFactory(
        featureFlagService = scope.get<FeatureChecker>(null, null),
        getStateFavoriteUseCase = scope.get<ContentSelectionApi>(null, null),
        moreMenuCommandFactory = scope.get<CommandFactory>(null, null)
    )
}
