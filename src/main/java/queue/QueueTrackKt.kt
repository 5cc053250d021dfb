package queue

import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.VideoDto

/**
 * True when the track carries a parental rating (only videos have one), so the queue row shows
 * the warning icon.
 */
val MediaItem.parentalWarning: Boolean
    get() = !(this as? VideoDto)?.obdeTro.isNullOrBlank()
