package app.multicontent.state

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dto.ExtraData
import app.navigation.StepData
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum

/**
 * State of one card inside a carousel or a see-all list. [type] picks the card layout (its ordinal
 * is the adapter view type). [isAvailable] is true while the card still needs its complete info,
 * i.e. for a reference that is to be resolved.
 */
sealed class CardItemUiState : ContentListState {

    override val isAvailable: Boolean
        get() = false

    /** Regular card with image, titles, tag and library/offline info (audio, video, story, page...). */
    data class CardTwoItemUiState(
        override val id: String,
        val dateText: String,
        val titleLabelText: String,
        val title: String,
        val subTitle: String,
        val description: String,
        val imageUrl: String,
        val dimensionRatio: DimensionRatio,
        @DimenRes val imageHeightRes: Int,
        @DrawableRes val placeholderId: Int,
        @DrawableRes val rightIconResId: Int,
        val card2Text: String,
        @DrawableRes val sourcePlaceholderId: Int,
        val isRightIconVisible: Boolean,
        val displayFavorite: Boolean,
        val displayShare: Boolean,
        val watchTimeMs: Int,
        val displayableTag: String,
        @ColorRes val backgroundRes: Int,
        @ColorRes val textRes: Int,
        val referenceId: String,
        val isViewAllCardEnabled: Boolean,
        val isOfflineViewAvailable: Boolean,
        val itemPosition: Int,
        val typology: TypologyEnum,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
        val contentConfiguration: ContentUiState,
        val badgeText: String = "",
        @ColorRes val badgeColor: Int = 0,
        val isAudio: Boolean = false,
        val hidePremium: Boolean = false,
        @StringRes val imageLabelResource: Int = -1,
        val itemResolutionStartTime: Long = 0L,
    ) : CardItemUiState() {

        /**
         * The list card of a dynamic list, under the content list mapper's names: [label] is the
         * show or parent shown under the title, [labelUpper] the label above it, [durationText]
         * the date and duration line, [isPremium] whether the user's groups give access,
         * [showOffline] whether the offline marker shows and [showLocation] the right icon.
         */
        constructor(
            contentId: String,
            title: String?,
            label: String,
            labelUpper: String?,
            description: String,
            durationText: String,
            caption: String,
            aspectRatio: DimensionRatio,
            @DimenRes imageHeight: Int,
            @DrawableRes placeHolderRes: Int,
            badgeText: String,
            @ColorRes badgeColor: Int,
            isAudio: Boolean,
            progress: Int,
            displayableTag: String,
            @ColorRes backgroundColor: Int,
            @ColorRes textColor: Int,
            imageUrl: String,
            isPremium: Boolean,
            hidePremium: Boolean,
            showOffline: Boolean,
            showLocation: Boolean,
            @StringRes imageLabelResource: Int,
            itemPosition: Int,
            typology: TypologyEnum,
            stepData: StepData,
            contentListType: ContentListTypeEnum,
            contentConfiguration: ContentUiState,
            itemResolutionStartTime: Long = 0L,
        ) : this(
            id = contentId,
            dateText = durationText,
            titleLabelText = labelUpper.orEmpty(),
            title = title.orEmpty(),
            subTitle = label,
            description = description,
            imageUrl = imageUrl,
            dimensionRatio = aspectRatio,
            imageHeightRes = imageHeight,
            placeholderId = placeHolderRes,
            rightIconResId = -1,
            card2Text = caption,
            sourcePlaceholderId = 0,
            isRightIconVisible = showLocation,
            displayFavorite = isPremium,
            displayShare = false,
            watchTimeMs = progress,
            displayableTag = displayableTag,
            backgroundRes = backgroundColor,
            textRes = textColor,
            referenceId = "",
            isViewAllCardEnabled = false,
            isOfflineViewAvailable = showOffline,
            itemPosition = itemPosition,
            typology = typology,
            stepData = stepData,
            contentListType = contentListType,
            contentConfiguration = contentConfiguration,
            badgeText = badgeText,
            badgeColor = badgeColor,
            isAudio = isAudio,
            hidePremium = hidePremium,
            imageLabelResource = imageLabelResource,
            itemResolutionStartTime = itemResolutionStartTime,
        )

        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TWO
        override val listType: ContentListTypeEnum get() = contentListType

        /** The card's content id, as the view holders name it. */
        val itemId: String get() = id

        /** The card's typology, as the view holders name it. */
        val typologyEnum: TypologyEnum get() = typology
    }

