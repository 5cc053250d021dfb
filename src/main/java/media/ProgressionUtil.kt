/*
 * Fetches saved playback progress for video, audio and radio-block contents and writes it onto
 * those same objects. Radio blocks are looked up by their uncut audio's pfuId. applyProgression
 * matches each returned entry by pfuId and sets progress in place, and nothing is returned.
 */
package media

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import app.progression.ProgressionUseCase

suspend fun manageProgression(
    progressionUseCase: ProgressionUseCase,
    allContents: List<ContentDto>,
) {
    // Filter for VideoDto, AudioDto, and RadioBlockDto
    val filteredContents =
        allContents.filter { item ->
            item is VideoDto || item is AudioDto || item is RadioBlockDto
        }

    // Returning here means no progression request is made when there is no trackable content.
    if (filteredContents.isEmpty()) return

    val pfuIDs = ArrayList<String>()

    // Radio blocks are tracked through their uncut audio
    for (item in filteredContents) {
        val pfuId =
            if (item is RadioBlockDto) {
                item.uncutAudio?.pfuId
            } else {
                item.pfuId
            }
        // Null ids are skipped, so the id list can be shorter than the content list.
        if (pfuId != null) pfuIDs.add(pfuId)
    }

    val progressionResult = progressionUseCase.getProgressions(pfuIDs)

    applyProgression(
        result = progressionResult,
        contents = filteredContents,
    )
}

fun applyProgression(
    result: CommonResult<List<ProgressionDto>>?,
    contents: List<ContentDto>,
) {
    val (radioContents, otherContents) =
        contents.partition { content ->
            content is RadioBlockDto
        }
    val radioContentsUncutAudio = radioContents.filterIsInstance<RadioBlockDto>()
    // A null result or null data leaves all content unchanged. Every item with a matching id gets
    // the value, and a radio block and its uncut audio both get it.
    result?.data?.forEach { progressionItem ->

        otherContents.filter { it.pfuId == progressionItem.pfuId }.forEach {
            it.progress = progressionItem.progress
        }
        radioContentsUncutAudio
            .filter { it.uncutAudio?.pfuId == progressionItem.pfuId }
            .forEach {
                it.progress = progressionItem.progress
                it.uncutAudio?.progress = progressionItem.progress
            }
    }
}
