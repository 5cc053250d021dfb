/*
 * Defines the immutable states of the standalone rows of a multi content list. Each subclass holds
 * the data of one card layout and answers the ContentListState questions through fixed or
 * delegating getters. The full card six, thirteen and custom page states also implement
 * UiStateProvider and Timestamped. The reference states hold only an id and optional ExtraData.
 * FullWidthItemUiState wraps any other ContentListState and forwards its answers, so only an
 * is-check on the wrapper reveals the edge-to-edge layout.
 */
package app.multicontent.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dto.ExtraData
import app.navigation.StepData
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum

/**
 * State of one standalone item of a multi content list (a card shown on its own row, not inside a
 * carousel). [type] picks the layout; [isAvailable] is true while the item still needs its
 * complete info.
 */
sealed class ItemUiState : ContentListState {

    /** Story or live stream card with image, texts, source and player info. */
    data class CardSixItemUiState(
        override val id: String,
        val title: String,
        val content: String,
        val date: String,
        val subtitle: String,
        val externalReferenceId: String,
        @ColorRes val contentTextColor: Int,
        @ColorRes val titleTextColor: Int,
        @ColorRes val subtitleTextColor: Int,
        @ColorRes val dateTextColor: Int,
        val isMainHeadline: Boolean,
        val isHero: Boolean,
        val imageUrl: String,
        val logoUrl: String,
        @DrawableRes val placeholder: Int,
        val playerImageVisibility: Int,
        @ColorRes val cardBackgroundColor: Int,
        val isLive: Boolean,
        val isVod: Boolean,
        val showControl: Boolean,
        val tag: String,
        @ColorRes val contentInfoBackgroundColor: Int,
        @ColorRes val contentInfoTextColor: Int,
        val showTagAndText: Boolean,
        val isAccessible: Boolean,
        val isLocked: Boolean,
        val playerStateVisibility: Int,
        val playerImageUrl: Int,
        val videoUrl: String,
        val sourceName: String,
        val externalSourceName: String,
        val stepData: StepData,
        val sourceStepData: StepData,
        val contentStepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
        val completeInfoNeeded: Boolean = false,
        val resolutionTimestamp: Long,
    ) : ItemUiState(), UiStateProvider, Timestamped {
        /**
         * Mirrors completeInfoNeeded, which defaults to false, so a card six built without that
         * argument reports false here; copy(completeInfoNeeded = true) flips it on an existing
         * state.
         */
        override val isAvailable: Boolean get() = completeInfoNeeded
        /**
         * The layout key is fixed per subclass rather than stored, so it cannot disagree with the
         * fields the class holds.
         */
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_SIX
        /**
         * The constructor takes the list kind as contentListTypeEnum and this getter exposes it
         * under the interface name; both always hold the same value.
         */
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
        /**
         * Same bridge for the ContentUiState configuration that UiStateProvider requires.
         */
        override val uiState: ContentUiState get() = uiStateConfiguration
        /**
         * Exposes resolutionTimestamp for Timestamped; being a constructor property, it also takes
         * part in the data class equals and hashCode, so two card six states with identical
         * content but different timestamps compare unequal.
         */
        override val timestamp: Long get() = resolutionTimestamp
    }

    /** Full screen story card with optional video preview and promotional footer. */
    data class CardThirteenItemUiState(
        override val id: String,
        val title: String,
        @StringRes val buttonTextId: Int,
        val url: String,
        @DrawableRes val contentPlaceholder: Int,
        val isPlayerAvailable: Boolean,
        val videoUrl: String,
        val logoUrl: String,
        val sourceName: String,
        val isFirstItem: Boolean,
        val isAccessible: Boolean,
        val tag: String,
        @ColorRes val contentInfoBackgroundColor: Int,
        @ColorRes val contentInfoTextColor: Int,
        val text: String,
        val sourceLegend: String,
        val externalReferenceId: String,
        val promotionalContentBackgroundGradientColorStart: String,
        val promotionalContentBackgroundGradientColorEnd: String,
        val isFooterVisible: Boolean,
        val stepData: StepData,
        val sourceStepData: StepData,
        val contentStepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
        val completeInfoNeeded: Boolean = false,
        val resolutionTimestamp: Long,
    ) : ItemUiState(), UiStateProvider, Timestamped {
        /**
         * Follows the same rule as card six: the value is completeInfoNeeded, and it is false
         * unless that argument is passed.
         */
        override val isAvailable: Boolean get() = completeInfoNeeded
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_THIRTEEN
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
        override val uiState: ContentUiState get() = uiStateConfiguration
        /**
         * resolutionTimestamp takes part in equality here as well.
         */
        override val timestamp: Long get() = resolutionTimestamp
    }

