/*
 * Fetches one content entity from ContentEntityApi by slug or id and returns it as a CommonResult
 * typed to a ContentDto subtype. getEntityDetails picks the lookup key. The slug and id helpers
 * each pass that key with the other set to null into getEntityDetailsResponse, which makes the
 * request and maps the body with toContentDto. Each layer catches Exception, logs it through
 * Logger and returns a failure, so these errors reach callers as failure results.
 */
package app.content.provider

import app.library.ContentDetailsApi
import app.logging.Logger
import app.mapping2.toContentDto
import com.sydarix.qub.cds.android.service.SchemaEnum
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto
import remote.api.ContentEntityApi

class CdsEntityDetailProvider(
    private val qubContentDeliveryService: ContentEntityApi,
    private val loggerService: Logger
) : ContentDetailsApi {

    /**
     * Slug takes priority: with slug "a" and id "1", only the slug lookup runs. The pagination,
     * offset and count parameters are never read.
     */
    override suspend fun <T : ContentDto> getEntityDetails(
        pagination: Boolean?,
        id: String?,
        slug: String?,
        offset: Int?,
        count: Int?,
        schema: String?,
        isAuthenticatedUser: Boolean
    ): CommonResult<T> {
        try {
            if (!slug.isNullOrEmpty()) {
                return getEntityDetailsBySlug(slug, isAuthenticatedUser, schema)
            } else if (!id.isNullOrEmpty()) {
                return getEntityDetailsById(id, isAuthenticatedUser, schema)
            } else {
                // at least one of slug and id must not be null or empty
                return CommonResult.failure(Exception("At least one of SLUG and Id must not be null or empty"))
            }
        } catch (exception: Exception) {
            // The helpers already catch and log their own exceptions, so this handler only sees
            // exceptions raised outside them.
            loggerService.logThrowable(exception)
            return CommonResult.failure(exception)
        }
    }

    private suspend fun <T : ContentDto> getEntityDetailsBySlug(
        slug: String,
        isAuthenticatedUser: Boolean,
        schema: String?
    ): CommonResult<T> {
        return try {
            getEntityDetailsResponse(
                isAuthenticatedUser = isAuthenticatedUser,
                slug = slug,
                id = null,
                schema = schema
            )

        } catch (exception: Exception) {
            loggerService.logThrowable(exception)
            return CommonResult.failure(exception)
        }
    }

    private suspend fun <T : ContentDto> getEntityDetailsById(
        id: String,
        isAuthenticatedUser: Boolean,
        schema: String?
    ): CommonResult<T> {
        return try {
            getEntityDetailsResponse(
                isAuthenticatedUser = isAuthenticatedUser,
                slug = null,
                id = id,
                schema = schema
            )

        } catch (exception: Exception) {
            loggerService.logThrowable(exception)
            return CommonResult.failure(exception)
        }
    }

    private suspend fun <T : ContentDto> getEntityDetailsResponse(
        isAuthenticatedUser: Boolean,
        slug: String?,
        id: String?,
        schema: String?
    ): CommonResult<T> {
        // A null schema falls back to SchemaEnum.PRESENTATION.value. The isAuthenticatedUser flag
        // is passed through unchanged.
        val response = qubContentDeliveryService.fetchEntity(
            slug,
            id,
            schema ?: SchemaEnum.PRESENTATION.value,
            isAuthenticatedUser
        )

        // A null response or a non-success status gives a failure. Its message is
        // response.message(), or null when there is no response at all.
        return if (response != null && response.isSuccessful) {
            val entityGetResponse = response.body()
            // An empty body still yields success, but with a null value.
            CommonResult.success(entityGetResponse?.toContentDto() as? T)
        } else {
            CommonResult.failure(Exception(response?.message()))
        }
    }

    companion object
}
