package video.parent

import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto

/** The first video of the first season that has one, or null when no season holds a video. */
val VideoParentDto.firstEpisode: VideoDto?
    get() = seasons?.contents.orEmpty()
        .filterIsInstance<VideoSeasonDto>()
        .flatMap { it.videos }
        .filterIsInstance<VideoDto>()
        .firstOrNull()
