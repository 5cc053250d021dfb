/*
 * Contract for loading a user's account profiles, optionally saving the main one.
 */
package app.user

import app.profile.AccountProfile
import com.sydarix.qub.common.CommonResult

interface AccountProfilesFetcher {
    suspend fun execute(userId: String, saveMainProfile: Boolean): CommonResult<List<AccountProfile>>
}
