package app.user

import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.user.UserRegionEnum
import region.UserRegionSaver
import region.UserRegionUpdater

class UpdateAndSaveUserRegionUseCase(
    private val userPreferencesProvider: UserRegionSaver,
    private val authenticationService: SessionApi,
) : UserRegionUpdater {

    override suspend fun updateRegion(
        userRegionEnum: UserRegionEnum,
    ): CommonResult<UserRegionEnum> {
        val uuid = authenticationService.getSession()?.uuid
        // A guest succeeds without calling the preferences provider; otherwise the region is
        // saved under the session uuid, or an error results when there is none.
        val result: CommonResult<UserRegionEnum> = when {
            authenticationService.isGuest() -> {
                CommonResult.success(userRegionEnum)
            }

            uuid != null -> {
                userPreferencesProvider
                    .updateUserRegion(uuid, userRegionEnum)
            }

            else -> CommonResult.error()
        }

        // Sync region to session
        syncRegion(result, authenticationService, userRegionEnum)

        return result
    }
}
