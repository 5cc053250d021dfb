/*
 * Builds the UI state for one card in a mixed content list from a library content DTO, picking the
 * card kind from the DTO's runtime subtype. The create method is a single when expression over
 * those subtypes. Most become a CardTwoItemUiState; channels and feeds become
 * CardSevenItemUiState, posters become CardTenItemUiState, and video parents become
 * CardSeventeenItemUiState in mosaic mode or CardTwoItemUiState otherwise. Any unmatched subtype
 * becomes EmptyCardItemUiState. Visibility flags come from the permission checker, the feature
 * checker and the session, navigation data comes from the step data factory, and two config values
 * read once at construction feed the source text used by mosaic cards and by getCard2Text.
 */
package app.content.mapper

import android.content.Context

import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.RatioImageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.formatRelativeTime
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.seeAll.SeeAllMode
import markers.ContentScreenMarker
import app.colors.ColorStyles
import app.config.ConfigProvider
import app.dto.getImageUrl
import app.feature.FeatureChecker
import app.featureflag.OfflineFeature as OfflineViewFeature
import app.feature.flag.ViewAllCardFeature
import app.multicontent.state.CardItemUiState.CardSeventeenItemUiState
import app.multicontent.state.CardItemUiState.CardSevenItemUiState
import app.multicontent.state.CardItemUiState.CardTenItemUiState
import app.multicontent.state.CardItemUiState.CardTwoItemUiState
import app.multicontent.state.CardItemUiState.EmptyCardItemUiState
import app.multicontent.state.ContentUiState
import app.navigation.ExternalStepData
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import app.session.SessionApi
import app.time3.DurationFormatter
import app.videoplayer.getDisplayTitle
import cardstyle.StyleSource

/**
 * Holds no mutable state: every field is read-only and set at construction, so each create call
 * depends only on its arguments and on what the injected services answer at call time. The config
 * provider is not kept as a field; only the two values copied from it below are. The context is
 * used only for text: relative dates on stories, display titles on videos, and poster
 * descriptions.
 */
