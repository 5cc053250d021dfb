/*
 * Builds a FeedDto from a feed entity. It picks the page source from the sub-typology, folds that
 * source into the extra data, and passes the same adjusted extra data to populate and to the
 * container mapping, so nested lists report the feed's source.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.FeedEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedSubTypology
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum

fun FeedEntity.toFeedDto(
    extraData: ExtraData? = null,
): FeedDto {
    // SOURCE feeds use feedSource; every other sub-typology, including null, uses source.
    val feedPageSource = if (subTypology == FeedSubTypology.SOURCE) {
        feedSource
    } else {
        source
    }

    val feedDto = FeedDto(
        header = header?.toHeaderDto(),
        headerTitle = headerTitle,
        subTypology = this.subTypology?.name?.let {
            try {
                FeedSubTypologyEnum.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: FeedSubTypologyEnum.UNKNOWN,
        hasStickyStory = hasStickyStory
    )

    // Given extra data keeps its own slug and only has pageSource replaced; without it, fresh
    // extra data is made with the feed's slug.
    val adjustedExtraData = extraData?.copy(pageSource = feedPageSource) ?: ExtraData(
        pageSource = feedPageSource,
        pageSlug = slug
    )

    populate(feedDto, adjustedExtraData)
    feedDto.mainImages = image?.toRatioImages()
    // The feed's lists (its containers) are what the feed screen shows, as for a page.
    feedDto.associatedEntities = associatedEntities?.toContentListDtoList(adjustedExtraData, id?.toString()).orEmpty()

    return feedDto
}
