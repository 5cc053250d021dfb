/*
 * Exposes progression data through the ProgressionRepository interface by delegating each request
 * to ProgressionService and converting the returned data with the mapper extension functions. Each
 * public override moves the work onto Dispatchers.IO, calls one private helper, and turns any
 * Exception thrown by the service or the mapping into CommonResult.error. The helpers read only
 * the response's data field. Missing data is reported as success, carrying null or an empty list,
 * never as an error.
 */
package app.provider

import app.mapper.toCurrentEntityDto
import app.mapper.toProgressionDto
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.progression.ProgressionRepository
import app.progression.ProgressionService

class ProgressionProvider(
    private val progressionService: ProgressionService
) : ProgressionRepository {

    private suspend fun getCurrentContentById(parentId: String): CommonResult<CurrentEntityDto?> {
        return progressionService.getContentForUserProgressionByParentId(parentId).let { response ->
            val responseBody = response.data
            // A null body still yields success(null), so callers must read null as "no current
            // content" rather than as a failure.
            CommonResult.success(responseBody?.toCurrentEntityDto())
        }
    }

    private suspend fun getProgressionByIdsResult(
        contentIds: List<String>
    ): CommonResult<List<ProgressionDto>> {
        val response = progressionService.getProgressionByIds(contentIds).data
        // Null data collapses to an empty list, so ids ["a","b"] with no data give
        // success(emptyList()), which looks the same as finding no matches.
        return CommonResult.success(response?.map { it.toProgressionDto() } ?: emptyList())
    }

    private suspend fun getProgressionResult(
        contentId: String
    ): CommonResult<ProgressionDto?> {
        return progressionService.getProgression(contentId).let { response ->
            val responseBody = response.data
            CommonResult.success(responseBody?.toProgressionDto())
        }
    }

    override suspend fun getProgression(contentId: String): CommonResult<ProgressionDto?> =
        withContext(Dispatchers.IO) {
            // The catch covers both the service call and the DTO mapping inside the helper.
            try {
                getProgressionResult(contentId)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }

    override suspend fun getProgressionByIds(contentIds: List<String>): CommonResult<List<ProgressionDto>> {
        return withContext(Dispatchers.IO) {
            // The same IO-plus-catch wrapper as getProgression, so a failure in the list mapping
            // becomes a single error result for the whole batch.
            try {
                getProgressionByIdsResult(contentIds)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }
    }

    override suspend fun getContentForUserProgressionByParentId(parentId: String): CommonResult<CurrentEntityDto?> {
        return withContext(Dispatchers.IO) {
            // Parent lookups follow the same pattern: exceptions become CommonResult.error, and an
            // absent body becomes success(null).
            try {
                getCurrentContentById(parentId)
            } catch (e: Exception) {
                CommonResult.error(e)
            }
        }
    }
}
