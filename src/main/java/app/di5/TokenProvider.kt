/*
 * Koin definition that provides PermissionGroupChecker as a PermissionChecker from the permission
 * package, built only from the session API under its named qualifier.
 */
package app.di5

import permission.PermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object TokenProvider : (Scope, ParametersHolder) -> app.permission2.PermissionGroupChecker {

    override fun invoke(scope: Scope, definition: ParametersHolder): app.permission2.PermissionGroupChecker {
        return PermissionChecker(
            scope.get<app.session.SessionApi>(named("QUB_CONNECT_AUTH_SERVICE")),
        )
    }
}
