/*
 * Suspending check of a permission on a channel, giving a wrapped boolean.
 */
package app.permission

import com.sydarix.qub.common.CommonResult

interface PermissionChecker {
    suspend fun checkPermission(channel: String, permissionId: String): CommonResult<Boolean>
}
