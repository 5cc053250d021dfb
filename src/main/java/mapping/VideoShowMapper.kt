/*
 * Maps a search-result VideoShow onto a VideoParentDto. Null text fields become empty strings and
 * null permission groups become an empty list. The show name fills both label and secondaryLabel.
 * A non-null image becomes a single ORIGINAL-ratio image, and a null image leaves mainImages null.
 */
package mapping

import com.sydarix.pfu.search.model.VideoShow
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

fun VideoShow.toVideoParentDto(): VideoParentDto = VideoParentDto(
    channelName = channel ?: "",
    subTypology = try {
        // valueOf needs an exact, case-sensitive enum name; any other text falls back to UNKNOWN
        // instead of throwing.
        VideoParentSubTypologyEnum.valueOf(subTypology)
    } catch (e: IllegalArgumentException) {
        VideoParentSubTypologyEnum.UNKNOWN
    },
    externalUrl = externalUrl,
).apply {
    id = this@toVideoParentDto.id ?: ""
    slug = this@toVideoParentDto.slug ?: ""
    label = this@toVideoParentDto.name ?: ""
    source = this@toVideoParentDto.source ?: ""
    secondaryLabel = this@toVideoParentDto.name ?: ""
    absoluteUrl = this@toVideoParentDto.absoluteUrl ?: ""
    permissionGroups = this@toVideoParentDto.permissionGroups ?: emptyList()
    mainImages = image?.let {
        listOf(
            RatioImageDto(
                url = it,
                identifier = AspectRatioIdentifier.ORIGINAL,
            ),
        )
    }
}
