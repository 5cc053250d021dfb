/*
 * Maps a video stream to the six card, always marked live and placed in a standalone list. The
 * stream's current schedule is applied first, and then a 16:9 image is chosen from the first
 * available image set. Brand text and source navigation use config values captured at
 * construction.
 */
package ui.state.builder

import app.config.ConfigProvider
import app.content.mapper.ContentListRules
import app.dto.getImageUrl
import app.multicontent.state.ContentUiState
import app.multicontent.state.ItemUiState
import app.navigation.ExternalStepData
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class VideoStreamStateFactoryImpl(
    configService: ConfigProvider,
    private val permissionService: PermissionGroupChecker,
    private val stepDataFactory: StepDataFactory,
) : VideoStreamStateFactory {

    /**
     * These values are captured once at construction. language and marketList go to
     * ContentListRules.getBrandText, and enabledFlag goes to fromSourceReference.
     */
    private val language = configService.logoConfig.baseUrl
    private val marketList = configService.remoteConfig.hideSources
    private val enabledFlag = configService.remoteConfig.allowSourceRedirection

    override fun buildVideoStreamItemUiState(
        videoStreamDto: VideoStreamDto,
        completeInfoNeeded: Boolean,
        resolutionTimestamp: Long,
    ): ItemUiState {
        // This call runs before any field is read, so the title, images and other values below are
        // read after the schedule is applied.
        videoStreamDto.applyCurrentSchedule()
        // Tries direct images, then showcase images, then general images, each at 16:9, and ends
        // with an empty string. For example, a stream with only general images gets their 16:9
        // URL.
        val imageUrl = videoStreamDto.directImages
            ?.let { images -> images.getImageUrl(aspectRatioIdentifier = AspectRatioIdentifier.AR16x9) } ?: videoStreamDto.showCaseImages?.let { it.getImageUrl(aspectRatioIdentifier = AspectRatioIdentifier.AR16x9) }
            ?: videoStreamDto.images?.let { it.getImageUrl(aspectRatioIdentifier = AspectRatioIdentifier.AR16x9) } ?: ""

        // Title, tag and brand text come from the stream. showTagAndText is true only when the
        // permission checker accepts the stream's permission groups, while isAccessible is fixed
        // at false and stepData is an empty ExternalStepData. completeInfoNeeded and
        // resolutionTimestamp pass through from the caller.
        return ItemUiState.CardSixItemUiState(
            id = videoStreamDto.contentId,
            title = videoStreamDto.title,
            content = "",
            date = "",
            subtitle = "",
            externalReferenceId = "",
            dateTextColor = -1,
            titleTextColor = -1,
            contentTextColor = R.color.card_tv_primary_text_color,
            subtitleTextColor = -1,
            isMainHeadline = false,
            isHero = false,
            imageUrl = imageUrl,
            logoUrl = "",
            placeholder = R.drawable.placeholder_video,
            playerImageVisibility = -1,
            cardBackgroundColor = R.color.card_six_background,
            isLive = true,
            isVod = false,
            showControl = false,
            tag = videoStreamDto.displayableTag ?: "",
            contentInfoBackgroundColor = R.color.by_content_video_background_color,
            contentInfoTextColor = R.color.by_content_video_text_color,
            showTagAndText = permissionService.checkPermissionGroups(videoStreamDto.permissionGroups),
            isAccessible = false,
            isLocked = false,
            playerStateVisibility = -1,
            playerImageUrl = -1,
            videoUrl = "",
            sourceName = ContentListRules.getBrandText(
                content = videoStreamDto,
                marketList = marketList,
                language = language,
            ),
            externalSourceName = "",
            stepData = ExternalStepData(),
            sourceStepData = stepDataFactory.fromSourceReference(videoStreamDto.sourceReference, enabledFlag),
            contentStepData = stepDataFactory.fromContent(videoStreamDto),
            contentListTypeEnum = ContentListTypeEnum.STANDALONE,
            uiStateConfiguration = ContentUiState.ContentConfiguration(videoStreamDto),
            completeInfoNeeded = completeInfoNeeded,
            resolutionTimestamp = resolutionTimestamp,
        )
    }
}