@ContentScreenMarker
class ContentItemMapper(
    private val context: Context,
    configService: ConfigProvider,
    private val authenticationService: SessionApi,
    private val permissionService: PermissionGroupChecker,
    private val featureFlagService: FeatureChecker,
    private val stepDataFactory: StepDataFactory,
    private val contentStyleService: StyleSource,
) : MixedContentItemUiStateFactory {

    /**
     * Despite its name, this holds the logo config's base URL, copied once when the mapper is
     * built, so later config changes are not seen by this instance. It is passed as the last
     * argument to ContentListRules.getSourceText, both for mosaic video-parent cards and inside
     * getCard2Text.
     */
    private val configId = configService.logoConfig.baseUrl
    /**
     * Snapshot of the remote config's hideSources list, taken at construction like configId. It
     * always travels with configId into ContentListRules.getSourceText, which decides from both
     * what source text a card shows.
     */
    private val configList = configService.remoteConfig.hideSources

    /**
     * Branches are tested top to bottom, so a DTO matching more than one listed type takes the
     * first one. seeAllMode and isMosaic are read only in the VideoParentDto branch.
     * trackingSourceType reaches stepDataFactory.fromContent only in the CardTwoItemUiState
     * branches; channel, feed, poster and mosaic cards call fromContent without it. An unknown
     * subtype does not throw but yields EmptyCardItemUiState. In every CardTwoItemUiState branch,
     * rightIconResId and itemPosition are fixed at -1 and isRightIconVisible is false.
     */
    override fun create(
        contentDto: ContentDto,
        seeAllMode: SeeAllMode,
        isMosaic: Boolean,
        trackingSourceType: String?,
    ) = when (contentDto) {
        is AudioDto -> {
            // Among the three square podcast-style branches (audio, TelraFen, audio stream), only
            // audio fills the subtitle from showName, shows a duration and carries watch progress.
            // The description is empty unless the duration is positive: a null duration becomes 0
            // and gives "", while a duration of 125 is passed as 125 to
            // DurationFormatter.formatDurationShort. A null progress gives a watch time of 0. The
            // audio-stream branch below differs from TelraFen only in fixing isViewAllCardEnabled
            // to false instead of asking the feature checker.
            CardTwoItemUiState(
                id = contentDto.contentId,
                dateText = "",
                titleLabelText = "",
                title = contentDto.label.orEmpty(),
                subTitle = contentDto.showName,
                description = if ((contentDto.duration?.toLong() ?: 0) > 0)
                    DurationFormatter.formatDurationShort(contentDto.duration?.toLong() ?: 0)
                else
                    "",
                imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.ORIGINAL),
                dimensionRatio = DimensionRatio.RATIO_1_1,
                imageHeightRes = R.dimen.card_two_image_height,
                placeholderId = R.drawable.placeholder_podcast,
                rightIconResId = -1,
                card2Text = "",
                sourcePlaceholderId = 0,
                isRightIconVisible = false,
                displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
                displayShare = false,
                watchTimeMs = contentDto.progress?.toInt() ?: 0,
                displayableTag = contentDto.displayableTag ?: "",
                backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
                textRes = ColorStyles.getTextColorRes(contentDto.typology),
                referenceId = "",
                isViewAllCardEnabled = featureFlagService.isEnabled(
                    ViewAllCardFeature(contentDto.typology)
                ),
                isOfflineViewAvailable = false,
                itemPosition = -1,
                typology = contentDto.typology,
                stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
                contentListType = ContentListTypeEnum.STANDARD,
                contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
            )
        }

        is TelraFenDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = "",
            title = contentDto.label.orEmpty(),
            subTitle = "",
            description = "",
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.ORIGINAL),
            dimensionRatio = DimensionRatio.RATIO_1_1,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_podcast,
            rightIconResId = -1,
            card2Text = "",
            sourcePlaceholderId = 0,
            isRightIconVisible = false,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            displayShare = false,
            watchTimeMs = 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = "",
            isViewAllCardEnabled = featureFlagService.isEnabled(
                ViewAllCardFeature(contentDto.typology)
            ),
            isOfflineViewAvailable = false,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        is AudioStreamDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = "",
            title = contentDto.label.orEmpty(),
            subTitle = "",
            description = "",
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.ORIGINAL),
            dimensionRatio = DimensionRatio.RATIO_1_1,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_podcast,
            rightIconResId = -1,
            card2Text = "",
            sourcePlaceholderId = 0,
            isRightIconVisible = false,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            displayShare = false,
            watchTimeMs = 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = "",
            isViewAllCardEnabled = false,
            isOfflineViewAvailable = false,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        is ChannelDto -> CardSevenItemUiState(
            id = contentDto.contentId,
            title = contentDto.title,
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.ORIGINAL),
            placeholderId = R.drawable.placeholder_channel,
            isSelected = false,
            isFeed = false,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            stepData = stepDataFactory.fromContent(contentDto),
            contentListType = ContentListTypeEnum.STANDARD,
        )

        is CustomPageDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = contentDto.label.orEmpty(),
            title = contentDto.description.orEmpty(),
            subTitle = "",
            description = "",
            imageUrl = getImageUrl(contentDto.mainImages, AspectRatioIdentifier.AR16x9),
            dimensionRatio = DimensionRatio.RATIO_16_9,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_story,
            rightIconResId = -1,
            card2Text = getCard2Text(contentDto),
            sourcePlaceholderId = R.drawable.placeholder_source,
            isRightIconVisible = false,
            displayFavorite = true,
            displayShare = !permissionService.checkPermissionGroups(contentDto.permissionGroups),
            watchTimeMs = 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = "",
            isViewAllCardEnabled = featureFlagService.isEnabled(ViewAllCardFeature(contentDto.typology)),
            isOfflineViewAvailable = false,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        is ExternalLinkPresentationDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = "",
            title = contentDto.label.orEmpty(),
            subTitle = contentDto.description.orEmpty(),
            description = "",
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.AR16x9),
            dimensionRatio = DimensionRatio.RATIO_16_9,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_external_link,
            rightIconResId = -1,
            card2Text = "",
            sourcePlaceholderId = 0,
            isRightIconVisible = false,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            displayShare = false,
            watchTimeMs = 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = "",
            isViewAllCardEnabled = false,
            isOfflineViewAvailable = false,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        is FeedDto -> CardSevenItemUiState(
            id = contentDto.contentId,
            title = contentDto.title,
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.ORIGINAL),
            placeholderId = R.drawable.placeholder_feed,
            isSelected = false,
            isFeed = true,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            stepData = stepDataFactory.fromContent(contentDto),
            contentListType = ContentListTypeEnum.STANDARD,
        )

        is PosterDto -> {
            // Posters use a separate card kind whose favourite, tracking and share flags and
            // description all come from ContentListRules rather than from the permission checker
            // directly. Colours are fixed default resources rather than being looked up by
            // typology. Navigation targets the linked resource when one exists; otherwise an empty
            // ExternalStepData is used, so a poster without a linked resource still yields a card.
            // No tracking source type is passed.
            CardTenItemUiState(
                id = contentDto.contentId,
                title = contentDto.title,
                subHead = contentDto.subTitle ?: "",
                description = ContentListRules.getDescription(contentDto, context),
                ctaText = contentDto.callToActionText ?: "",
                imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.AR16x9),
                placeholderResId = R.drawable.placeholder_poster,
                displayFavorite = ContentListRules.canDisplayFavorite(contentDto, permissionService),
                displayTracking = ContentListRules.canDisplayTracking(
                    contentDto, permissionService, featureFlagService
                ),
                displayShare = ContentListRules.canDisplayShare(contentDto),
                displayableTag = contentDto.displayableTag ?: "",
                backgroundRes = R.color.by_content_default_background_color,
                textRes = R.color.by_content_default_text_color,
                stepData = contentDto.linkedResource?.let { stepDataFactory.fromContent(it) }
                    ?: ExternalStepData(),
                contentListType = ContentListTypeEnum.STANDARD,
            )
        }

        is PageDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = "",
            title = contentDto.title,
            subTitle = "",
            description = "",
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.AR16x9),
            dimensionRatio = DimensionRatio.RATIO_16_9,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_page,
            rightIconResId = -1,
            card2Text = "",
            sourcePlaceholderId = 0,
            isRightIconVisible = false,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            displayShare = false,
            watchTimeMs = 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = "",
            isViewAllCardEnabled = false,
            isOfflineViewAvailable = false,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        is StoryDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = contentDto.strapline ?: "",
            title = contentDto.smallHeadline ?: "",
            subTitle = "",
            description = contentDto.lastUpdateDate?.let {
                // The description shows the last update date as relative time, and a null date
                // gives an empty description. As in the custom-page branch, this story card sets
                // displayFavorite to true unconditionally, sets displayShare to the negation of
                // the permission check, and takes its card2Text from getCard2Text.
                formatRelativeTime(
                    it,
                    context,
                )
            } ?: "",
            imageUrl = getImageUrl(contentDto.getMainPhotos(), AspectRatioIdentifier.AR4x3),
            dimensionRatio = DimensionRatio.RATIO_4_3,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_story,
            rightIconResId = -1,
            card2Text = getCard2Text(contentDto),
            sourcePlaceholderId = R.drawable.placeholder_source,
            isRightIconVisible = false,
            displayFavorite = true,
            displayShare = !permissionService.checkPermissionGroups(contentDto.permissionGroups),
            watchTimeMs = 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles
                .getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = "",
            isViewAllCardEnabled = featureFlagService.isEnabled(ViewAllCardFeature(contentDto.typology)),
            isOfflineViewAvailable = false,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        is VideoDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = "",
            title = contentDto.getDisplayTitle(context),
            subTitle = contentDto.secondaryLabel.orEmpty(),
            description = "",
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.AR16x9),
            dimensionRatio = DimensionRatio.RATIO_16_9,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_video,
            rightIconResId = -1,
            card2Text = "",
            sourcePlaceholderId = 0,
            isRightIconVisible = false,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            displayShare = false,
            watchTimeMs = contentDto.progress?.toInt() ?: 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = contentDto.referenceId,
            isViewAllCardEnabled = featureFlagService.isEnabled(ViewAllCardFeature(contentDto.typology)),
            isOfflineViewAvailable = !authenticationService.isGuest() && contentDto.offlineEnabled && featureFlagService.isEnabled(
                OfflineViewFeature(contentDto.typology)
            ),
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        is VideoParentDto -> {
            // Chooses the image list that both video-parent card kinds share. Showcase images win
            // only when seeAllMode is DEFAULT and the showcase list is non-null and non-empty. For
            // example, DEFAULT with an empty showcase list falls back to images, and any other
            // mode uses images even when showcase images exist.
            val imageList: List<RatioImageDto>? = if (seeAllMode == SeeAllMode.DEFAULT &&
                !contentDto.showCaseImage.isNullOrEmpty()
            ) {
                // Taken only in DEFAULT mode with a non-empty showcase list, so the chosen list
                // here is never empty.
                contentDto.showCaseImage
            } else {
                // This fallback may itself be null. The mosaic card turns a null list into an
                // empty URL, while the standard card passes it straight to getImageUrl.
                contentDto.images
            }
            // isMosaic picks between a portrait 2:3 mosaic card and the standard 16:9 card. Both
            // use the same chosen image list, the same permission-based favourite flag, and no
            // share button.
            if (isMosaic)
                // The mosaic card has no title. Its description is the source text computed from
                // configList and configId, its colours are fixed video resources rather than
                // typology-based ones, its step data carries no tracking source type, and it is
                // the only branch that marks its list type as MOSAIC.
                CardSeventeenItemUiState(
                    id = contentDto.contentId,
                    imageUrl = imageList?.let {
                        // When imageList is null the let block is skipped and the elvis gives an
                        // empty URL. A non-null list is asked for its 2:3 image.
                        getImageUrl(
                            imageList,
                            AspectRatioIdentifier.AR2x3
                        )
                    } ?: "",
                    placeholderId = R.drawable.placeholder_2x3,
                    description = ContentListRules.getSourceText(contentDto, configList, configId),
                    displayableTag = contentDto.displayableTag ?: "",
                    backgroundRes = R.color.by_content_video_background_color,
                    textRes = R.color.by_content_video_text_color,
                    displayFavorite = permissionService.checkPermissionGroups(
                        contentDto.permissionGroups
                    ),
                    displayShare = false,
                    isPortrait = true,
                    stepData = stepDataFactory.fromContent(contentDto),
                    contentListType = ContentListTypeEnum.MOSAIC,
                )
            else {
                // The standard video-parent card resembles the plain video card, but its title
                // comes from the title field rather than getDisplayTitle. Its referenceId is empty
                // and offline viewing is always off. Progress becomes the watch time, with null
                // giving 0, and the tracking source type is passed on for navigation.
                CardTwoItemUiState(
                    id = contentDto.contentId,
                    dateText = "",
                    titleLabelText = "",
                    title = contentDto.title,
                    subTitle = "",
                    description = "",
                    imageUrl = getImageUrl(
                        images = imageList,
                        aspectRatioIdentifier = AspectRatioIdentifier.AR16x9,
                    ),
                    dimensionRatio = DimensionRatio.RATIO_16_9,
                    imageHeightRes = R.dimen.card_two_image_height,
                    placeholderId = R.drawable.placeholder_video,
                    rightIconResId = -1,
                    card2Text = "",
                    sourcePlaceholderId = 0,
                    isRightIconVisible = false,
                    displayFavorite = permissionService.checkPermissionGroups(
                        contentDto.permissionGroups
                    ),
                    displayShare = false,
                    watchTimeMs = contentDto.progress?.toInt() ?: 0,
                    displayableTag = contentDto.displayableTag ?: "",
                    backgroundRes = ColorStyles
                        .getBackgroundColorRes(contentDto.typology),
                    textRes = ColorStyles.getTextColorRes(contentDto.typology),
                    referenceId = "",
                    isViewAllCardEnabled = featureFlagService.isEnabled(
                        ViewAllCardFeature(contentDto.typology)
                    ),
                    isOfflineViewAvailable = false,
                    itemPosition = -1,
                    typology = contentDto.typology,
                    stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
                    contentListType = ContentListTypeEnum.STANDARD,
                    contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
                )
            }
        }

        is VideoStreamDto -> CardTwoItemUiState(
            id = contentDto.contentId,
            dateText = "",
            titleLabelText = "",
            title = contentDto.title,
            subTitle = "",
            description = "",
            imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.AR16x9),
            dimensionRatio = DimensionRatio.RATIO_16_9,
            imageHeightRes = R.dimen.card_two_image_height,
            placeholderId = R.drawable.placeholder_video,
            rightIconResId = -1,
            card2Text = "",
            sourcePlaceholderId = 0,
            isRightIconVisible = false,
            displayFavorite = permissionService.checkPermissionGroups(contentDto.permissionGroups),
            displayShare = false,
            watchTimeMs = 0,
            displayableTag = contentDto.displayableTag ?: "",
            backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
            textRes = ColorStyles.getTextColorRes(contentDto.typology),
            referenceId = "",
            isViewAllCardEnabled = false,
            isOfflineViewAvailable = false,
            itemPosition = -1,
            typology = contentDto.typology,
            stepData = stepDataFactory.fromContent(contentDto, trackingSourceType),
            contentListType = ContentListTypeEnum.STANDARD,
            contentConfiguration = ContentUiState.ContentConfiguration(contentDto),
        )

        else -> EmptyCardItemUiState
    }

    /**
     * Gives the extra source line for custom-page and story cards, the only branches that call it.
     * The style is looked up by the DTO's page-source slug and its source. When extraData is null
     * the slug is null, and a missing style makes showSource null through the safe call.
     */
    fun getCard2Text(contentDto: ContentDto): String {
        val showSource: Boolean? = contentStyleService.getStyle(
            slug = contentDto.extraData?.pageSource,
            source = contentDto.source
        )?.isCard2SourceVisible
        // Comparing with true maps both null (no style found, or the flag unset) and false to an
        // empty string, so the source is shown only when a style explicitly allows it.
        return if (showSource == true) {
            // The same rules call used for mosaic video-parent descriptions, so both places apply
            // the identical hidden-sources list and base URL snapshot.
            ContentListRules.getSourceText(contentDto, configList, configId)
        } else {
            ""
        }
    }
}
