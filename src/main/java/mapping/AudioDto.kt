/*
 * Converts an Audio search result into the shared AudioDto, replacing missing text with empty
 * strings and a missing duration with 0.
 */
package mapping

import com.sydarix.pfu.search.model.Audio
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun Audio.toAudioDto(): AudioDto {
    val audioDto = AudioDto(
        showName = telraFenName.orEmpty(),
        duration = duration ?: 0L,
        fileUrl = fileUrl.orEmpty()
    ).apply {
        // Shared base fields are set in apply after construction; the qualified this@toAudioDto
        // reads the source Audio, not the DTO's same-named properties.
        id = this@toAudioDto.id.orEmpty()
        slug = this@toAudioDto.slug.orEmpty()
        label = this@toAudioDto.name.orEmpty()
        source = this@toAudioDto.source.orEmpty()
        absoluteUrl = this@toAudioDto.absoluteUrl.orEmpty()
        permissionGroups = this@toAudioDto.permissionGroups.orEmpty()
        mainImages = this@toAudioDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
    return audioDto
}
