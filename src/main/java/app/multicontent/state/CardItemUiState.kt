/*
 * Describes, as immutable values, every card a multi-content carousel or list can show, one
 * subclass per card layout. Each subclass fixes its type from UiStateTypeEnum in its body, so the
 * layout follows from the class alone. Each also reports listType, usually forwarded from the
 * contentListType it was built with. Most cards carry a StepData for where a tap leads, while the
 * two reference cards carry only an id and ExtraData and expose them through ExtendedContentState.
 * Because the class is sealed, a when over CardItemUiState can cover every card without an else
 * branch.
 */
package app.multicontent.state

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.dto.ExtraData
import app.navigation.StepData
import app.player8.VideoPlayerParams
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

    /**
     * Every resolved card inherits false. Only RefCardItemUiState and RefCardOneItemUiState
     * override it to true, so a list can pick out the items still to be fetched by this flag
     * alone.
     */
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

        /**
         * In the secondary constructor above, a null title or labelUpper becomes an empty string.
         * isPremium feeds displayFavorite, showOffline feeds isOfflineViewAvailable, progress
         * feeds watchTimeMs and showLocation feeds isRightIconVisible. rightIconResId,
         * sourcePlaceholderId, referenceId, displayShare and isViewAllCardEnabled get fixed values
         * (-1, 0, empty, false, false).
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TWO
        /**
         * listType just forwards contentListType. Being body properties, it and type are left out
         * of the data class's equals, hashCode and copy; both follow from values those already
         * cover.
         */
        override val listType: ContentListTypeEnum get() = contentListType

        /** The card's content id, as the view holders name it. */
        val itemId: String get() = id

        /** The card's typology, as the view holders name it. */
        val typologyEnum: TypologyEnum get() = typology

        /** The date and duration line, as the radio segment card names it. */
        val duration: String get() = dateText

        /** The more menu's content; it shows when that is a content configuration. */
        val moreMenu: ContentUiState get() = contentConfiguration
        /**
         * Only the ContentConfiguration variant of ContentUiState shows the menu. Every other
         * variant hides it, while moreMenu still returns that variant.
         */
        val showMoreMenu: Boolean get() = contentConfiguration is ContentUiState.ContentConfiguration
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
        val hasImageElevation: Boolean = false,
        val hasPermission: Boolean = true,
        val viewUiState: VideoPlayerParams? = null,
    ) : CardItemUiState() {
        /**
         * The layout comes from this fixed type, not from isFeed, so a channel and a feed share
         * the CARD_SEVEN type.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_SEVEN
        override val listType: ContentListTypeEnum get() = contentListType

        /** The card's name line, as the compose card names it. */
        val primaryInfo: String get() = title

        /** A selected channel or feed is ringed with the gradient stroke. */
        val hasBackgroundStroke: Boolean get() = isSelected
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
        val isLive: Boolean = false,
        val hasAccess: Boolean = true,
        val showKeyIcon: Boolean = false,
    ) : CardItemUiState() {
        /**
         * isLive, hasAccess and showKeyIcon have defaults, so a caller that omits them builds a
         * card that is not live, has access and shows no key icon.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TEN
        override val listType: ContentListTypeEnum get() = contentListType

        /** The card's texts, placeholder and tag under the names the compose card reads. */
        val subHeadText: String get() = subHead
        /**
         * The compose card's third line is this state's description.
         */
        val tertiaryText: String get() = description
        val buttonText: String get() = ctaText
        /**
         * The get: target puts the resource annotation on the generated getter, since these
         * properties have no backing field. Lint can then treat the returned value as a drawable
         * id.
         */
        @get:DrawableRes
        val placeholderImage: Int get() = placeholderResId
        val tag: String get() = displayableTag
        /**
         * The tag's text colour is textRes, and the tag button's background is backgroundRes.
         */
        @get:ColorRes
        val tagTextColor: Int get() = textRes
        @get:ColorRes
        val tagButtonBackgroundColor: Int get() = backgroundRes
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
        val sourceImageUrl: String = "",
        val isReserved: Boolean = false,
        val isHasPermission: Boolean = true,
        val fillMaxWidth: Boolean = false,
    ) : CardItemUiState() {
        /**
         * isPortrait is a property of its own and does not change type, which is always
         * CARD_SEVENTEEN.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_SEVENTEEN
        override val listType: ContentListTypeEnum get() = contentListType

        /** The card's image placeholder, as the compose card names it. */
        @get:DrawableRes
        val placeholderImage: Int get() = placeholderId

        /** The displayable tag and its colours, as the compose card names them. */
        val tag: String get() = displayableTag
        /**
         * tagTextColor reads textRes and tagButtonBackgroundColor reads backgroundRes, the same
         * pairing as the ten card.
         */
        @get:ColorRes
        val tagTextColor: Int get() = textRes
        @get:ColorRes
        val tagButtonBackgroundColor: Int get() = backgroundRes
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
        /**
         * Filter and calendar buttons share the CARD_FOUR type; the CardFourItem typealias below
         * names this class too.
         */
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
        /**
         * The library mark is the isInLibrary value fixed when the state is built, so reflecting a
         * library change takes a new state, for example through copy.
         */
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
        /**
         * With no contentListType parameter, a transaction card always reports STANDARD. price is
         * a whole Long, with no currency or scale held here.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TRANSACTION
        override val listType: ContentListTypeEnum get() = ContentListTypeEnum.STANDARD
    }

    /** A section of the library (name, icon and the typology it filters on). */
    data class CardFourteenItem(
        val name: String,
        @DrawableRes val imageUrl: Int,
        val typologyEnum: TypologyEnum,
    ) : CardItemUiState() {
        /**
         * A section has no id property of its own: its id is the typology's value, so two sections
         * with the same typology share an id.
         */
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
        /**
         * id and details map the ExtendedContentState view onto contentId and extraData, so code
         * working through that interface reads them without knowing the card class.
         */
        override val id: String get() = contentId
        override val details: ExtraData? get() = extraData
        override val isAvailable: Boolean get() = true
        /**
         * REF_CARD gives this placeholder a layout type distinct from the REF_CARD_ONE of
         * RefCardOneItemUiState.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.REF_CARD
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /**
     * Landscape (16:9) card of a carousel: image with source badge, tag, lock icon and watch
     * progress, then up to three text lines. A [progress] of -1 means none.
     */
    data class CardOneItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val sourceImageUrl: String,
        val isLink: Boolean,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        val hasPermission: Boolean,
        val progress: Int,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_ONE
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /** A card one whose content is still to be fetched; [blurred] shows a still blurred image. */
    data class RefCardOneItemUiState(
        val contentId: String,
        val blurred: Boolean,
        val extraData: ExtraData?,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState(), ExtendedContentState {
        /**
         * Same contract as RefCardItemUiState: id from contentId, details from extraData and
         * isAvailable true. blurred adds only the choice of a blurred image, and REF_CARD_ONE sets
         * it apart.
         */
        override val id: String get() = contentId
        override val details: ExtraData? get() = extraData
        override val isAvailable: Boolean get() = true
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.REF_CARD_ONE
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /**
     * Portrait card with image, source badge, tag and three text lines. The card reads it through
     * getters (getImageUrl(), isReserved()...), so the values are held privately.
     */
    class CardThreeItemUiState(
        override val id: String,
        private val imageUrl: String,
        @DrawableRes private val placeholderImage: Int,
        private val sourceImageUrl: String,
        private val reserved: Boolean,
        private val tag: String,
        @ColorRes private val tagTextColor: Int,
        @ColorRes private val tagButtonBackgroundColor: Int,
        private val permission: Boolean,
        private val primaryInfo: String,
        private val primaryTextItalic: Boolean,
        private val secondaryInfo: String,
        private val tertiaryInfo: String,
        private val stepData: StepData,
        private val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        /**
         * Not a data class, so equals and hashCode are identity-based and there is no copy. Two
         * states built from the same values are not equal, which matters to any diffing that
         * compares with equals.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_THREE
        override val listType: ContentListTypeEnum get() = contentListType
        /**
         * getPlaceholderImage, getTagTextColor and getTagButtonBackgroundColor return plain Int.
         * The resource annotations sit on the private constructor properties, not on these
         * functions.
         */
        fun getImageUrl(): String = imageUrl
        fun getPlaceholderImage(): Int = placeholderImage
        fun getSourceImageUrl(): String = sourceImageUrl
        fun isReserved(): Boolean = reserved
        fun getTag(): String = tag
        fun getTagTextColor(): Int = tagTextColor
        fun getTagButtonBackgroundColor(): Int = tagButtonBackgroundColor
        /**
         * Some function names differ from the property names: hasPermission() reads permission and
         * isReserved() reads reserved.
         */
        fun hasPermission(): Boolean = permission
        fun getPrimaryInfo(): String = primaryInfo
        fun isPrimaryTextItalic(): Boolean = primaryTextItalic
        fun getSecondaryInfo(): String = secondaryInfo
        fun getTertiaryInfo(): String = tertiaryInfo
        /**
         * stepData is private like the rest, so a tap handler reaches the destination only through
         * getStepData().
         */
        fun getStepData(): StepData = stepData
    }

    /** Square music card: image with live/link/lock marks and tag, then up to three lines. */
    data class CardEightItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val isLive: Boolean,
        val isLink: Boolean,
        val hasPermission: Boolean,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        val primaryInfo: String,
        val primaryInfoMaxLines: Int,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val progress: Int,
        val isCardSharpStyle: Boolean,
        val isExplicit: Boolean,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        /**
         * With no default values, every caller must pass all eighteen properties.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_EIGHT
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /** Hero card with image, tag, head lines and a call to action. */
    data class CardNineItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        val title: String,
        val subHeadText: String,
        val secondaryInfo: String,
        val buttonText: String,
        val isLive: Boolean,
        val hasPermission: Boolean,
        val isReserved: Boolean,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        /**
         * Every property must be passed. buttonText here is a plain String, unlike CardFiveItem,
         * whose buttonText is a string resource id.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_NINE
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /**
     * Multi-content banner card with image. Colour, style and margin values of -1 (or 0 for
     * [tertiaryStyle]) mean "keep the default".
     */
    data class CardElevenItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        @DrawableRes val backgroundImage: Int,
        @ColorRes val backgroundColor: Int,
        val sourceImageUrl: String,
        val epigraphText: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        @StyleRes val tertiaryStyle: Int,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        val isLink: Boolean,
        val isLive: Boolean,
        val isReserved: Boolean,
        val hasPermission: Boolean,
        val hasPlayButton: Boolean,
        @ColorRes val playButtonColor: Int,
        @ColorRes val playButtonBackgroundColor: Int,
        val hasVideo: Boolean,
        val isImageRound: Boolean,
        val imageMargin: Int,
        val progress: Int,
        @ColorRes val progressColor: Int,
        val shouldShowTertiaryDrawable: Boolean,
        val showClockIcon: Boolean,
        val hasMoreMenu: Boolean,
        val uiState: ContentUiState,
        val stepData: StepData,
        val sourceStepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        /**
         * The eleven and eighteen cards carry the same properties and differ only in type, so the
         * same data can be shown as a banner or as a row by picking the class. isVideo is a second
         * name for hasVideo.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_ELEVEN
        override val listType: ContentListTypeEnum get() = contentListType

        /** Whether the content is a video, as the compose cards name it. */
        val isVideo: Boolean get() = hasVideo
    }

    /**
     * Multi-content row card with image, same data as the eleven card. Colour, style and margin values of -1 (or 0 for
     * [tertiaryStyle]) mean "keep the default".
     */
    data class CardEighteenItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        @DrawableRes val backgroundImage: Int,
        @ColorRes val backgroundColor: Int,
        val sourceImageUrl: String,
        val epigraphText: String,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        @StyleRes val tertiaryStyle: Int,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        val isLink: Boolean,
        val isLive: Boolean,
        val isReserved: Boolean,
        val hasPermission: Boolean,
        val hasPlayButton: Boolean,
        @ColorRes val playButtonColor: Int,
        @ColorRes val playButtonBackgroundColor: Int,
        val hasVideo: Boolean,
        val isImageRound: Boolean,
        val imageMargin: Int,
        val progress: Int,
        @ColorRes val progressColor: Int,
        val shouldShowTertiaryDrawable: Boolean,
        val showClockIcon: Boolean,
        val hasMoreMenu: Boolean,
        val uiState: ContentUiState,
        val stepData: StepData,
        val sourceStepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        /**
         * CARD_EIGHTEEN is this class's only difference from CardElevenItemUiState.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_EIGHTEEN
        override val listType: ContentListTypeEnum get() = contentListType

        /** Whether the content is a video, as the compose cards name it. */
        val isVideo: Boolean get() = hasVideo
    }

    /**
     * Hero card: a blurred backdrop of [blurryImageUrl] behind the image at [imageRatio], then a
     * top text, up to three lines and an optional call to action ([buttonText] a string id, 0 for
     * none).
     */
    data class CardFiveItem(
        override val id: String,
        val imageUrl: String,
        val blurryImageUrl: String,
        val imageRatio: DimensionRatio,
        @DrawableRes val placeholderImage: Int,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        val topText: String,
        val primaryInfo: String,
        val primaryInfoMaxLines: Int,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        @StringRes val buttonText: Int,
        val isLive: Boolean,
        val hasPermission: Boolean,
        val isLink: Boolean,
        val stepData: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        /**
         * blurryImageUrl is a separate URL from imageUrl, so the backdrop need not be the same
         * picture.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_FIVE
        override val listType: ContentListTypeEnum get() = contentListType
    }

    /**
     * Large hero card: background image or colour, the image (cropped to fill, or fitted), up to
     * three lines, an optional button and watch progress. Resource values of -1 mean none. The card
     * reads the crop, small image, live, permission and reserved flags through functions.
     */
    class CardNineteenItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        @DrawableRes val backgroundImage: Int,
        private val crop: Boolean,
        private val smallImage: Boolean,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagBackgroundColor: Int,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        @StringRes val buttonText: Int,
        @ColorRes val buttonTextColor: Int,
        @ColorRes val buttonBackgroundColor: Int,
        @DrawableRes val buttonIcon: Int,
        val progress: Int,
        val sourceImageUrl: String,
        private val live: Boolean,
        private val permission: Boolean,
        private val reserved: Boolean,
        val step: StepData,
        val contentListType: ContentListTypeEnum,
    ) : CardItemUiState() {
        /**
         * Like CardThreeItemUiState, this is not a data class, so two states with equal values are
         * not equal and cannot be copied with changes.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_NINETEEN
        override val listType: ContentListTypeEnum get() = contentListType
        fun hasCrop(): Boolean = crop
        fun hasSmallImage(): Boolean = smallImage
        /**
         * The function names differ from the properties: live is read by isLive(), permission by
         * hasPermission() and reserved by isReserved().
         */
        fun isLive(): Boolean = live
        fun hasPermission(): Boolean = permission
        fun isReserved(): Boolean = reserved
    }

    /** Placeholder for a content that has no card. */
    object EmptyCardItemUiState : CardItemUiState() {
        /**
         * As an object, every empty placeholder is the same instance, with id "" and STANDARD list
         * type. A list holding several of them therefore sees repeated ids.
         */
        override val id: String get() = ""
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.EMPTY
        override val listType: ContentListTypeEnum get() = ContentListTypeEnum.STANDARD
    }
}

/** The multi-content eighteen card state, under its short import name. */
typealias CardEighteenItemUiState = CardItemUiState.CardEighteenItemUiState

/** The portrait mosaic card state, under its short import name. */
typealias CardSeventeenItemUiState = CardItemUiState.CardSeventeenItemUiState

/** The multi-content eleven card state, under its short import name. */
typealias CardElevenItemUiState = CardItemUiState.CardElevenItemUiState

/** The button card of a filter or calendar row, under its short name. */
typealias CardFourItem = CardItemUiState.CardFourItemUiState
