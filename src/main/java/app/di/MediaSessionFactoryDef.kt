package app.di

import android.support.v4.media.session.MediaSessionCompat
import org.koin.core.parameter.ParametersHolder
import app.config.ConfigProvider
import org.koin.core.scope.Scope
import player.media.MediaSessionControls
import app.player7.PlayerSharedViewModel

/**
 * Supplies MediaSessionControls as MediaSessionCompat.Callback, backed by the shared player view model.
 * The parameters argument is ignored.
 */
internal object MediaSessionFactoryDef : (Scope, ParametersHolder) -> MediaSessionCompat.Callback {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaSessionCompat.Callback {
        return MediaSessionControls(
            scope.get<PlayerSharedViewModel>(),
            scope.get<ConfigProvider>()
        )
    }
}
