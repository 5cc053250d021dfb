package video.parent

import com.sydarix.qub.common.media.dto.VideoParentDto
import kotlinx.coroutines.flow.StateFlow

/**
 * <p>A contract to get and observe the [VideoParentResumeUiState] for the current [VideoParentDto].</p>
 */
interface ResumeStateSource {
    /**
     * <p>Used to cache the Ui state internally.</p>
     * @param videoParentDto the [VideoParentDto] to update the cache for.
     */
    suspend fun updateForVideoParent(videoParentDto: VideoParentDto)

    /**
     * <p>Used to observe the [VideoParentResumeUiState] for the last [VideoParentDto] passed in
     * [updateForVideoParent].</p>
     * @return a [StateFlow] of the [VideoParentResumeUiState].
     */
    fun observeState(): StateFlow<VideoParentResumeUiState?>
}
