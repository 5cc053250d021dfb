/*
 * Forwards both use case calls to the repository and adds no logic of its own.
 */
package app.progression.impl

import app.progression.ProgressionRepository
import app.progression.ProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.ProgressionDto

/**
 * [ProgressionUseCase] on top of the [ProgressionRepository]; results pass through unchanged.
 */
class DefaultProgressionUseCase(private val repository: ProgressionRepository) : ProgressionUseCase {

    /**
     * Rebuilding CommonResult from status, data and exception turns the repository's nullable
     * ProgressionDto? type into the use case's ProgressionDto type; a null payload is carried over
     * unchanged.
     */
    override suspend fun getProgression(contentId: String): CommonResult<ProgressionDto> =
        repository.getProgression(contentId).let { CommonResult(it.status, it.data, it.exception) }

    override suspend fun getProgressions(contentIds: List<String>): CommonResult<List<ProgressionDto>> =
        repository.getProgressionByIds(contentIds)
}
