/*
 * Builds an instant story DTO from the presentation form, using an empty string when no image
 * format is set, then applies the shared presentation fill.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.InstantStoryPresentationEntity
import com.sydarix.qub.common.media.dto.InstantStoryDto

fun InstantStoryPresentationEntity.toInstantStoryPresentationDto(extraData: ExtraData?): InstantStoryDto =
    InstantStoryDto(sourceImageFormat = sourceImageFormat?.name ?: "")
        .also { populateContentDto(it, extraData) }
