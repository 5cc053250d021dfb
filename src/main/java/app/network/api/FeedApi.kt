/*
 * A suspending fetch of the feed for one family type, wrapped in CommonResult.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface FeedApi {

    suspend fun fetchFeed(familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto>
}
