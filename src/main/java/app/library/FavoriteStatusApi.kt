/*
 * Declares favorite-status operations on ContentDto items: a batch query that maps each item to a
 * flag, and mark and unmark calls that accept a nullable item and report a Boolean result.
 */
package app.library

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface FavoriteStatusApi {

    suspend fun getFavoriteStatuses(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>>

    suspend fun markAsFavorite(contentDto: ContentDto?): CommonResult<Boolean>

    suspend fun unmarkAsFavorite(contentDto: ContentDto?): CommonResult<Boolean>


}
