/*
 * A suspending fetch of a single page, chosen by the family, device and page type enums together,
 * with the PageDto returned inside CommonResult.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

interface PageApi {

    suspend fun fetchPage(
        familyTypeEnum: FamilyTypeEnum,
        deviceTypeEnum: DeviceTypeEnum,
        pageTypeEnum: PageTypeEnum,
    ): CommonResult<PageDto>
}
