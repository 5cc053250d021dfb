/*
 * Two suspending fetches of content by slug, one plain and one with recommendations, that share
 * the same paging and regionalization options.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentListApi {

    /**
     * limit and offset default to null and regionalization to off; the caller picks T, and the
     * result may be null.
     */
    suspend fun <T : ContentDto> fetchContent(
        slug: String,
        limit: Int? = null,
        offset: Int? = null,
        hasToBeRegionalized: Boolean = false,
    ): CommonResult<T>?

    suspend fun <T : ContentDto> fetchContentWithRecommendations(
        slug: String,
        limit: Int? = null,
        offset: Int? = null,
        hasToBeRegionalized: Boolean = false,
    ): CommonResult<T>?
}
