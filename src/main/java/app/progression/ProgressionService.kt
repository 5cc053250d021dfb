/*
 * Declares suspending progression calls: read one or several progressions by id, read a parent's
 * current entity for the user, and send a progression. Each call reports through CommonResult.
 */
package app.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody

interface ProgressionService {

    suspend fun getProgression(contentId: String): CommonResult<ProgressionBody>
    suspend fun getProgressionByIds(contentIds: List<String>): CommonResult<List<ProgressionBody>>
    suspend fun getContentForUserProgressionByParentId(parentId: String): CommonResult<CurrentEntityBody>
    suspend fun sendProgression(
        progression : ProgressionBody
    ): CommonResult<Boolean>
}
