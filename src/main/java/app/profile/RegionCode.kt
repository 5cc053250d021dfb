/*
 * Maps a user region enum to the API region code model.
 */
package app.profile

import com.sydarix.qub.api.user.model.RegionCode
import com.sydarix.qub.common.user.UserRegionEnum

fun UserRegionEnum.convert(): RegionCode = RegionCode(this.regionCode)
