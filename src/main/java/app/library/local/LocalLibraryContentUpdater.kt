/*
 * Content sink that saves only audio content into the local library repository.
 */
package app.library.local

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.repository.ContentSink
import library.repository.LibraryRepository

class LocalLibraryContentUpdater(
    private val localLibraryProvider: LibraryRepository?
) : ContentSink {

    override suspend fun store(contentDto: ContentDto?) {
        // Null and non-audio content are ignored, as is everything when no repository was given.
        if (contentDto is AudioDto) {
            localLibraryProvider?.saveAudio(contentDto)
        }
    }
}
