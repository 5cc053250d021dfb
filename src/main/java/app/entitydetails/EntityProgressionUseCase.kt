/*
 * Gathers a content and its nested contents into one list and hands that list to manageProgression
 * in a single call.
 */
package app.entitydetails

import app.progression.ProgressionUseCase
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import media.manageProgression

/**
 * Base of the use cases that set the user's progression on the contents they return.
 */
abstract class EntityProgressionUseCase(private val progressionUseCase: ProgressionUseCase) {

    /**
     * Sets the progress of [content], of the contents of a list, and of the contents of its
     * associated lists, from one progression lookup.
     */
    protected suspend fun applyProgression(content: ContentDto) {
        // Example: a list holding 3 contents with one associated entity of 2 gives 6 entries, and
        // duplicates are kept.
        val contents = mutableListOf(content)
        if (content is ContentListDto) contents.addAll(content.contents)
        content.associatedEntities.forEach { contents.addAll(it.contents) }
        manageProgression(progressionUseCase, contents)
    }
}
