/*
 * Implements FamilyPageRepository by asking PfuApiService for search suggestions with the family
 * type's value and the authentication flag, and mapping a successful body with toPageDto. It runs
 * on the caller's dispatcher, and a missing body yields success carrying null data. Failed or null
 * responses and thrown exceptions become CommonResult errors.
 */
package provider

import app.mapping.toPageDto
import app.pfu.PfuApiService
import app.typology.FamilyPageRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class SearchSuggestionsProvider(private val qubService: PfuApiService) : FamilyPageRepository {

    private suspend fun fetchSearchSuggestionsResult(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto> {
        val response = qubService.getSearchSuggestions(familyTypeEnum.value, isAuthenticatedUser)

        if (response?.isSuccessful == true) {
            val data = response.body()?.toPageDto()
            return CommonResult.success(data)
        } else {
            return CommonResult.error(Exception(response?.message()))
        }
    }

    override suspend fun fetchFamilyPage(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean,
    ): CommonResult<PageDto> {
        return try {
            fetchSearchSuggestionsResult(familyTypeEnum, isAuthenticatedUser)
        } catch (e: Exception) {
            CommonResult.error(e)
        }
    }
}
