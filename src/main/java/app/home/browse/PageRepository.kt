/*
 * Declares page fetching selected by family, device and page type plus sign-in status.
 */
package app.home.browse

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

interface PageRepository {
    /**
     * The returned result is itself nullable, so callers must handle both a null return and the
     * result value.
     */
    suspend fun fetchPage(
            familyTypeEnum: FamilyTypeEnum,
            deviceTypeEnum: DeviceTypeEnum,
            pageTypeEnum: PageTypeEnum,
            isAuthenticatedUser: Boolean) : CommonResult<PageDto>?
}
