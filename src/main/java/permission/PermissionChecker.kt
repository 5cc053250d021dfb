/*
 * Grants access when the session reports a subscription in any of the requested permission groups;
 * a null list always denies.
 */
package permission

import app.permission2.PermissionGroupChecker
import app.session.SessionApi

class PermissionChecker(private val authenticationService: SessionApi) : PermissionGroupChecker {

    override fun checkPermissionGroups(requestedPermissionGroups: List<String>?): Boolean {
        return requestedPermissionGroups?.let { permissionGroups ->
            authenticationService.hasAnySubscription(permissionGroups)
        } ?: false
    }
}
