/*
 * Declares a suspending call that returns one user's AccountProfile list as a CommonResult.
 */
package user.provider

import app.profile.AccountProfile
import com.sydarix.qub.common.CommonResult

interface UserListApi {
    suspend fun fetchUserList(userId: String): CommonResult<List<AccountProfile>>
}
