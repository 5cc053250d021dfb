/*
 * Declares the progression lookups as suspend calls returning CommonResult: one content's
 * progression, the progressions of a list of content ids, and the current entity the user is on
 * under a parent.
 */
package app.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.qub.common.progression.dto.ProgressionDto

/**
 * DTO form of the [ProgressionService] lookups; a missing payload is a success with null data.
 */
interface ProgressionRepository {
    suspend fun getProgression(contentId: String): CommonResult<ProgressionDto?>
    suspend fun getProgressionByIds(contentIds: List<String>): CommonResult<List<ProgressionDto>>
    suspend fun getContentForUserProgressionByParentId(parentId: String): CommonResult<CurrentEntityDto?>
}
