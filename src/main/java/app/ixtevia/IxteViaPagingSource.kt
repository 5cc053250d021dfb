/*
 * Both fetch overrides answer any slug, offset or count with CommonResult.of(null) and a null
 * second field, so these two methods leave the API and mapper handed to BasePagingSource unused.
 */
package app.ixtevia

import app.network.api.ContentListApi
import app.content.mapper.MultiContentStateMapper
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import markers.ContentScreenMarker
import multicontent.BasePagingSource

/**
 * The class is open so it can be subclassed, and BaseIxteViaViewModel initializes it in refresh
 * with its state holders and the slug.
 */
@ContentScreenMarker
open class IxteViaPagingSource(
    getEntityDetailsWithProgressionUseCase: ContentListApi,
    multiContentStateMapper: MultiContentStateMapper
) : BasePagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    // Yields an empty result without requesting anything
    override suspend fun getEntityDetails(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        return SlugPagingSourceResult(CommonResult.of(null), null)
    }

    // Yields an empty result without requesting anything
    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<VideoParentDto> {
        return SlugPagingSourceResult(CommonResult.of(null), null)
    }
}
