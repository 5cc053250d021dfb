/*
 * Declares the contract for loading a feed, selected by sign-in status and family type.
 */
package app.home.browse

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface FeedRepository {
    suspend fun fetchFeed(isAuthenticatedUser: Boolean, familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto>
}
