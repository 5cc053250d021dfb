/*
 * Fetches a user's account profiles and returns the result unchanged in every case. When saving is
 * requested and the fetch succeeded, it first stores the id, name and image path of the first
 * MAIN-type profile in the preference store.
 */
package app.user

import app.prefs.PreferenceStore
import app.profile.AccountProfile
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.user.AccountProfileTypeEnum
import user.provider.UserListApi

class AccountProfilesLoader(
    private val profileDetailProvider: UserListApi,
    private val propertiesService: PreferenceStore,
) : AccountProfilesFetcher {

    private fun saveAccountProfile(accountProfile: AccountProfile) {
        propertiesService.putString2("ACCOUNT_PROFILE_ID", accountProfile.id)
        propertiesService.putString2(
            "ACCOUNT_PROFILE_NAME",
            accountProfile.name
        )
        propertiesService.putString2(
            "ACCOUNT_PROFILE_IMAGE_PATH",
            accountProfile.imagePath
        )
    }


    override suspend fun execute(
        userId: String,
        saveMainProfile: Boolean,
    ): CommonResult<List<AccountProfile>> {
        return profileDetailProvider.fetchUserList(userId)
            .also { commonResult ->
                if (commonResult.status != Status.SUCCESS || !saveMainProfile) {
                    return commonResult
                }

                // If the data is null or holds no MAIN profile, nothing is written.
                commonResult.data
                    ?.find { it.type == AccountProfileTypeEnum.MAIN }
                    ?.also { mainProfile ->
                        saveAccountProfile(mainProfile)
                    }
                return commonResult
            }
    }
}
