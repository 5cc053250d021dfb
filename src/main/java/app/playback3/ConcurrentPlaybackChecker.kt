/*
 * Adapts an app.permission checker to the permission2 interface by passing channel and permission
 * id straight through and returning its result unchanged.
 */
package app.playback3

import permission2.PermissionChecker
import com.sydarix.qub.common.CommonResult

class ConcurrentPlaybackChecker(private val concurrentPlaybackProvider: app.permission.PermissionChecker) :
    PermissionChecker {

    override suspend fun checkPermission(
        channel: String,
        permissionId: String
    ): CommonResult<Boolean> = concurrentPlaybackProvider.checkPermission(channel, permissionId)
}
