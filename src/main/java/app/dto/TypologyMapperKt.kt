/*
 * Maps a content typology to the media types it covers. VIDEO_PARENT expands to five types, the
 * other listed typologies map to one type each, and any other typology gives an empty list.
 */
package app.dto

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Returns a list of corresponding [MediaTypeEnum] to the given [TypologyEnum].
 */
fun getMediaTypes(typologyEnum: TypologyEnum): List<MediaTypeEnum> {
    // For example, TypologyEnum.AD reaches the else branch and yields an empty list.
    return when (typologyEnum) {
        TypologyEnum.VIDEO_PARENT -> listOf(
            MediaTypeEnum.SHOW,
            MediaTypeEnum.VIDEO_PARENT_DOCUMENTARY,
            MediaTypeEnum.VIDEO_PARENT_MOVIE,
            MediaTypeEnum.VIDEO_PARENT_PERFORMANCE,
            MediaTypeEnum.VIDEO_PARENT_SHOW
        )
        TypologyEnum.VIDEO -> listOf(MediaTypeEnum.EPISODE)
        TypologyEnum.STORY -> listOf(MediaTypeEnum.ARTICLE)
        TypologyEnum.AUDIO -> listOf(MediaTypeEnum.PODCAST_EPISODE)
        TypologyEnum.AUDIO_SHOW -> listOf(MediaTypeEnum.PODCAST)
        TypologyEnum.FEED -> listOf(MediaTypeEnum.FEED)
        else -> emptyList()
    }
}
