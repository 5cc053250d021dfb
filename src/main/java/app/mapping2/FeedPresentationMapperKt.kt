/*
 * Maps a presentation entity to a FeedDto only when its typology is FEED; any other typology gives
 * null, and only feedSource is set directly.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.EntityTypology
import com.sydarix.pfu.content_delivery_service.v1.model.FeedPresentationEntity
import com.sydarix.qub.common.media.dto.FeedDto

fun FeedPresentationEntity.toFeedPresentationDto(): FeedDto? {
    if (this.typology != EntityTypology.FEED) return null

    val dto = FeedDto(
        feedSource = this.feedSource
    )
    fillPresentationEntity(this, dto)
    return dto
}
