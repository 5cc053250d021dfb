/*
 * Contract for checking a possibly null list of permission group names, yielding a Boolean.
 */
package app.permission2

interface PermissionGroupChecker {
    fun checkPermissionGroups(requestedPermissionGroups: List<String>?): Boolean
}
