/*
 * Holds one account profile, where the image path and selection flag are mutable and the other
 * fields are fixed.
 */
package app.profile

import com.sydarix.qub.common.user.AccountProfileTypeEnum

data class AccountProfile(
    val id: String = "",
    val name: String = "",
    var imagePath: String = "",
    val type: AccountProfileTypeEnum = AccountProfileTypeEnum.BASIC,
    var isSelected: Boolean = false
)
