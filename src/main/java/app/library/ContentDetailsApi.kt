/*
 * Declares a generic details lookup in which the caller chooses the ContentDto subtype T. Every
 * filter defaults to null except the required isAuthenticatedUser flag, and the result itself may
 * be null.
 */
package app.library

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

interface ContentDetailsApi {
    /**
     * Get details for an entity.
     */
    suspend fun <T : ContentDto> getEntityDetails(
        pagination: Boolean? = null,
        id: String? = null,
        slug: String? = null,
        offset: Int? = null,
        count: Int? = null,
        schema: String? = null,
        isAuthenticatedUser: Boolean
    ): CommonResult<T>?
}
