package app.di

import android.support.v4.media.session.MediaSessionCompat
import app.config.ConfigProvider
import n10.Scope
import player.media.MediaSessionCallback
import app.player7.PlayerSharedViewModel

/**
 * Supplies MediaSessionCallback as MediaSessionCompat.a_2, backed by the shared player view model.
 * The parameters argument is ignored.
 */
private object MediaSessionFactoryDef : (Scope, k10.a_2) -> MediaSessionCompat.a_2 {
    override fun invoke(scope: Scope, parameters: k10.a_2): MediaSessionCompat.a_2 {
        return MediaSessionCallback(
            scope.get<PlayerSharedViewModel>(),
            scope.get<ConfigProvider>()
        )
    }
}
