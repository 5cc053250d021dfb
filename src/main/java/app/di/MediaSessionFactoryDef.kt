package app.di

import android.support.v4.media.session.MediaSessionCompat
import org.koin.core.parameter.ParametersHolder
import app.config.ConfigProvider
import org.koin.core.scope.Scope
import player.media.MediaSessionCallback
import app.player7.PlayerSharedViewModel

/**
 * Supplies MediaSessionCallback as MediaSessionCompat.a_2, backed by the shared player view model.
 * The parameters argument is ignored.
 */
private object MediaSessionFactoryDef : (Scope, ParametersHolder) -> MediaSessionCompat.a_2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaSessionCompat.a_2 {
        return MediaSessionCallback(
            scope.get<PlayerSharedViewModel>(),
            scope.get<ConfigProvider>()
        )
    }
}
