/*
 * Declares a suspending save of a region for a given user id that returns the region in a result
 * wrapper.
 */
package region

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum

interface UserRegionSaver {
    suspend fun updateUserRegion(
        userId: String,
        userRegionEnum: UserRegionEnum,
    ): CommonResult<UserRegionEnum>
}
