/*
 * Maps a content typology to a grid span count: 2 for video, audio show and video parent, 3 for
 * story, 5 for audio, otherwise 0.
 */
package app.moremenu

import com.sydarix.qub.common.media.dto.TypologyEnum

fun getSpanCount(typology: TypologyEnum): Int {
    var spanCount = 0
    when (typology) {
        TypologyEnum.VIDEO,
        TypologyEnum.AUDIO_SHOW,
        TypologyEnum.VIDEO_PARENT -> {
            spanCount = 2
        }
        TypologyEnum.STORY -> {
            spanCount = 3

        }
        TypologyEnum.AUDIO -> spanCount = 5
        else -> spanCount = 0
    }
    return spanCount
}
