package app.content.mapper

import android.content.Context
import app.colors.ColorStyles
import app.config.ConfigProvider
import app.dto.getImageUrl
import app.feature.FeatureChecker
import app.multicontent.state.CardItemUiState
import app.navigation.StepDataFactory
import app.permission2.PermissionGroupChecker
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum

/**
 * Base of the content mappers: holds what every mapper needs to turn content into UI state (the
 * context for resources, the app config, the permission-group and feature checks, and the factory
 * of navigation steps), and builds the grid cards they share.
 */
abstract class AbstractContentMapper(
    protected val context: Context,
    protected val configProvider: ConfigProvider,
    protected val groupChecker: PermissionGroupChecker,
    protected val featureChecker: FeatureChecker,
    protected val dataFactory: StepDataFactory,
) {

    /**
     * A standalone list shows its content as a single item (see MultiContentStateMapper), never as
     * cards, so it gets no card.
     */
    protected fun shouldReturnEmptyState(contentListTypeEnum: ContentListTypeEnum): Boolean =
        contentListTypeEnum == ContentListTypeEnum.STANDALONE

    /** The mosaic formats (several columns, or the portrait mosaic) are laid out as a grid. */
    protected fun PresentationFormatEnum.isGridFormat(): Boolean = ContentListRules.isMosaic(this)

    /**
     * The portrait (2:3) mosaic card of [contentDto] in a grid list: source text as description,
     * typology colours. The card keeps no resolution time, so [resolutionTimestamp] is not stored.
     */
    protected fun buildGridItem(
        contentDto: ContentDto,
        contentListTypeEnum: ContentListTypeEnum,
        resolutionTimestamp: Long,
    ): CardItemUiState = CardItemUiState.CardSeventeenItemUiState(
        id = contentDto.contentId,
        imageUrl = getImageUrl(contentDto.images, AspectRatioIdentifier.AR2x3),
        placeholderId = R.drawable.placeholder_2x3,
        description = ContentListRules.getSourceText(
            contentDto,
            configProvider.remoteConfig.hideSources,
            configProvider.logoConfig.baseUrl,
        ),
        displayableTag = contentDto.displayableTag ?: "",
        backgroundRes = ColorStyles.getBackgroundColorRes(contentDto.typology),
        textRes = ColorStyles.getTextColorRes(contentDto.typology),
        displayFavorite = groupChecker.checkPermissionGroups(contentDto.permissionGroups),
        displayShare = false,
        isPortrait = true,
        stepData = dataFactory.fromContent(contentDto),
        contentListType = contentListTypeEnum,
    )
}
