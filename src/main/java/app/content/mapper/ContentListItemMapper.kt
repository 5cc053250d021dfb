/*
 * Turns each content item from a library list into a card UI state. `toListItem` is the entry
 * point: it first asks whether the list type should yield an empty card, then whether the format
 * is a grid, and only otherwise calls `buildItem`. `buildItem` picks the card by the item's
 * concrete type. Audio, radio block and video items become two-line cards, reference items become
 * reference cards, and every other type becomes an empty card. Each card gets its premium flag,
 * its hide-premium flag and its step data when it is built, and the resolution timestamp passes
 * through unchanged.
 */
package app.content.mapper

import android.content.Context
import app.config.ConfigProvider
import app.feature.FeatureChecker
import app.featureflag.OfflineFeature
import app.featureflag.PermissionFeature
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentUiState
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import app.session.SessionApi
import app.time3.DurationFormatter
import markers.ContentScreenMarker
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.RadioBlockDto
import com.sydarix.qub.common.media.dto.ReferenceDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.formatDate

/**
 * `context` and `configService` go only to the base mapper. `authenticationService` is used only
 * here, for the guest check on video offline display.
 */
@ContentScreenMarker
internal class ContentListItemMapper(
    context: Context,
    configService: ConfigProvider,
    private val authenticationService: SessionApi,
    private val permissionService: PermissionGroupChecker,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: StepDataFactory
) : AbstractContentMapper(context, configService, permissionService, featureFlagService, stepDataFactory) {

    /**
     * Audio and radio cards use a 1:1 ratio, no image URL and no placeholder, and their duration
     * text is the formatted date, a space, then the short duration. Video cards use 16:9, take the
     * reference id as the image URL and show only the duration. In every branch a null duration
     * counts as 0, a null progress as 0 and a null tag as an empty string. A video shows the
     * offline marker only when all three hold: the user is not a guest, the item has offline
     * enabled and the offline feature is on for its typology.
     */
    private fun buildItem(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long
    ): CardItemUiState = when (contentDto) {
        is AudioDto -> CardItemUiState.CardTwoItemUiState(
            contentId = contentDto.contentId,
            title = contentDto.label,
            label = contentDto.showName,
            labelUpper = "",
            description = "",
            durationText = contentDto.date.formatDate() + " " + DurationFormatter.formatDurationShort(contentDto.duration ?: 0),
            caption = "",
            aspectRatio = DimensionRatio.RATIO_1_1,
            imageHeight = R.dimen.card_two_dynamic_list_image_height,
            placeHolderRes = 0,
            badgeText = "",
            badgeColor = 0,
            isAudio = true,
            progress = contentDto.progress?.toInt() ?: 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundColor = R.color.by_content_radio_background_color,
            textColor = R.color.by_content_radio_text_color,
            imageUrl = "",
            isPremium = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            hidePremium = featureFlagService.isEnabled(PermissionFeature(contentDto.typology)),
            showOffline = false,
            showLocation = false,
            imageLabelResource = -1,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto),
            contentListType = contentListTypeEnum,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
            itemResolutionStartTime = resolutionTimestamp
        )

        is RadioBlockDto -> {
            // A radio block is shown through its uncut audio when there is one
            val segment = contentDto.uncutAudio
            // Only the id, title, show name, duration and configuration come from the segment.
            // Progress, tag, permission groups, typology and step data are read from the block
            // itself. When there is no segment, the id falls back to the block's id, the title and
            // label are empty and the duration is 0. The block's own label always sits in the
            // upper label. Radio blocks are the only cards here with a `listen_segments` image
            // label; every other card uses -1.
            CardItemUiState.CardTwoItemUiState(
                contentId = segment?.contentId ?: contentDto.contentId,
                title = segment?.label ?: "",
                label = segment?.showName ?: "",
                labelUpper = contentDto.label,
                description = "",
                durationText = contentDto.date.formatDate() + " " + DurationFormatter.formatDurationShort(
                    segment?.duration ?: 0
                ),
                caption = "",
                aspectRatio = DimensionRatio.RATIO_1_1,
                imageHeight = R.dimen.card_two_dynamic_list_image_height,
                placeHolderRes = 0,
                badgeText = "",
                badgeColor = 0,
                isAudio = true,
                progress = contentDto.progress?.toInt() ?: 0,
                displayableTag = contentDto.displayableTag ?: "",
                backgroundColor = R.color.by_content_radio_background_color,
                textColor = R.color.by_content_radio_text_color,
                imageUrl = "",
                isPremium = permissionService.checkPermissionGroups(contentDto.permissionGroups),
                hidePremium = featureFlagService.isEnabled(PermissionFeature(contentDto.typology)),
                showOffline = false,
                showLocation = false,
                imageLabelResource = R.string.listen_segments,
                itemPosition = -1,
                typology = contentDto.typology,
                stepData = stepDataFactory.fromContent(contentDto),
                contentListType = contentListTypeEnum,
                contentConfiguration = if (segment != null) {
                    // The configuration is built from the uncut audio rather than from the block.
                    // Other fields still refer to the block.
                    ContentUiState.ContentConfiguration(segment)
                } else {
                    // Without a segment there is no content to configure, so the card carries the
                    // empty configuration instead.
                    ContentUiState.EmptyConfiguration
                },
                itemResolutionStartTime = resolutionTimestamp
            )
        }

        is VideoDto -> CardItemUiState.CardTwoItemUiState(
            contentId = contentDto.contentId,
            title = contentDto.label,
            label = contentDto.videoParentDto?.label ?: "",
            labelUpper = "",
            description = "",
            durationText = DurationFormatter.formatDurationShort(contentDto.duration ?: 0),
            caption = "",
            aspectRatio = DimensionRatio.RATIO_16_9,
            imageHeight = R.dimen.card_two_dynamic_list_image_height,
            placeHolderRes = R.drawable.placeholder_video,
            badgeText = "",
            badgeColor = 0,
            isAudio = false,
            progress = contentDto.progress?.toInt() ?: 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundColor = R.color.by_content_video_background_color,
            textColor = R.color.by_content_video_text_color,
            imageUrl = contentDto.referenceId,
            isPremium = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            hidePremium = featureFlagService.isEnabled(PermissionFeature(contentDto.typology)),
            showOffline = !authenticationService.isGuest() && contentDto.offlineEnabled &&
                    featureFlagService.isEnabled(OfflineFeature(contentDto.typology)),
            showLocation = false,
            imageLabelResource = -1,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto),
            contentListType = contentListTypeEnum,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
            itemResolutionStartTime = resolutionTimestamp
        )

        is ReferenceDto -> CardItemUiState.RefCardItemUiState(
            contentId = contentDto.contentId,
            extraData = contentDto.extraData,
            contentListType = contentListTypeEnum
        )

        else -> CardItemUiState.EmptyCardItemUiState
    }

    /**
     * Callers pass the list type and presentation format alongside each item. Whether an item gets
     * an empty card, a grid card or a regular card is decided in that order.
     */
    fun toListItem(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        presentationFormatEnum: PresentationFormatEnum,
        resolutionTimestamp: Long
    ): CardItemUiState = when {
        // This check comes first, so an empty result for the list type wins over any presentation
        // format or item type.
        shouldReturnEmptyState(contentListTypeEnum) -> CardItemUiState.EmptyCardItemUiState
        // Grid formats are built entirely by `buildGridItem`, so the per-type branches in
        // `buildItem` apply only to non-grid lists.
        presentationFormatEnum.isGridFormat() -> buildGridItem(contentDto, contentListTypeEnum, resolutionTimestamp)
        else -> buildItem(contentDto, contentListTypeEnum, resolutionTimestamp)
    }
}
