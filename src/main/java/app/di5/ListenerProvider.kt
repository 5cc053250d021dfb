/*
 * Koin definition that provides Task2 as a LogoutTask built from the player session and a list of
 * session APIs.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListenerProvider : (Scope, ParametersHolder) -> app.task.Task2 {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.task.Task2 {
        return app.session2.LogoutTask(
            listOf(
                scope.get<app.session.SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")),
            ),
            scope.get<app.player2.PlayerSession>(),
        )
    }
}
