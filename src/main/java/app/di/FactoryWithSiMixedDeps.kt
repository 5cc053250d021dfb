/*
 * Produces a StoryMoreMenuUiFactory for Koin by resolving the same three unqualified types that
 * the video-parent and TelraFen menu factories use.
 */
package app.di

import app.feature.FeatureChecker
import app.menu.factory.StoryMoreMenuUiFactory
import app.moremenu.command.CommandFactory
import app.network.api.ContentSelectionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithSiMixedDeps : Function2<Scope, ParametersHolder, StoryMoreMenuUiFactory> {
    /**
     * Argument order only decides which lookup fails first. The ContentSelectionApi instance fills
     * the getStateFavoriteUseCase slot.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoryMoreMenuUiFactory = StoryMoreMenuUiFactory(
        featureFlagService = scope.get<FeatureChecker>(null, null),
        getStateFavoriteUseCase = scope.get<ContentSelectionApi>(null, null),
        moreMenuCommandFactory = scope.get<CommandFactory>(null, null)
    )
}
