/*
 * Serves whole pages through the paging base class. bindLiveData must run first: it hands the
 * LiveData holders and optional transformer to the base initialize, then stores the family, page
 * and device types. getEntityDetails ignores its slug, offset and count, asks the subclass's
 * requestPage for the page with the stored types, and rewraps the result.
 */
package multicontent

import androidx.lifecycle.MutableLiveData
import app.content.mapper.MultiContentStateMapper
import app.multicontent.state.ContentListState
import app.network.api.ContentListApi
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import markers.ContentScreenMarker

//for pages
@ContentScreenMarker
abstract class PageContentViewModel(
    getEntityDetailsWithProgressionUseCase: ContentListApi,
    multiContentStateMapper: MultiContentStateMapper
) : BasePagingSource(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    /**
     * These are lateinit, so calling getEntityDetails before bindLiveData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var familyType: FamilyTypeEnum
    private lateinit var pageType: PageTypeEnum
    private lateinit var deviceType: DeviceTypeEnum

    fun bindLiveData(
        contentDtoLiveData: MutableLiveData<ContentDto>,
        contentResponseLiveData: MutableLiveData<List<ContentListState>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        contentListApi: ContentListTransformer? = null,
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum = PageTypeEnum.HOMEPAGE,
        deviceType: DeviceTypeEnum = DeviceTypeEnum.MOBILE
    ) {
        super.initialize(
            contentDtoLiveData,
            contentResponseLiveData,
            isEmptyLiveData,
            contentListApi,
            null
        )
        this.familyType = familyType
        this.pageType = pageType
        this.deviceType = deviceType
    }


    /**
     * Paging source specific implementation.
     * Loads the page for the family, page and device types given to [bindLiveData].
     */
    override suspend fun getEntityDetails(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<ContentDto> {
        // Every call sends the same request whatever the slug or offset, because only the types
        // stored by bindLiveData are passed on.
        val result = requestPage(familyType, pageType, deviceType)
        // The whole page comes in one load, so there is no next key.
        return SlugPagingSourceResult(
            CommonResult(
                status = result.status,
                data = result.data,
                exception = result.exception
            ),
            null
        )
    }

    /**
     * Subclasses supply the actual page request. Its status, data and exception are copied
     * unchanged into the paging result.
     */
    abstract suspend fun requestPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        deviceType: DeviceTypeEnum
    ): CommonResult<PageDto>
}
