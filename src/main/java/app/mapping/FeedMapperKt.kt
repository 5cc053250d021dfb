/*
 * Maps a feed presentation entity to a FeedDto only when its typology is FEED, and returns null
 * for any other typology.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.EntityTypology
import com.sydarix.pfu.mobile.service.v2.model.FeedPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedSubTypology
import com.sydarix.qub.common.media.dto.FeedDto

fun FeedPresentationEntity.toFeedDto(extraData: ExtraData?): FeedDto? {
  if (typology != EntityTypology.FEED) return null

  val source = if (subTypology == FeedSubTypology.SOURCE) feedSource else source
  // Existing extra data keeps its other fields and only gets a new pageSource. Without extra data,
  // a new ExtraData uses the entity's slug as the page slug.
  val updatedExtraData = extraData?.copy(pageSource = source) ?: ExtraData(
    pageSource = source,
    pageSlug = slug
  )
  return FeedDto(
    feedSource = feedSource
  )
    .apply { this@toFeedDto.populateContentDto(this, updatedExtraData) }
}
