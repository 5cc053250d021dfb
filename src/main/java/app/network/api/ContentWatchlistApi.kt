/*
 * A suspending watchlist check for one ContentDto, returning a Boolean inside CommonResult.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentWatchlistApi {

    suspend fun checkContentWatchlist(contentDto: ContentDto): CommonResult<Boolean>
}
