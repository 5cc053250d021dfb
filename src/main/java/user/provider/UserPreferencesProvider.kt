/*
 * Sends a user's region change through RegionApi on the IO dispatcher and wraps the outcome in a
 * CommonResult. A successful response yields the region decoded from the returned code. A null or
 * unsuccessful response, or any thrown Exception, becomes a failure.
 */
package user.provider

import app.profile.convert
import app.user.api.RegionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import region.UserRegionSaver
import region.fromRegionCode

internal class UserPreferencesProvider(
    private val userPreferencesService: RegionApi
) : UserRegionSaver {

    private suspend fun updateUserRegionResult(
        userId: String,
        userRegionEnum: UserRegionEnum
    ): CommonResult<UserRegionEnum> =
        userPreferencesService.updateRegion(userId, userRegionEnum.convert()).let { rsp ->
            if (rsp != null && rsp.isSuccessful) {
                // A null body passes a null code to fromRegionCode.
                CommonResult.success(rsp.body()?.regionCode.fromRegionCode())
            } else {
                // When rsp is null, the Exception is built with a null message.
                CommonResult.failure(Exception(rsp?.message()))
            }
        }

    override suspend fun updateUserRegion(
        uuid: String,
        userRegionEnum: UserRegionEnum
    ): CommonResult<UserRegionEnum> = withContext(Dispatchers.IO) {
        try {
            updateUserRegionResult(uuid, userRegionEnum)
        } catch (e: Exception) {
            CommonResult.failure(e)
        }
    }
}
