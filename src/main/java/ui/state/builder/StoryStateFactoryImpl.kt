/*
 * Maps a story to a card item whose shape depends on the list: full-screen lists get the thirteen
 * card, and other lists get the six card. Both paths take accessibility from ContentListRules with
 * the permission and feature checkers, and navigation targets from StepDataFactory. Source data
 * comes from three config values captured once at construction. The thirteen card also asks
 * StyleSource for styling keyed by page slug, source, and whether the story sits at position zero.
 */
package ui.state.builder

import android.content.Context
import cardstyle.StyleSource
import app.config.ConfigProvider
import app.content.mapper.ContentListRules
import app.dto.getImageUrl
import app.feature.FeatureChecker
import app.multicontent.state.ContentUiState
import app.multicontent.state.ItemUiState
import app.navigation.ExternalStepData
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.StorySubTypologyEnum
import com.sydarix.qub.common.media.dto.StyleDto
import com.sydarix.qub.common.media.ui.ContentListUI
import com.sydarix.qub.toolbox.formatRelativeTime
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class StoryStateFactoryImpl(
    private val context: Context,
    private val permissionService: PermissionGroupChecker,
    private val contentStyleService: StyleSource,
    configService: ConfigProvider,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: StepDataFactory,
) : StoryStateFactory {

    /**
     * These values are read once when the factory is created, so this instance does not see later
     * config changes. language takes its value from logoConfig.baseUrl as written and is passed to
     * ContentListRules together with marketList.
     */
    private val language = configService.logoConfig.baseUrl
    private val marketList = configService.remoteConfig.hideSources
    /**
     * This flag is forwarded with the source reference to StepDataFactory.fromSourceReference in
     * both card builders.
     */
    private val enabledFlag = configService.remoteConfig.allowSourceRedirection

    /**
     * Builds the full-screen card. Null text fields become empty strings, and a missing main video
     * flag means no player. The image is the 1:1 crop of the story images, or empty when there are
     * none.
     */
    private fun buildCardThirteenItemUiState(storyDto: StoryDto, contentListUi: ContentListUI, position: Int, resolutionTimestamp: Long): ItemUiState.CardThirteenItemUiState {
        val id = storyDto.contentId
        val title = storyDto.smallHeadline ?: ""
        val content = storyDto.strapline ?: ""
        // Column stories get their own button label; every other sub-typology, including null,
        // uses the story label.
        val buttonTextId = if (storyDto.subTypology == StorySubTypologyEnum.COLUMN) {
            R.string.hero_item_column_button
        } else {
            R.string.hero_item_story_button
        }
        val imageUrl = storyDto.images?.let { it.getImageUrl(aspectRatioIdentifier = AspectRatioIdentifier.AR1x1) } ?: ""

        // style() is called once per styled field with the same arguments, so each field does its
        // own StyleSource lookup. With no style, the logo falls back to the circle format and the
        // legend and gradients fall back to empty strings. Elvis binds tighter than ||, so the
        // footer shows when the style flag is true or the promotional text is non-blank; a null
        // style gives false. Without a primary interest, stepData is an empty ExternalStepData.
        // isFirstItem is true here whatever the position.
        return ItemUiState.CardThirteenItemUiState(
            id = id,
            title = title,
            buttonTextId = buttonTextId,
            url = imageUrl,
            contentPlaceholder = R.drawable.placeholder_article,
            isPlayerAvailable = storyDto.hasMainVideo ?: false,
            videoUrl = storyDto.videoPreviewVertical?.url ?: "",
            logoUrl = ContentListRules.getLogoUrl(
                storyDto,
                marketList,
                language,
                style(storyDto.extraData?.pageSlug, storyDto.source, position == 0)?.logoSourceImageFormatInFooter
                    ?: SourceImageFormat.CIRCLE,
            ),
            sourceName = storyDto.interests?.primaries?.firstOrNull()?.name ?: "",
            isFirstItem = true,
            isAccessible = ContentListRules.isAccessible(
                content = storyDto,
                permissionService = permissionService,
                featureFlagService = featureFlagService,
            ),
            tag = storyDto.displayableTag ?: "",
            contentInfoBackgroundColor = R.color.by_content_info_background_color,
            contentInfoTextColor = R.color.by_content_info_text_color,
            text = content,
            sourceLegend = style(storyDto.extraData?.pageSlug, storyDto.source, position == 0)?.promotionalContent
                ?: "",
            externalReferenceId = "",
            promotionalContentBackgroundGradientColorStart = style(
                storyDto.extraData?.pageSlug,
                storyDto.source,
                position == 0,
            )?.footerStartGradientBackgroundColor ?: "",
            promotionalContentBackgroundGradientColorEnd = style(
                storyDto.extraData?.pageSlug,
                storyDto.source,
                position == 0,
            )?.footerEndGradientBackgroundColor ?: "",
            isFooterVisible = style(
                storyDto.extraData?.pageSlug,
                storyDto.source,
                position == 0,
            )?.isCard13SourceInFooterVisible
                ?: false || !(style(
                    storyDto.extraData?.pageSlug,
                    storyDto.source,
                    position == 0,
                )?.promotionalContent.isNullOrBlank()),

            stepData = storyDto.interests?.primaries?.firstOrNull()?.let { stepDataFactory.fromInterest(it) }
                ?: ExternalStepData(),
            sourceStepData = stepDataFactory.fromSourceReference(storyDto.sourceReference, enabledFlag),
            contentStepData = stepDataFactory.fromContent(storyDto),
            contentListTypeEnum = contentListUi.data.contentListType,
            uiStateConfiguration = ContentUiState.ContentConfiguration(storyDto),
            resolutionTimestamp = resolutionTimestamp,
        )
    }

    /**
     * Builds the compact card for lists that are not full screen. It uses the 4:3 crop and the
     * horizontal preview video, fills most display flags with fixed values, and takes the brand
     * text from ContentListRules instead of a styled logo.
     */
    private fun buildCardSixItemUiState(storyDto: StoryDto, contentListUi: ContentListUI, position: Int, resolutionTimestamp: Long): ItemUiState.CardSixItemUiState {
        val id = storyDto.contentId
        val title = storyDto.smallHeadline ?: ""
        // A null last update date is passed to formatRelativeTime as 0, and that call receives the
        // context to format the label.
        val date = formatRelativeTime(
            givenDate = storyDto.lastUpdateDate ?: 0,
            context = context,
        )
        val subtitle = storyDto.strapline ?: ""
        val imageUrl = storyDto.images?.let { it.getImageUrl(aspectRatioIdentifier = AspectRatioIdentifier.AR4x3) } ?: ""
        val tag = storyDto.displayableTag ?: ""
        // The primary interest drives both the external source name and stepData. When the story
        // has no primary interest, they fall back to an empty name and an empty ExternalStepData.
        return ItemUiState.CardSixItemUiState(
            id = id,
            title = title,
            content = "",
            date = date,
            subtitle = subtitle,
            externalReferenceId = "",
            contentTextColor = R.color.card_story_primary_text_color,
            titleTextColor = R.color.card_story_secondary_text_color,
            subtitleTextColor = R.color.card_story_tertiary_text_color,
            dateTextColor = R.color.card_story_secondary_text_color,
            isMainHeadline = false,
            isHero = false,
            imageUrl = imageUrl,
            logoUrl = "",
            placeholder = R.drawable.placeholder_article,
            playerImageVisibility = -1,
            cardBackgroundColor = R.color.card_background,
            isLive = false,
            isVod = false,
            showControl = false,
            tag = tag,
            contentInfoBackgroundColor = R.color.by_content_info_background_color,
            contentInfoTextColor = R.color.by_content_info_text_color,
            showTagAndText = true,
            isAccessible = ContentListRules.isAccessible(
                content = storyDto,
                permissionService = permissionService,
                featureFlagService = featureFlagService,
            ),
            isLocked = false,
            playerStateVisibility = -1,
            playerImageUrl = -1,
            videoUrl = storyDto.videoPreviewHorizontal?.url ?: "",
            sourceName = ContentListRules.getBrandText(
                content = storyDto,
                marketList = marketList,
                language = language,
            ),
            externalSourceName = storyDto.interests?.primaries?.firstOrNull()?.name ?: "",
            stepData = storyDto.interests?.primaries?.firstOrNull()?.let { stepDataFactory.fromInterest(it) }
                ?: ExternalStepData(),
            sourceStepData = stepDataFactory.fromSourceReference(storyDto.sourceReference, enabledFlag),
            contentStepData = stepDataFactory.fromContent(storyDto),
            contentListTypeEnum = contentListUi.data.contentListType,
            uiStateConfiguration = ContentUiState.ContentConfiguration(storyDto),
            resolutionTimestamp = resolutionTimestamp,
        )
    }

    /**
     * A thin wrapper over StyleSource.getStyle. Callers pass the page slug from extraData as
     * externalId, the story source as brand, and position zero as the headline flag.
     */
    private fun style(externalId: String?, brand: String?, isAHeadline: Boolean): StyleDto? {
        return contentStyleService.getStyle(externalId, brand, isAHeadline)
    }

    /**
     * Dispatches only on contentListUi.isFullScreenCard. For example, a story at position 0 in a
     * list that is not full screen still gets the compact card, because position only affects the
     * style lookups in the thirteen card.
     */
    override fun buildStoryItemUiState(
        contentListUi: ContentListUI,
        position: Int,
        storyDto: StoryDto,
        resolutionTimestamp: Long,
    ): ItemUiState = if (contentListUi.isFullScreenCard) buildCardThirteenItemUiState(storyDto, contentListUi, position, resolutionTimestamp) else buildCardSixItemUiState(storyDto, contentListUi, position, resolutionTimestamp)
}