    /** Custom page card listing real estate transactions. */
    data class CustomPageRealEstateItemUiState(
        override val id: String,
        val title: String,
        val iconUrl: String,
        val transactions: List<CardItemUiState.CardTransactionItemUiState>,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
        val completeInfoNeeded: Boolean = false,
        val resolutionTimestamp: Long,
    ) : ItemUiState(), UiStateProvider, Timestamped {
        /**
         * The transactions list takes part in equality through List.equals, which compares element
         * by element, so a new list holding equal CardTransactionItemUiState entries in the same
         * order keeps the state equal.
         */
        override val isAvailable: Boolean get() = completeInfoNeeded
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
        override val uiState: ContentUiState get() = uiStateConfiguration
        override val timestamp: Long get() = resolutionTimestamp
    }

    /** Custom page card that opens the notification settings. */
    data class CustomPageNotificationsItemUiState(
        override val id: String,
        val title: String,
        val description: String,
        val url: String,
        @StringRes val notificationButtonText: Int,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
        val completeInfoNeeded: Boolean = false,
        val resolutionTimestamp: Long,
    ) : ItemUiState(), UiStateProvider, Timestamped {
        /**
         * Same completeInfoNeeded and timestamp rules as the real estate custom page card.
         */
        override val isAvailable: Boolean get() = completeInfoNeeded
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
        override val uiState: ContentUiState get() = uiStateConfiguration
        override val timestamp: Long get() = resolutionTimestamp

        /** The card's image and button text, as the compose card names them. */
        val imageUrl: String get() = url
        /**
         * The get: target puts StringRes on the getter, since this property has no backing field
         * to carry it. Because imageUrl and buttonText are declared in the body, they stay out of
         * equals, hashCode, toString, copy and the componentN functions.
         */
        @get:StringRes
        val buttonText: Int get() = notificationButtonText
    }

    /** Reference to a content that will be shown as a card six once fetched. */
    data class RefCardSixItemUiState(
        override val id: String,
        val contentListTypeEnum: ContentListTypeEnum,
        val extraData: ExtraData?,
    ) : ItemUiState(), ExtendedContentState {
        /**
         * Always true whatever extraData holds, unlike the full card six state, whose value comes
         * from completeInfoNeeded.
         */
        override val isAvailable: Boolean get() = true
        /**
         * Null when the reference carries no extra data; callers reading it through
         * ExtendedContentState must handle that case.
         */
        override val details: ExtraData? get() = extraData
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.REF_CARD_SIX
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
    }

    /** Reference to a content that will be shown as a card thirteen once fetched. */
    data class RefCardThirteenItemUiState(
        override val id: String,
        val extraData: ExtraData?,
        val contentListTypeEnum: ContentListTypeEnum,
    ) : ItemUiState(), ExtendedContentState {
        /**
         * Same rule as the card six reference. Its constructor order differs, though, with
         * extraData before contentListTypeEnum, so positional calls and componentN destructuring
         * are not interchangeable between the two reference classes.
         */
        override val isAvailable: Boolean get() = true
        override val details: ExtraData? get() = extraData
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.REF_CARD_THIRTEEN
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
    }

    /** Advertisement row: the ad context, unit and sizes of a banner. */
    data class AdItemUiState(
        override val id: String,
        val adContext: Map<String, String>,
        val adUnit: String,
        val adSizes: List<String>,
        val contentListTypeEnum: ContentListTypeEnum,
    ) : ItemUiState() {
        /**
         * Ads, spacers and the simpler standalone cards below report a constant false, so no field
         * of theirs affects this flag.
         */
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_AD
        /**
         * adContext is compared with Map.equals, so ad states whose maps have the same pairs in a
         * different insertion order are still equal; adSizes, being a List, is compared in order.
         */
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
    }

    /** Empty row that only adds vertical space between two rows. */
    data class SpacerItemUiState(
        override val id: String,
        val contentListTypeEnum: ContentListTypeEnum,
    ) : ItemUiState() {
        /**
         * Shares UiStateTypeEnum.EMPTY with EmptyStandaloneItemUiState, so type alone does not
         * tell the two apart; a spacer carries its own id and list kind.
         */
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.EMPTY
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
    }

    /** Row drawn edge to edge, without the side margins of the other rows. */
    data class FullWidthItemUiState(
        override val id: String,
        val item: ContentListState,
    ) : ItemUiState() {
        /**
         * All three answers are read from the wrapped item at each call, so a wrapped card six
         * reports CARD_SIX and its own list kind. Wrapping a FullWidthItemUiState in another one
         * resolves through both levels.
         */
        override val isAvailable: Boolean get() = item.isAvailable
        /**
         * type therefore never identifies the wrapper itself.
         */
        override val type: UiStateTypeEnum get() = item.type
        override val listType: ContentListTypeEnum get() = item.listType
    }

