/*
 * Koin definition that assembles an AudioMoreMenuUiFactory from six dependencies resolved out of
 * the given scope, ignoring the parameters holder.
 */
package app.di

import app.session.SessionApi
import org.koin.core.parameter.ParametersHolder
import app.network.api.ContentSelectionApi
import app.network.api.DownloadStateApi
import app.moremenu.command.CommandFactory
import org.koin.core.qualifier.named
import app.menu.factory.AudioMoreMenuUiFactory
import org.koin.core.scope.Scope
import app.feature.FeatureChecker
import app.player7.PlayerSharedViewModel

internal object AuthServiceFactoryDef : (Scope, ParametersHolder) -> AudioMoreMenuUiFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AudioMoreMenuUiFactory {
        // SessionApi is resolved by the QUB_CONNECT_AUTH_SERVICE qualifier, so only a definition
        // registered under that name matches; an unqualified SessionApi would not.
        return AudioMoreMenuUiFactory(
            scope.get<SessionApi>(qualifier = named(name = "QUB_CONNECT_AUTH_SERVICE")),
            scope.get<FeatureChecker>(),
            scope.get<ContentSelectionApi>(),
            scope.get<PlayerSharedViewModel>(),
            scope.get<CommandFactory>(),
            scope.get<DownloadStateApi>()
        )
    }
}
