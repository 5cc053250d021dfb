/*
 * Answers the current entity under a parent from the repository's progression result.
 */
package progression

import app.network.api.ProgressionApi
import app.progression.ProgressionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

/**
 * [ProgressionApi] on top of the [ProgressionRepository]: the entity the user is currently at
 * under a parent.
 */
class CurrentEntityRepository(private val repository: ProgressionRepository) : ProgressionApi {

    override suspend fun fetchCurrentEntity(parentId: String): CommonResult<CurrentEntityDto> =
        repository.getContentForUserProgressionByParentId(parentId)
            .let { CommonResult(it.status, it.data, it.exception) }
}
