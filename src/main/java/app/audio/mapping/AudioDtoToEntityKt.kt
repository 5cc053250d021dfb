/*
 * Builds a new AudioEntity from an AudioDto and stamps it with the current time as both its
 * creation and modification time.
 */
package app.audio.mapping

import com.sydarix.pfu.qub.music.entity.AudioEntity
import com.sydarix.qub.common.media.dto.AudioDto
import java.util.Calendar

fun AudioDto.toEntity(): AudioEntity {
    // the same instant is used for both timestamps
    val time = Calendar.getInstance().time
    // The dto's title becomes the entity name. A null duration becomes 0 and a null subTypology
    // becomes an empty string.
    return AudioEntity(
        id = id,
        name = title,
        duration = duration ?: 0,
        slug = slug,
        createdAt = time,
        modifiedAt = time,
        fileUrl = fileUrl,
        showName = showName,
        subTypology = subTypology ?: ""
    )
}
