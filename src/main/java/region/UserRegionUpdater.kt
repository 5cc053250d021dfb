/*
 * Declares a suspending region update, taking no user id, that returns the resulting region
 * wrapped in a result.
 */
package region

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

interface UserRegionUpdater {
    suspend fun updateRegion(userRegionEnum: UserRegionEnum): CommonResult<UserRegionEnum>
}
