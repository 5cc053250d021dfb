/*
 * Declares a generic details lookup whose filters come bundled in EntityDetailsParams and whose
 * result type is non-null.
 */
package app.library

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

interface EntityDetailsApi {
    suspend fun <T : ContentDto> getEntityDetails(
        params: EntityDetailsParams
    ): CommonResult<T>
}
