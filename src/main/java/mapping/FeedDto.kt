/*
 * Converts a Feed search result into a FeedDto, copying only the shared base fields and defaulting
 * missing strings and permission groups to empty.
 */
package mapping

import com.sydarix.pfu.search.model.Feed
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.RatioImageDto

fun Feed.toFeedDto(): FeedDto {
    val feedDto = FeedDto().apply {
        id = this@toFeedDto.id.orEmpty()
        slug = this@toFeedDto.slug.orEmpty()
        label = this@toFeedDto.name.orEmpty()
        source = this@toFeedDto.source.orEmpty()
        absoluteUrl = this@toFeedDto.absoluteUrl.orEmpty()
        permissionGroups = this@toFeedDto.permissionGroups.orEmpty()
        // A present image becomes a single ORIGINAL-ratio entry; an absent one leaves null.
        mainImages = this@toFeedDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
    return feedDto
}
