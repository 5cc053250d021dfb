/*
 * Koin definition for MoreMenuProvider that returns a MoreMenuUiFactory wrapping six
 * per-content-type menu factories plus a Logger, all resolved from the scope.
 */
package app.di

import app.logging.Logger
import org.koin.core.parameter.ParametersHolder
import app.menu.factory.AudioMoreMenuUiFactory
import app.menu.factory.TelraFenMoreMenuUiFactory
import app.menu.factory.CustomPageMoreMenuUiFactory
import app.menu.factory.MoreMenuProvider
import app.menu.factory.MoreMenuUiFactory
import app.menu.factory.StoryMoreMenuUiFactory
import app.menu.factory.VideoMoreMenuUiFactory
import app.menu.factory.VideoParentMoreMenuUiFactory
import org.koin.core.scope.Scope

internal object LoginFactoryDef : (Scope, ParametersHolder) -> MoreMenuProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MoreMenuProvider {
        // If AuthServiceFactoryDef is the registered definition for AudioMoreMenuUiFactory,
        // building this provider also resolves that factory's six dependencies, and any of them
        // missing fails this lookup too.
        return MoreMenuUiFactory(
            scope.get<AudioMoreMenuUiFactory>(),
            scope.get<TelraFenMoreMenuUiFactory>(),
            scope.get<VideoMoreMenuUiFactory>(),
            scope.get<VideoParentMoreMenuUiFactory>(),
            scope.get<StoryMoreMenuUiFactory>(),
            scope.get<CustomPageMoreMenuUiFactory>(),
            scope.get<Logger>()
        )
    }
}
