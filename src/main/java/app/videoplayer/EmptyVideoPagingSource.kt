/*
 * Paging source that never loads anything: each request, whatever its slug, offset or count,
 * yields a successful result with no data and no slug.
 */
package app.videoplayer

import app.content.mapper.MultiContentStateMapper
import app.network.api.ContentListApi
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.VideoDto
import multicontent.BasePagingSource

class EmptyVideoPagingSource(
	getEntityDetailsWithProgressionUseCase: ContentListApi,
	multiContentStateMapper: MultiContentStateMapper,
) : BasePagingSource(
	getEntityDetailsWithProgressionUseCase = getEntityDetailsWithProgressionUseCase,
	multiContentStateMapper = multiContentStateMapper,
) {
	/**
	 * Makes no use of the list API given to the parent, and ignores its arguments.
	 */
	override suspend fun getEntityDetails(
		slug: String,
		offset: Int?,
		count: Int?,
	): SlugPagingSourceResult<VideoDto> =
		SlugPagingSourceResult(
			commonResult = CommonResult.success(null),
			slug = null
		)
}