    /** Standalone row for a content that has no card. */
    object EmptyStandaloneItemUiState : ItemUiState() {
        /**
         * Being an object, every use shares one instance and one id, so two such rows in one list
         * cannot be told apart by id or by equals.
         */
        override val id: String get() = ""
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.EMPTY
        /**
         * Fixed to STANDALONE rather than taken from the list the row sits in.
         */
        override val listType: ContentListTypeEnum get() = ContentListTypeEnum.STANDALONE
    }

    /** Book card: cover on the left half, up to three text lines on the right. */
    data class CardSixteenItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val primaryInfo: String,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
    ) : ItemUiState() {
        /**
         * The book card implements neither UiStateProvider nor Timestamped and has no
         * completeInfoNeeded; it holds only its texts, image and step.
         */
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_SIXTEEN
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
    }

    /**
     * Wide standalone card: image with live mark, tag, lock and play button, three text lines and
     * a footer with source logo and library button. Colours of -1 keep the default.
     */
    data class CardTwelveItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        @ColorRes val backgroundColor: Int,
        val primaryInfo: String,
        val primaryInfoMaxLines: Int,
        val secondaryInfo: String,
        val tertiaryInfo: String,
        val isLive: Boolean,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        @ColorRes val playButtonColor: Int,
        @ColorRes val playButtonBackgroundColor: Int,
        val hasPermission: Boolean,
        val sourceImageUrl: String,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
    ) : ItemUiState(), UiStateProvider {
        /**
         * Implements UiStateProvider but not Timestamped, so it exposes a ContentUiState but no
         * timestamp.
         */
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TWELVE
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
        override val uiState: ContentUiState get() = uiStateConfiguration
    }

    /**
     * Standalone poster card with a call to action. The card reads the live, reserved and
     * permission flags through functions, so they are held privately.
     */
    class CardTenStandaloneItemUiState(
        override val id: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val primaryInfo: String,
        val secondaryInfo: String,
        val buttonText: String,
        private val live: Boolean,
        private val reserved: Boolean,
        private val permission: Boolean,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
    ) : ItemUiState() {
        /**
         * Declared as a plain class, not a data class, so equals and hashCode are identity based
         * and there is no copy: two instances built from the same values are unequal.
         */
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TEN
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
        /**
         * The three flags can only be read through these functions and cannot change after
         * construction.
         */
        fun isLive(): Boolean = live
        fun isReserved(): Boolean = reserved
        fun hasPermission(): Boolean = permission
    }

    /**
     * Standalone audio/video row: thumbnail with play, source, lock and progress marks, a header
     * title and tag, titles with download state, and an optional call to action ([buttonText] a
     * string id, -1 for none) that runs [contentStepData].
     */
    data class CardTwoStandaloneItemUiState(
        override val id: String,
        val headerTitle: String,
        val tag: String,
        @ColorRes val tagTextColor: Int,
        @ColorRes val tagButtonBackgroundColor: Int,
        val imageUrl: String,
        val hasPlayButton: Boolean,
        val sourceImageUrl: String,
        val hasPermission: Boolean,
        val progress: Int,
        val topText: String,
        val title: String,
        val subTitle: String,
        val captionText: String,
        val isExplicit: Boolean,
        @StringRes val buttonText: Int,
        val hasMoreMenu: Boolean,
        val stepData: StepData,
        val contentStepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
    ) : ItemUiState(), UiStateProvider {
        /**
         * Constant false, like the other layout-only cards.
         */
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_TWO
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
        override val uiState: ContentUiState get() = uiStateConfiguration

        /** The content id, under which its download state is kept. */
        val itemId: String get() = id
    }

    /** Sticky card: image with play button and permission marks, title band with live tag below. */
    data class CardStickyItemUiState(
        override val id: String,
        val title: String,
        val imageUrl: String,
        @DrawableRes val placeholderImage: Int,
        val hasPlayButton: Boolean,
        @ColorRes val playButtonColor: Int,
        @ColorRes val playButtonBackgroundColor: Int,
        val isReserved: Boolean,
        val hasPermission: Boolean,
        val isLive: Boolean,
        /** True on a tablet: the card is drawn collapsed (image and title side by side). */
        val isTablet: Boolean,
        /** True on a large screen: wider insets and a bigger title in the collapsed card. */
        val isLargeScreen: Boolean,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
    ) : ItemUiState() {
        /**
         * isTablet and isLargeScreen are stored per state, so the same content built for another
         * screen class gives a different, unequal state.
         */
        override val isAvailable: Boolean get() = false
        override val type: UiStateTypeEnum get() = UiStateTypeEnum.CARD_STICKY
        override val listType: ContentListTypeEnum get() = contentListTypeEnum
    }
}
