/*
 * A suspending fetch of the current entity under a given parent id.
 */
package app.network.api

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

interface ProgressionApi {

    suspend fun fetchCurrentEntity(
        parentId: String,
    ): CommonResult<CurrentEntityDto>
}