    /** Round card of a channel or a feed. */
    data class CardSevenItemUiState(
        override val id: String,
        val title: String,
        val imageUrl: String,
        @DrawableRes val placeholderId: Int,
        val isSelected: Boolean,
        val isFeed: Boolean,
        val displayFavorite: Boolean,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_SEVEN
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /** Poster card with a call to action. */
    data class CardTenItemUiState(
        override val id: String,
        val title: String,
        val subHead: String,
        val description: String,
        val ctaText: String,
        val imageUrl: String,
        @DrawableRes val placeholderResId: Int,
        val displayFavorite: Boolean,
        val displayTracking: Boolean,
        val displayShare: Boolean,
        val displayableTag: String,
        @ColorRes val backgroundRes: Int,
        @ColorRes val textRes: Int,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TEN
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /** Portrait (2:3) card of a mosaic. */
    data class CardSeventeenItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderId: Int,
        val description: String,
        val displayableTag: String,
        @ColorRes val backgroundRes: Int,
        @ColorRes val textRes: Int,
        val displayFavorite: Boolean,
        val displayShare: Boolean,
        val isPortrait: Boolean,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_SEVENTEEN
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /**
     * Button of a filter or calendar row. [buttonTextRes], when not 0, is a format string that
     * takes [buttonText]; a step button runs [stepData], any other selects its position.
     */
    data class CardFourItemUiState(
        override val id: String,
        val buttonText: String?,
        @StringRes val buttonTextRes: Int,
        val isDownload: Boolean,
        val isLink: Boolean,
        val isStep: Boolean,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_FOUR
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /**
     * Square card of an instant story in a carousel; [isInLibrary] marks a story the user has in
     * the library.
     */
    data class CardTwentyItemUiState(
        override val id: String,
        val imageUrl: String,
        val stepData: StepData,
        val isInLibrary: Boolean,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TWENTY
        override val listType: ContentListTypeEnum get() = contentListType

        /** The card's content id, as the library lookups name it. */
        val itemId: String get() = id
    }

    /** A real estate transaction of a custom page. */
    data class CardTransactionItemUiState(
        override val id: String,
        val addressStreet: String,
        val addressCity: String,
        val addressZipCode: String,
        val date: String,
        val price: Long,
    ) : CardItemUiState() {
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TRANSACTION
        override val listType: ContentListTypeEnum get() = ContentListTypeEnum.STANDARD
    }

    /** A section of the library (name, icon and the typology it filters on). */
    data class CardFourteenItem(
        val name: String,
        @DrawableRes val imageUrl: Int,
        val typologyEnum: TypologyEnum,
    ) : CardItemUiState() {
        override val id: String get() = typologyEnum.value
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_FOURTEEN
        override val listType: ContentListTypeEnum get() = ContentListTypeEnum.STANDARD
    }

    /** A reference whose content is still to be fetched. */
    data class RefCardItemUiState(
        val contentId: String,
        val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState(), ExtendedContentState {
        override val id: String get() = contentId
        override val details: ExtraData? get() = extraData
        override val isAvailable: Boolean get() = true
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.REF_CARD
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /** Placeholder for a content that has no card. */
    object EmptyCardItemUiState : CardItemUiState() {
        override val id: String get() = ""
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.EMPTY
        override val listType: ContentListTypeEnum get() = ContentListTypeEnum.STANDARD
    }
}

/** The button card of a filter or calendar row, under its short name. */
typealias CardFourItem = CardItemUiState.CardFourItemUiState
