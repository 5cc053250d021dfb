/*
 * Converts a Video search result into a VideoDto, putting video-specific values in the constructor
 * and the shared base fields in apply.
 */
package mapping

import com.sydarix.pfu.search.model.Video
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoDto

fun Video.toVideoDto(): VideoDto {
    val videoDto = VideoDto(
        episodeNumber = episodeNumber?.toString(),
        channel = channel.orEmpty(),
        referenceId = referenceId.orEmpty(),
        duration = duration ?: 0L,
        externalUrl = externalUrl,
        offlineEnabled = offlineEnabled ?: false
    ).apply {
        id = this@toVideoDto.id.orEmpty()
        slug = this@toVideoDto.slug.orEmpty()
        label = this@toVideoDto.name.orEmpty()
        source = this@toVideoDto.source.orEmpty()
        // secondaryLabel carries the show name, empty if absent.
        secondaryLabel = this@toVideoDto.showName.orEmpty()
        absoluteUrl = this@toVideoDto.absoluteUrl.orEmpty()
        permissionGroups = this@toVideoDto.permissionGroups.orEmpty()
        mainImages = this@toVideoDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
    return videoDto
}
