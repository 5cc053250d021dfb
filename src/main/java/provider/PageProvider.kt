/*
 * Asks the service for a family's home page for one device and page type, and maps the body to a
 * PageDto. A successful response with no body gives a success with null data.
 */
package provider

import app.home.browse.PageRepository
import app.mapping.toPageDto
import app.pfu.PfuApiService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum

/**
 * The home page of a content family (GET v1/home with device and page type), mapped to a
 * [PageDto]. Failures come back as error results.
 */
class PageProvider(private val qubService: PfuApiService) : PageRepository {

    override suspend fun fetchPage(
        familyTypeEnum: FamilyTypeEnum,
        deviceTypeEnum: DeviceTypeEnum,
        pageTypeEnum: PageTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto>? {
        return try {
            val response = qubService.getHomePage(
                familyType = familyTypeEnum.value,
                deviceType = deviceTypeEnum.value,
                pageType = pageTypeEnum.value,
                isAuthenticatedUser = isAuthenticatedUser,
            )
            if (response.isSuccessful) {
                CommonResult.success(response.body()?.toPageDto())
            } else {
                // A non-successful response becomes an error holding the HTTP status message.
                CommonResult.error(Exception(response.message()))
            }
        } catch (e: Exception) {
            // Exceptions from the call or from the mapping come back as error results instead of
            // being thrown.
            CommonResult.error(e)
        }
    }
}
