/*
 * Assembles a TelraFenMoreMenuUiFactory for Koin from a FeatureChecker, a ContentSelectionApi and
 * a CommandFactory, each looked up without a qualifier.
 */
package app.di

import app.feature.FeatureChecker
import app.menu.factory.TelraFenMoreMenuUiFactory
import app.moremenu.command.CommandFactory
import app.network.api.ContentSelectionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FactoryWithThreeDeps : Function2<Scope, ParametersHolder, TelraFenMoreMenuUiFactory> {
    /**
     * The argument names follow the constructor: featureFlagService receives the FeatureChecker
     * and getStateFavoriteUseCase receives the ContentSelectionApi.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TelraFenMoreMenuUiFactory = TelraFenMoreMenuUiFactory(
        featureFlagService = scope.get<FeatureChecker>(null, null),
        getStateFavoriteUseCase = scope.get<ContentSelectionApi>(null, null),
        moreMenuCommandFactory = scope.get<CommandFactory>(null, null)
    )
}
