/*
 * Converts a Story search result into a StoryDto, setting headline fields, contexts and update
 * time in the constructor and the shared base fields afterwards.
 */
package mapping

import com.sydarix.pfu.search.model.Story
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.StoryDto

fun Story.toStoryDto(): StoryDto {
    val storyDto = StoryDto(
        headline = name.orEmpty(),
        subHeadline = subtitle.orEmpty(),
        qubContexts = qubContexts ?: emptyList(),
        lastUpdateDate = lastUpdateDate?.toEpochMilli() ?: 0L,
        externalUrl = externalUrl
    ).apply {
        id = this@toStoryDto.id.orEmpty()
        slug = this@toStoryDto.slug.orEmpty()
        // name feeds both headline and label.
        label = this@toStoryDto.name.orEmpty()
        source = this@toStoryDto.source.orEmpty()
        absoluteUrl = this@toStoryDto.absoluteUrl.orEmpty()
        permissionGroups = this@toStoryDto.permissionGroups.orEmpty()
        // An owner string that names no ContentOwnerEnum constant makes valueOf throw; the catch
        // leaves owner null.
        owner = try {
            ContentOwnerEnum.valueOf(this@toStoryDto.owner.orEmpty())
        } catch (exception: IllegalArgumentException) {
            null
        }
        mainImages = this@toStoryDto.image?.let {
            listOf(RatioImageDto(it, AspectRatioIdentifier.ORIGINAL))
        }
    }
    return storyDto
}
