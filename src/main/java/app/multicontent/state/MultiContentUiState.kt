/*
 * Holds the screen state of a content container as one of two immutable variants, a carousel and a
 * combo, under a sealed parent that is also a ContentListState. Each variant takes all its values
 * through its constructor. It implements UiStateProvider by forwarding the interface properties to
 * those fields and returning a fixed type tag. As data classes, both compare and copy by every
 * constructor value, so a changed items list gives an unequal state.
 */
package app.multicontent.state

import app.navigation.StepData
import app.player8.VideoPlayerParams
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.common.media.dto.library.PresentationFormatEnum
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import markers.ContentScreenMarker
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes

/**
 * Sealed, so a when over this type that covers CarouselUiState and ComboUiState needs no else
 * branch.
 */
@ContentScreenMarker
sealed class MultiContentUiState : ContentListState {
    /**
     * Unlike the combo, this variant carries an overlay mode, a presentation format, title
     * visibility and optional player parameters. It has no defaults, so every value must be
     * passed.
     */
    @ContentScreenMarker
    data class CarouselUiState(
        val containerId: String,
        val title: String,
        val description: String,
        @ColorInt val startBackgroundColor: Int,
        @ColorInt val endBackgroundColor: Int,
        val isSeeAllVisible: Boolean,
        val isLinkedContentIndicatorVisible: Boolean,
        val isLinkedContentFollowable: Boolean,
        val isTitleVisible: Boolean,
        val isMonoSource: Boolean,
        val sourceText: String,
        val sourceImageUrl: String,
        val isSourceTintLight: Boolean,
        val containerOverlayMode: ContainerOverlayMode,
        val presentationFormatEnum: PresentationFormatEnum,
        val items: List<CardItemUiState>,
        val linkedContentStepData: StepData,
        val viewUiState: VideoPlayerParams?,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
        val completeInfoNeeded: Boolean,
        val isUseBackgroundActive: Boolean,
        @StyleRes val titleStyle: Int
    ) : MultiContentUiState(), UiStateProvider {
        /**
         * Returns completeInfoNeeded as is, so this property and that flag always hold the same
         * value.
         */
        override val isAvailable: Boolean
            get() = completeInfoNeeded
        override val listType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val uiState: ContentUiState
            get() = uiStateConfiguration
        override val id: String
            get() = containerId
        /**
         * Fixed tag that lets consumers tell this variant from the combo without a type check.
         */
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.CAROUSEL
    }

    /**
     * Adds a tablet flag and lacks the carousel's overlay, format, title visibility and player
     * fields.
     */
    @ContentScreenMarker
    data class ComboUiState(
        val containerId: String,
        val title: String,
        val description: String,
        @ColorInt val startBackgroundColor: Int,
        @ColorInt val endBackgroundColor: Int,
        val isSeeAllVisible: Boolean,
        val isLinkedContentIndicatorVisible: Boolean,
        val isLinkedContentFollowable: Boolean,
        val isMonoSource: Boolean,
        val isTablet: Boolean,
        val sourceText: String,
        val sourceImageUrl: String,
        val items: List<CardItemUiState>,
        val linkedContentStepData: StepData,
        val stepData: StepData,
        val contentListTypeEnum: ContentListTypeEnum,
        val uiStateConfiguration: ContentUiState,
        val completeInfoNeeded: Boolean = false,
        val isUseBackgroundActive: Boolean = false,
        @StyleRes val titleStyle: Int
    ) : MultiContentUiState(), UiStateProvider {
        /**
         * Because completeInfoNeeded defaults to false, a combo built without it reports
         * isAvailable as false.
         */
        override val isAvailable: Boolean
            get() = completeInfoNeeded
        override val listType: ContentListTypeEnum
            get() = contentListTypeEnum
        override val uiState: ContentUiState
            get() = uiStateConfiguration
        override val id: String
            get() = containerId
        override val type: UiStateTypeEnum
            get() = UiStateTypeEnum.COMBO
    }
}
