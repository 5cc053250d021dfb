/*
 * Declares suspending lookups that return progression as ProgressionDto for one content id or a
 * list of ids, wrapped in CommonResult.
 */
package app.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.ProgressionDto

interface ProgressionUseCase {

    suspend fun getProgression(contentId: String): CommonResult<ProgressionDto>
    suspend fun getProgressions(contentIds : List<String>) : CommonResult<List<ProgressionDto>>
}
