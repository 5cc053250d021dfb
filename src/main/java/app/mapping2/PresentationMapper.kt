/*
 * Sends each presentation subtype to its own DTO mapper and supplies fillPresentationEntity, which
 * those mappers call on the DTO they build. The fill runs after construction and inside also. Any
 * field a mapper sets after calling it therefore overrides the shared value, as the radio-block
 * description does. An unknown subtype gives null, and ReferenceEntity.toContentDto returns that
 * null unchanged.
 */
package app.mapping2

import com.sydarix.pfu.content_delivery_service.v1.model.AudioPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.TelraFenPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.AudioStreamPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.BookVariantPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ContestPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.CustomPagePresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.ExternalLinkPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.FeedPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PagePresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PosterPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.PresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.RadioBlockPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.StoryPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoShowPresentationEntity
import com.sydarix.pfu.content_delivery_service.v1.model.VideoStreamPresentationEntity
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * The first matching branch wins. A subtype missing from this list maps to null and is not an
 * error.
 */
fun PresentationEntity.toContentDto(): ContentDto? = when (this) {
    is VideoPresentationEntity -> toVideoDto()
    is ExternalLinkPresentationEntity -> toExternalLinkPresentationDto()
    is PagePresentationEntity -> toPageDto()
    is VideoShowPresentationEntity -> toVideoParentDto()
    is StoryPresentationEntity -> toStoryDto()
    is VideoStreamPresentationEntity -> toVideoStreamDto()
    // = PosterDto
    is PosterPresentationEntity -> toPosterDto()
    is AudioPresentationEntity -> toAudioDto()
    is TelraFenPresentationEntity -> toTelraFenDto()
    is AudioStreamPresentationEntity -> toAudioStreamDto()
    is FeedPresentationEntity -> toFeedPresentationDto()
    // = RadioBlockDto
    is RadioBlockPresentationEntity -> toRadioBlockDto()
    // = BookDto
    is BookVariantPresentationEntity -> toBookDto()
    is CustomPagePresentationEntity -> toCustomPageDto()
    is ContestPresentationEntity -> toContestDto()
    else -> null
}

/**
 * Base fields are filled first, then the presentation-level ones. Where both set the same DTO
 * field, the value written here wins.
 */
fun PresentationEntity.fillPresentationEntity(contentDto: ContentDto) {
    fillBaseEntity(contentDto)
    contentDto.label = label
    contentDto.secondaryLabel = secondaryLabel
    contentDto.tertiaryLabel = tertiaryLabel
    contentDto.secondarySlug = secondarySlug
    contentDto.description = description
    // Null image lists stay null. Otherwise images with a null or empty URL are dropped and
    // unknown ratios become ORIGINAL.
    contentDto.mainImages = mainImage?.toRatioImageDtos()
    contentDto.subImages = subImage?.toRatioImageDtos()

    // Both previews go through the same toVideoDto mapper as full videos.
    contentDto.videoPreviewHorizontal = videoPreviewHorizontal?.toVideoDto()
    contentDto.videoPreviewVertical = videoPreviewVertical?.toVideoDto()
    contentDto.displayableTag = displayableTag
}
