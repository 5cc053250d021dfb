/*
 * Passes the params to the library EntityDetailsApi and returns its answer typed as the caller's
 * CommonResult.
 */
package app.entitydetails

import app.network.api.EntityDetailsApi
import app.session.SessionApi
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * The entity details use case: asks the mobile content API (`app.library.EntityDetailsApi`) for
 * the entity the params name.
 */
class EntityDetailsRepository(
    private val entityDetailsApi: app.library.EntityDetailsApi,
    private val sessionApi: SessionApi,
) : EntityDetailsApi {

    /**
     * The result is fetched as ContentDto and cast with no runtime check, so the caller's T must
     * match the class of the returned content.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : ContentDto?> fetchEntityDetails(params: EntityDetailsParams): CommonResult<T>? =
        entityDetailsApi.getEntityDetails<ContentDto>(params) as CommonResult<T>
}
