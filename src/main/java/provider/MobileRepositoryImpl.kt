/*
 * Fetches an entity by slug with the caller's limit, offset and embargo flag, and maps the body to
 * a content DTO. Progress is not requested and the call is made as an anonymous user. A
 * non-successful response or an exception gives a failure result.
 */
package provider

import app.library.EntityDetailsApi
import app.logging.Logger
import app.mapping.toContentDto
import app.pfu.PfuApiService
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Entity details from the mobile content API (GET v1/entities by slug), mapped to the content
 * DTO of the entity's typology. Failures are logged and come back as error results.
 */
class MobileRepositoryImpl(
    private val qubService: PfuApiService,
    private val loggerService: Logger,
) : EntityDetailsApi {

    /**
     * T is erased at run time, so the cast below is checked only against ContentDto and needs this
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : ContentDto> getEntityDetails(params: EntityDetailsParams): CommonResult<T> {
        return try {
            val response = qubService.getEntity(
                id = null,
                slug = params.slug,
                addProgress = false,
                limit = params.limit,
                offset = params.offset,
                mode = null,
                bypassEmbargo = params.bypassEmbargo.toString(),
                isAuthenticatedUser = false,
            )
            if (response.isSuccessful) {
                CommonResult.success(response.body()?.toContentDto() as? T)
            } else {
                // Non-successful responses give a failure with the HTTP message and are not
                // logged; only exceptions are.
                CommonResult.failure(Exception(response.message()))
            }
        } catch (exception: Exception) {
            loggerService.logThrowable(exception)
            CommonResult.failure(exception)
        }
    }
}
