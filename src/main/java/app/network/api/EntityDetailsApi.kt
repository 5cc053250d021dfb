/*
 * A suspending fetch of entity details from EntityDetailsParams; the result may be null, and T
 * itself may be a nullable type.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.media.dto.library.ContentDto

interface EntityDetailsApi {

    suspend fun <T : ContentDto?> fetchEntityDetails(
        params: EntityDetailsParams,
    ): CommonResult<T>?
}
