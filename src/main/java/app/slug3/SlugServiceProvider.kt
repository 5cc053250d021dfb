/*
 * Calls the slug endpoint and turns each outcome into a CommonResult, so resolve returns rather
 * than throwing for any Exception.
 */
package app.slug3

import api.ApiService
import app.slug.SlugAppSchemeResolver
import app.slug2.toDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.SlugAppSchemeSupportedDto

/**
 * Resolves a URL through the slug service; failures come back as error results.
 */
class SlugServiceProvider(private val apiService: ApiService) : SlugAppSchemeResolver {

    override suspend fun resolve(url: String): CommonResult<SlugAppSchemeSupportedDto> {
        return try {
            val response = apiService.getSlugAppSchemeSupported(url)
            if (response.isSuccessful) {
                // A successful response without a body gives a success with null data.
                CommonResult.success(response.body()?.toDto())
            } else {
                CommonResult.error(Exception(response.message()))
            }
        } catch (e: Exception) {
            // Network failures and failures in toDto both end here.
            CommonResult.error(e)
        }
    }
}
