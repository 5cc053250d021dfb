package app.di

import app.feature.FeatureChecker
import app.menu.factory.StoryMoreMenuUiFactory
import app.moremenu.command.CommandFactory
import app.network.api.ContentSelectionApi
import parameters.a_2
import org.koin.core.scope.Scope

internal object FactoryWithSiMixedDeps : Function2<Scope, a_2, StoryMoreMenuUiFactory> {
    /**
     * Story menu variant; takes the same unqualified FeatureChecker, ContentSelectionApi and
     * CommandFactory as the other more-menu factories.
     */
    override fun invoke(scope: Scope, parameters: a_2): StoryMoreMenuUiFactory = StoryMoreMenuUiFactory(
        featureChecker = scope.get<FeatureChecker>(null, null),
        selectionApi = scope.get<ContentSelectionApi>(null, null),
        commandFactory = scope.get<CommandFactory>(null, null)
    )
}
