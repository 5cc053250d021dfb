/*
 * Maps a poster presentation to a PosterDto, resolving its linked entity through toContentDto and
 * converting its update time from seconds to milliseconds.
 */
package app.mapping

import app.dto.ExtraData
import app.time.secondsToMillis
import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.qub.common.media.dto.PosterDto

fun PosterPresentationEntity.toPosterDto(extraData: ExtraData?): PosterDto {
    // The call-to-action text is kept only when enabled; otherwise the DTO gets null even if text
    // exists.
    val callToActionText = if (this.callToActionEnabled) {
        this.callToActionText
    } else null

    return PosterDto(
        subTitle = this.subTitle,
        callToActionText = callToActionText,
        linkedResource = this.linkedPresentationEntity?.toContentDto(extraData),
        lastUpdateDate = secondsToMillis(this.lastUpdateDate?.epochSecond),
    ).apply {
        populateContentDto(this, extraData)
    }
}
