/*
 * Koin definition that provides Job as an AccountLogoutTask built from a one-entry list of the
 * qualified session API, the player session, the preference store and the playlist player.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListenerSetProvider : (Scope, ParametersHolder) -> app.task.Job {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.task.Job {
        // Unlike ListenerProvider's LogoutTask, this task also receives the preferences and the
        // playlist player.
        return app.session2.AccountLogoutTask(
            listOf(
                scope.get<app.session.SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")),
            ),
            scope.get<app.player2.PlayerSession>(),
            scope.get<app.prefs.PreferenceStore>(),
            scope.get<app.player2.PlaylistPlayer>(),
        )
    }
}
