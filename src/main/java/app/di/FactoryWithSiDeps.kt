package app.di

import app.feature.FeatureChecker
import app.menu.factory.VideoParentMoreMenuUiFactory
import app.moremenu.command.CommandFactory
import app.network.api.ContentSelectionApi
import parameters.a_2
import org.koin.core.scope.Scope

internal object FactoryWithSiDeps : Function2<Scope, a_2, VideoParentMoreMenuUiFactory> {
    /**
     * Resolves the same three types as the audio and story more-menu factories, all unqualified.
     */
    override fun invoke(scope: Scope, parameters: a_2): VideoParentMoreMenuUiFactory = VideoParentMoreMenuUiFactory(
        featureChecker = scope.get<FeatureChecker>(null, null),
        selectionApi = scope.get<ContentSelectionApi>(null, null),
        commandFactory = scope.get<CommandFactory>(null, null)
    )
}
