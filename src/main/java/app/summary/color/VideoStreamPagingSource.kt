/*
 * Paging source for video streams. It fetches a single stream by slug through the content API and
 * wraps it in the result type the shared BasePagingSource expects, with the stream's next field as
 * the key for the following page. Content lists get a fixed background color.
 */
package app.summary.color

import com.netcosports.andjdm.R
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import app.network.api.ContentListApi
import app.content.mapper.MultiContentStateMapper
import multicontent.BasePagingSource
import app.paging.SlugPagingSourceResult

class VideoStreamPagingSource(
    private val getEntityDetailsWithProgressionUseCase: ContentListApi,
    multiContentStateMapper: MultiContentStateMapper,
) :
    BasePagingSource(
        getEntityDetailsWithProgressionUseCase = getEntityDetailsWithProgressionUseCase,
        multiContentStateMapper = multiContentStateMapper,
    ) {

    override suspend fun getFirstResult(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<VideoStreamDto> {
        val videoStream = getEntityDetailsWithProgressionUseCase.fetchContent<VideoStreamDto>(slug)

        // A null response becomes an ERROR result with no data, no exception and no next key, so
        // callers never receive null here.
        return SlugPagingSourceResult(
            CommonResult(
            status = videoStream?.status ?: Status.ERROR,
            data = videoStream?.data,
            exception = videoStream?.exception
        ), videoStream?.data?.next)
    }

    override suspend fun getContentListUI(contentListDto: ContentListDto): ContentListUI =
        ContentListUI(contentListDto, backgroundColor = R.color.video_orchestrated_content)
}
