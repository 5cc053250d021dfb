package radio

import com.sydarix.qub.common.media.dto.AudioDto
import org.threeten.bp.OffsetDateTime

/**
 * The audio's activation date ([AudioDto.activationDate], ISO-8601 text) as a date-time; null when
 * it is absent or can't be read. Used to order the segments of a radio block.
 */
val AudioDto.activationDateTime: OffsetDateTime?
    get() = activationDate?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() }
