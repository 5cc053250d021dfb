/*
 * Maps video entities (videos, shows, generic parents, seasons and live streams) into DTOs,
 * passing one ExtraData down through every nested mapping. Each mapper builds its DTO with
 * empty-string, zero or false defaults, calls populate, and only then sets images, descriptions or
 * ad lists. A video's parent comes from toVideoShowParentDto when videoShow is set, otherwise from
 * toVideoParentDto. Parents map their trailer and main video back through toVideoDto, and
 * nextVideo recurses, so a chain of next videos is followed to its end.
 */
package app.mapping

import app.dto.ExtraData
import com.sydarix.pfu.mobile.service.v2.model.VideoEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoParentEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoSeasonEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoShowEntity
import com.sydarix.pfu.mobile.service.v2.model.VideoStreamEntity
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Ads are signalled twice: shouldShowAds is true whenever advertisement is present, and after
 * populate that advertisement is appended to associatedEntities as a content list.
 */
fun VideoEntity.toVideoDto(extraData: ExtraData): VideoDto {
    // vamContext keeps only entries whose values are non-null, and a null map becomes empty.
    val videoDto = VideoDto(
        episodeNumber = episodeNumber,
        channel = channel?.name ?: "",
        obdeTro = obdeTro?.value,
        videoParentDto = videoShow?.toVideoShowParentDto(extraData) ?: videoParent?.toVideoParentDto(extraData),
        referenceId = referenceId ?: "",
        duration = durationMillis ?: 0,
        subTypologyEnum = try {
            // Null and unrecognised sub-typology names both fall through to UNKNOWN, because
            // valueOf throws for a name with no matching constant.
            VideoSubTypologyEnum.valueOf(subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) {
            VideoSubTypologyEnum.UNKNOWN
        },
        nextVideo = nextVideo?.toVideoDto(extraData),
        channelLogoUrl = channel?.logo?.url ?: "",
        vamContext = vamContext?.filterValues { it != null } ?: emptyMap(),
        genre = genre,
        externalUrl = externalUrl,
        shouldShowAds = advertisement != null,
        offlineEnabled = offlineEnabled ?: false
    )

    // Fields set after this call keep their values even if populate writes the same fields.
    populate(videoDto, extraData)
    videoDto.description = longDescription
    videoDto.mainImages = thumbnailImage?.toRatioImages()
    advertisement?.let { ad ->
        videoDto.associatedEntities += ad.toContentListDto()
    }

    return videoDto
}

/**
 * Reads the same fields as toVideoShowParentDto and differs only in receiver type, so edits to one
 * mapping belong in the other too.
 */
fun VideoParentEntity.toVideoParentDto(extraData: ExtraData): VideoParentDto {
    // Seasons and related videos become lists keyed by this entity's id as a string, or by an
    // empty string when id is null; relatedEntities become plain content DTOs instead.
    val parentDetailsDto = VideoParentDto(
        channelName = this.channel?.name,
        genres = this.genres?.filterNotNull(),
        cast = this.cast?.toCastDetailsDto(),
        obdeTro = this.obdeTro?.value,
        seasons = this.seasons?.toContentListDto(this.id?.toString() ?: "", extraData),
        trailer = this.trailer?.toVideoDto(extraData),
        channelLogoUrl = this.channel?.logo?.url ?: "",
        showCaseImages = this.showCaseImage?.toRatioImages(),
        durationMillis = this.durationMillis,
        releaseYear = this.releaseYear?.toString(),
        subTypology = try {
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) {
            VideoParentSubTypologyEnum.UNKNOWN
        },
        mainVideo = this.mainVideo?.toVideoDto(extraData),
        relatedVideos = this.relatedVideos?.toContentListDto(this.id?.toString() ?: "", extraData),
        relatedEntities = this.relatedEntities?.toContentDtoList(extraData = extraData),
        externalUrl = this.externalUrl,
        advertisement = this.advertisement?.toContentListDto()
    )

    populate(parentDetailsDto, extraData)
    parentDetailsDto.mainImages = this.image?.toRatioImages()
    parentDetailsDto.description = this.description

    return parentDetailsDto
}

/**
 * Returns the same VideoParentDto type as the generic parent mapping, so toVideoDto's callers
 * cannot tell which kind of entity produced the parent.
 */
fun VideoShowEntity.toVideoShowParentDto(extraData: ExtraData): VideoParentDto {
    val parentDetailsDto = VideoParentDto(
        channelName = this.channel?.name,
        genres = this.genres?.filterNotNull(),
        cast = this.cast?.toCastDetailsDto(),
        obdeTro = this.obdeTro?.value,
        seasons = this.seasons?.toContentListDto(this.id?.toString() ?: "", extraData),
        trailer = this.trailer?.toVideoDto(extraData),
        channelLogoUrl = this.channel?.logo?.url ?: "",
        showCaseImages = this.showCaseImage?.toRatioImages(),
        durationMillis = this.durationMillis,
        releaseYear = this.releaseYear?.toString(),
        subTypology = try {
            VideoParentSubTypologyEnum.valueOf(this.subTypology?.name ?: "")
        } catch (e: IllegalArgumentException) {
            VideoParentSubTypologyEnum.UNKNOWN
        },
        mainVideo = this.mainVideo?.toVideoDto(extraData),
        relatedVideos = this.relatedVideos?.toContentListDto(this.id?.toString() ?: "", extraData),
        relatedEntities = this.relatedEntities?.toContentDtoList(extraData = extraData),
        externalUrl = this.externalUrl,
        advertisement = this.advertisement?.toContentListDto()
    )

    populate(parentDetailsDto, extraData)
    parentDetailsDto.mainImages = this.image?.toRatioImages()
    parentDetailsDto.description = this.description

    return parentDetailsDto
}

/**
 * Episodes come from relatedVideos in two forms: videos flattens its entities into content DTOs
 * (empty when absent), and episodesLists wraps the whole list as one container, or is empty when
 * relatedVideos is null.
 */
fun VideoSeasonEntity.toVideoSeasonDto(extraData: ExtraData): VideoSeasonDto {
    val videoSeasonDto = VideoSeasonDto(
        seasonNumber = this.seasonNumber?.toLong(),
        videos = this.relatedVideos?.associatedEntities
            ?.toContentDtoList(extraData = extraData)
            ?: listOf(),
        episodesLists = listOfNotNull(this.relatedVideos?.toContentListDto(this.id?.toString() ?: "", extraData)),
    )

    populate(videoSeasonDto, extraData)
    return videoSeasonDto
}
/**
 * showTitle takes the channel name and channelName takes the channel source, each defaulting to an
 * empty string.
 */
fun VideoStreamEntity.toVideoStreamDto(extraData: ExtraData): VideoStreamDto {
    // Unlike in toVideoDto, vamContext is passed as is, so entries with null values stay in it.
    val videoStreamDto = VideoStreamDto(
        showTitle = this.channel?.name ?: "",
        channelName = this.channel?.source ?: "",
        referenceId = this.referenceId ?: "",
        channelLogoUrl = this.channel?.logo?.url ?: "",
        vamContext = this.vamContext ?: emptyMap(),
        daiAssetKey = this.daiAssetKey,
        channelWhiteLogo = this.channel?.whiteLogo?.toRatioImageDto(),
        shouldShowAds = this.advertisement != null,
        schedule = this.schedule?.toScheduleDto(),
        genre = this.genre ?: ""
    )

    populate(videoStreamDto, extraData)
    videoStreamDto.mainImages = this.image?.toRatioImages()
    // As in toVideoDto, the advertisement is appended after populate to whatever
    // associatedEntities already holds.
    advertisement?.let { ad ->
        videoStreamDto.associatedEntities += ad.toContentListDto()
    }

    return videoStreamDto
}
