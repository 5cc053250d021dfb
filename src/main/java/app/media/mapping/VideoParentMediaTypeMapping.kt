/*
 * Maps each video parent subtypology to its matching media type one to one, with UNKNOWN mapping
 * to UNKNOWN. The when has no else branch, so a new enum value fails compilation until it is
 * mapped here.
 */
package app.media.mapping

import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

fun toMediaType(videoParentSubTypologyEnum: VideoParentSubTypologyEnum): MediaTypeEnum = when(videoParentSubTypologyEnum) {
    VideoParentSubTypologyEnum.DOCUMENTARY -> MediaTypeEnum.VIDEO_PARENT_DOCUMENTARY
    VideoParentSubTypologyEnum.MOVIE -> MediaTypeEnum.VIDEO_PARENT_MOVIE
    VideoParentSubTypologyEnum.PERFORMANCE -> MediaTypeEnum.VIDEO_PARENT_PERFORMANCE
    VideoParentSubTypologyEnum.SHOW -> MediaTypeEnum.VIDEO_PARENT_SHOW
    VideoParentSubTypologyEnum.UNKNOWN -> MediaTypeEnum.UNKNOWN
}
