/*
 * Holds the two shared steps for presentation entities. populateContentDto fills the common
 * ContentDto fields; the book, channel, page and poster mappers call it after building their own
 * DTO. toContentDto picks the mapper for an entity's concrete type. Extra data passes unchanged
 * from the dispatch into each mapper and on into nested video previews, so one page context
 * reaches the whole tree.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.AudioPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.TelraFenPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.AudioStreamPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.BookVariantPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ChannelPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ContestPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.CustomPagePresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.FeedPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.InstantStoryPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.LinkPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PagePresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PosterPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.PresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.RadioBlockPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.StoryPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowPresentationEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Works on an already built DTO, so a mapper sets its own fields first and then calls this; null
 * extra data is accepted and stored as is.
 */
fun PresentationEntity.populateContentDto(contentDto: ContentDto, extraData: ExtraData?) {
    with(contentDto) {
        // Runs first, so the label, image and preview assignments below replace any value it set
        // for the same fields.
        fillBaseContentDto(this@populateContentDto, contentDto, extraData)
        this.label = this@populateContentDto.label
        this.secondaryLabel = this@populateContentDto.secondaryLabel
        this.tertiaryLabel = this@populateContentDto.tertiaryLabel
        this.secondarySlug = this@populateContentDto.secondarySlug
        this.description = this@populateContentDto.description
        // A missing image or preview sets the field to null, clearing anything set there before.
        this.mainImages = this@populateContentDto.mainImage?.toRatioImages()
        this.subImages = this@populateContentDto.subImage?.toRatioImages()
        this.videoPreviewHorizontal = this@populateContentDto.videoPreviewHorizontal?.toVideoDto(
            extraData
        )
        this.videoPreviewVertical = this@populateContentDto.videoPreviewVertical?.toVideoDto(
            extraData
        )
        this.displayableTag = this@populateContentDto.displayableTag
        // Stored last; the previews above were mapped with this same object.
        this.extraData = extraData
    }
}

/**
 * Returns null for any subtype that has no branch here, so callers must handle a missing DTO.
 */
fun PresentationEntity.toContentDto(extraData: ExtraData?): ContentDto? {
    // Branches are tested from top to bottom and the first matching type wins, so if one entity
    // type extends another, the more specific branch must stay above it.
    return when (this) {
        is VideoPresentationEntity -> toVideoDto(extraData)
        is ExternalLinkPresentationEntity -> toExternalLinkDto(extraData)
        is LinkPresentationEntity -> toLinkPresentationDto(extraData)
        is PagePresentationEntity -> toPagePresentationDto(extraData)
        is VideoParentPresentationEntity -> toVideoParentPresentationDto(extraData)
        is VideoShowPresentationEntity -> toVideoShowPresentationDto(extraData)
        is ChannelPresentationEntity -> toChannelDto(extraData)
        is StoryPresentationEntity -> toStoryPresentationDto(extraData)
        is VideoStreamPresentationEntity -> toVideoStreamDto(extraData)
        is PosterPresentationEntity -> toPosterDto(extraData)
        is AudioPresentationEntity -> toAudioDto(extraData)
        is TelraFenPresentationEntity -> toTelraFenPresentationDto(extraData)
        is AudioStreamPresentationEntity -> toAudioStreamPresentationDto(extraData)
        is FeedPresentationEntity -> toFeedDto(extraData)
        is RadioBlockPresentationEntity -> toRadioBlockDto(extraData)
        is BookVariantPresentationEntity -> toBookDto(extraData)
        is InstantStoryPresentationEntity -> toInstantStoryPresentationDto(extraData)
        is CustomPagePresentationEntity -> toCustomPageDto(extraData)
        is ContestPresentationEntity -> toContestDto(extraData)
        else -> null
    }
}
