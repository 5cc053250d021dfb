/*
 * Converts a Channel search result into a ChannelDto built with no constructor arguments, copying
 * only the shared base fields with empty-string defaults.
 */
package mapping

import com.sydarix.pfu.search.model.Channel
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun Channel.toChannelDto(): ChannelDto {
    val channelDto = ChannelDto().apply {
        id = this@toChannelDto.id.orEmpty()
        slug = this@toChannelDto.slug.orEmpty()
        label = this@toChannelDto.name.orEmpty()
        source = this@toChannelDto.source.orEmpty()
        absoluteUrl = this@toChannelDto.absoluteUrl.orEmpty()
        permissionGroups = this@toChannelDto.permissionGroups.orEmpty()
        // Without an image, mainImages stays null rather than an empty list; otherwise it holds
        // one ORIGINAL-ratio entry.
        mainImages = this@toChannelDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
    return channelDto
}
