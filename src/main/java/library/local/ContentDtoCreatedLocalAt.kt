package library.local

import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.util.Date

/**
 * When the content was saved locally: the [MediaItem.createdLocalAt] of playable content, null for
 * any other content.
 */
internal val ContentDto.createdLocalAt: Date?
    get() = (this as? MediaItem)?.createdLocalAt
