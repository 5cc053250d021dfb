/*
 * Fetches the account profiles of a user from AccountProfileApi off the main thread and turns the
 * response into a CommonResult.
 */
package user.provider

import app.user.api.AccountProfileApi
import com.sydarix.qub.common.CommonResult
import app.profile.AccountProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [UserListApi] on the profile service: the account profiles of a user, wrapped in a CommonResult
 * like the other providers of this package.
 */
internal class AccountProfilesProvider(
    private val accountProfileService: AccountProfileApi,
) : UserListApi {

    override suspend fun fetchUserList(userId: String): CommonResult<List<AccountProfile>> =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher; thrown exceptions come back as a failure.
            try {
                // A null or unsuccessful response becomes a failure carrying the response message,
                // which is null when the response itself is null. A successful response with no
                // body gives an empty list.
                accountProfileService.listAccountProfiles(userId).let { rsp ->
                    if (rsp != null && rsp.isSuccessful) {
                        CommonResult.success(rsp.body().orEmpty())
                    } else {
                        CommonResult.failure(Exception(rsp?.message()))
                    }
                }
            } catch (e: Exception) {
                CommonResult.failure(e)
            }
        }
}
