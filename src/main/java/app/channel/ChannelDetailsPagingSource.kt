/*
 * Loads a channel's details as the first and only fetched page of a slug-keyed paging source.
 * getFirstResult asks the content list API for the channel by slug and repackages the reply as a
 * SlugPagingSourceResult, whose next slug is taken from the returned DTO's next field.
 */
package app.channel

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import markers.ContentScreenMarker
import multicontent.BasePagingSource

@ContentScreenMarker
class ChannelDetailsPagingSource(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    multiContentStateMapper: MultiContentStateMapper,
) : BasePagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<ChannelDetailsDto> {
        // Offset and count are not used; the whole channel is requested by slug alone.
        val result = getEntityDetailsWithProgressionUseCase.fetchContent<ChannelDetailsDto>(slug)
        // A null reply becomes a result with ERROR status, null data and exception, and a null
        // next slug.
        return SlugPagingSourceResult(
            commonResult = CommonResult(
                status = result?.status ?: Status.ERROR,
                data = result?.data,
                exception = result?.exception,
            ),
            slug = result?.data?.next,
        )
    }
}
