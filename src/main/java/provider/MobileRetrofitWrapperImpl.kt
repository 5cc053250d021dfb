/*
 * Asks the service for one page of library references and maps the body to content DTOs. A
 * successful response with no body gives an empty list, and any other failure becomes an error
 * result.
 */
package provider

import app.mapping.toContentDtoList
import app.pfu.PfuApiService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum
import content3.ContentRemoteSource

/**
 * The user's library (GET v1/library): one page of contents of the given owner and media types,
 * mapped to content DTOs. ALL sends no owner filter; a null or empty type list sends no type
 * filter.
 */
class MobileRetrofitWrapperImpl(private val qubService: PfuApiService) : ContentRemoteSource {

    override suspend fun fetchContents(
        owner: ContentOwnerEnum,
        mediaTypeEnums: List<MediaTypeEnum>?,
        limit: Int,
        offset: Int,
    ): CommonResult<List<ContentDto>> {
        return try {
            val response = qubService.getLibraryReferences(
                target = if (owner == ContentOwnerEnum.ALL) null else owner.value,
                mediaTypes = mediaTypeEnums?.map { it.value } ?: emptyList(),
                limit = limit,
                offset = offset,
            )
            if (response.isSuccessful) {
                CommonResult.success(response.body()?.toContentDtoList() ?: emptyList())
            } else {
                CommonResult.error(Exception(response.message()))
            }
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
