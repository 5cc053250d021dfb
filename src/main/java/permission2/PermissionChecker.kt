/*
 * Declares a suspending check of one permission id on a channel that returns a wrapped boolean.
 */
package permission2

import com.sydarix.qub.common.CommonResult

interface PermissionChecker {
    suspend fun checkPermission(
        channel: String,
        permissionId: String,
    ): CommonResult<Boolean>
}
