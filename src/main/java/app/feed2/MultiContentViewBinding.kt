/*
 * Binds the header and footer views of a carousel or combo feed section from a
 * MultiContentUiState, with the private getters reading the same fields from either variant.
 * bindMultiContent is the public entry point and binds the title, linked-content indicator,
 * see-all button, subtitle, footer and end barrier in that order. The order matters: the title
 * reads the see-all button's visibility before bindSeeAll updates it, and the indicator reads the
 * title's visibility that was just set. The logo, quick follow and footer source text are filled
 * in only for single-source sections. Clicks go either to the AldeRixClickListener or to a
 * StepClickHandler, depending on the step payload.
 */
package app.feed2

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.content.mapper.ContentListRules
import app.library2.LibraryButtonConfiguration
import app.multicontent.state.ContentUiState
import app.multicontent.state.MultiContentUiState
import app.navigation.DefaultStepPayload
import app.navigation.ExternalStepData
import app.navigation.StepArguments
import app.navigation.StepClickHandler
import app.navigation.StepData
import app.view.text.applyTextAppearance
import app.viewutils.increaseHitArea
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import ui.binding.MultiContentHeaderBinding
import ui.binding.SeeMoreBinding
import views.hide
import views.show

private fun isHeaderVisible(state: MultiContentUiState): Boolean = when (state) {
    is MultiContentUiState.CarouselUiState -> state.isMonoSource
    is MultiContentUiState.ComboUiState -> state.isMonoSource
}

private fun isSeeAllVisible(state: MultiContentUiState): Boolean = when (state) {
    is MultiContentUiState.CarouselUiState -> state.isSeeAllVisible
    is MultiContentUiState.ComboUiState -> state.isSeeAllVisible
}

/**
 * Only carousels with a light source tint can show quick follow; combos never do.
 */
private fun isQuickFollowEnabled(state: MultiContentUiState): Boolean = when (state) {
    is MultiContentUiState.CarouselUiState -> state.isSourceTintLight
    is MultiContentUiState.ComboUiState -> false
}

private fun updateQuickFollowState(headerBinding: MultiContentHeaderBinding, state: MultiContentUiState) {
    if (isQuickFollowEnabled(state)) headerBinding.quickFollowFeedButton.show() else headerBinding.quickFollowFeedButton.hide()
}

private fun bindHeaderLogo(headerBinding: MultiContentHeaderBinding, state: MultiContentUiState) {
    val logoUrl = getLogoUrl(state)
    // An empty URL hides the logo. A non-empty one relies on updateFooterVisibility having already
    // made the view visible.
    if (logoUrl.isNotEmpty()) {
        loadImageWithoutTransform(headerBinding.followCardArenaLogoImageView, null, url = logoUrl)
    } else {
        headerBinding.followCardArenaLogoImageView.visibility = View.GONE
    }
}

private fun setClickAction(
    view: View,
    state: MultiContentUiState,
    performStepListener: StepClickHandler,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int,
) {
    // The header logo, title, linked-content indicator and every footer target get their click
    // behaviour from here.
    val stepData = getContentStepData(state)
    // External steps get no listener from here, and any listener left from an earlier bind of a
    // reused view is cleared.
    if (stepData is ExternalStepData) {
        view.setOnClickListener(null)
        return
    }
    // A DefaultStepPayload turns the click into a see-all selection reported to the
    // AldeRixClickListener. Any other payload is handed to the StepClickHandler as is.
    if (stepData.getPayload() is DefaultStepPayload) {
        view.setOnClickListener { handleLinkedContentClick(state, seeAllClickListener, bindingAdapterPosition, it) }
    } else {
        view.setOnClickListener { handleMultiContentClick(performStepListener, stepData, it) }
    }
}

private fun handleLinkedContentClick(
    state: MultiContentUiState,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int,
    view: View,
) {
    val stepData = getContentStepData(state)
    // Only container destinations are reported, and any other destination makes the click do
    // nothing. A null parent alias, owner or media type is sent as an empty string, and
    // onItemSelected always comes before onSeeAllClick.
    val args = stepData.getDestination() as? StepArguments.ContainerStepArguments ?: return
    seeAllClickListener?.onItemSelected(
        args.contentAlias,
        args.parentAlias ?: "",
        args.title,
        args.slug,
        args.owner ?: "",
        args.mediaType ?: "",
    )
    seeAllClickListener?.onSeeAllClick(bindingAdapterPosition)
}

private fun handleMultiContentClick(performStepListener: StepClickHandler, stepData: StepData, view: View) {
    performStepListener.performStep(stepData)
}

private fun bindVisibleContent(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    state: MultiContentUiState,
    performStepListener: StepClickHandler,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
) {
    // Multi-source sections stop here, because updateFooterVisibility has already hidden the logo
    // and footer views this would fill.
    if (!isHeaderVisible(state)) return
    bindHeaderLogo(headerBinding, state)
    footerBinding.seeMoreSourceTextView.text = getSeeMoreText(state)
    bindQuickFollow(headerBinding, state, lifecycleOwner, fragmentManager)
    bindClickListeners(headerBinding, footerBinding, state, performStepListener, seeAllClickListener, bindingAdapterPosition)
}

private fun bindClickListeners(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    state: MultiContentUiState,
    performStepListener: StepClickHandler,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int,
) {
    // All four targets share one click action, so tapping the logo, either footer text or the
    // footer image does the same thing.
    setClickAction(headerBinding.followCardArenaLogoImageView, state, performStepListener, seeAllClickListener, bindingAdapterPosition)
    setClickAction(footerBinding.seeMoreTextView, state, performStepListener, seeAllClickListener, bindingAdapterPosition)
    setClickAction(footerBinding.seeMoreSourceTextView, state, performStepListener, seeAllClickListener, bindingAdapterPosition)
    setClickAction(footerBinding.seeMoreImageView, state, performStepListener, seeAllClickListener, bindingAdapterPosition)
}

private fun updateFooterVisibility(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    state: MultiContentUiState,
) {
    val isHeaderVisible = isHeaderVisible(state)
    headerBinding.followCardArenaLogoImageView.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
    // The quick follow button starts visible only for single-source, followable sections.
    // bindQuickFollow may then change this.
    headerBinding.quickFollowFeedButton.visibility = if (isHeaderVisible && hasQuickFollow(state)) View.VISIBLE else View.GONE
    footerBinding.seeMoreTextView.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
    footerBinding.seeMoreSourceTextView.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
    footerBinding.seeMoreImageView.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
}

private fun bindQuickFollow(
    headerBinding: MultiContentHeaderBinding,
    state: MultiContentUiState,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
) {
    val quickFollowInfo = getQuickFollowInfo(state)
    // The button is bound only when the section is followable and its uiState is a
    // ContentConfiguration. updateQuickFollowState then calls show or hide according to
    // isQuickFollowEnabled; in every other case the button is gone.
    if (hasQuickFollow(state) && quickFollowInfo is ContentUiState.ContentConfiguration) {
        headerBinding.quickFollowFeedButton.bind(
            LibraryButtonConfiguration(quickFollowInfo.contentDto, lifecycleOwner, fragmentManager)
        )
        updateQuickFollowState(headerBinding, state)
    } else {
        headerBinding.quickFollowFeedButton.visibility = View.GONE
    }
}

private fun getPositionVisibility(state: MultiContentUiState, position: Int): Int {
    // Only the first position can be hidden, and there only a carousel with isTitleVisible stays
    // visible. For example, a combo at position 0 gives GONE, while any state at position 3 gives
    // VISIBLE.
    val isAdsVisible = if (position == 0) {
        if (state is MultiContentUiState.CarouselUiState) state.isTitleVisible
        else false
    } else true
    return if (isAdsVisible) View.VISIBLE else View.GONE
}

private fun getTitleVisibility(state: MultiContentUiState): Int {
    return if (getTitle(state).isNotEmpty()) View.VISIBLE else View.GONE
}

private fun getQuickFollowInfo(state: MultiContentUiState): ContentUiState = when (state) {
    is MultiContentUiState.CarouselUiState -> state.uiState
    is MultiContentUiState.ComboUiState -> state.uiState
}

private fun getSubtitle(state: MultiContentUiState): String {
    return when (state) {
        is MultiContentUiState.CarouselUiState -> state.description
        is MultiContentUiState.ComboUiState -> state.description
    }
}

private fun getLogoUrl(state: MultiContentUiState): String = when (state) {
    is MultiContentUiState.CarouselUiState -> state.sourceImageUrl
    is MultiContentUiState.ComboUiState -> state.sourceImageUrl
}

private fun getSeeMoreText(state: MultiContentUiState): String = when (state) {
    is MultiContentUiState.CarouselUiState -> state.sourceText
    is MultiContentUiState.ComboUiState -> state.sourceText
}

private fun getContentStepData(state: MultiContentUiState): StepData = when (state) {
    is MultiContentUiState.ComboUiState -> state.stepData
    is MultiContentUiState.CarouselUiState -> state.stepData
}

private fun getTitleStyle(state: MultiContentUiState): Int {
    return when (state) {
        is MultiContentUiState.CarouselUiState -> state.titleStyle
        is MultiContentUiState.ComboUiState -> state.titleStyle
    }
}

private fun getTitle(state: MultiContentUiState): String {
    return when (state) {
        is MultiContentUiState.CarouselUiState -> state.title
        is MultiContentUiState.ComboUiState -> state.title
    }
}

/**
 * Despite its name, this sets the title's visibility, and the first matching rule wins. A
 * single-source section always hides the title. When the list type allows see-all without a title
 * and the title is empty, a visible see-all button gives INVISIBLE, which keeps the layout space;
 * otherwise the result is GONE.
 */
private fun getSeeAllVisibility(state: MultiContentUiState, position: Int, seeAllButtonVisibility: Int): Int {
     return when {
        isHeaderVisible(state) -> View.GONE
        ContentListRules.isTitleType(state.listType) -> getTitleVisibility(state)
        ContentListRules.isPositionType(state.listType) -> getPositionVisibility(state, position)
        ContentListRules.isSeeAllExcluded(state.listType) || state.shouldHideSeeAll(seeAllButtonVisibility) -> View.GONE
        state.shouldShowSeeAll(seeAllButtonVisibility) -> View.INVISIBLE
        else -> View.VISIBLE
    }
}

private fun MultiContentUiState.shouldHideSeeAll(seeAllButtonVisibility: Int): Boolean {
    return ContentListRules.allowsSeeAllWithoutTitle(listType) && getTitle(this).isEmpty() && seeAllButtonVisibility != View.VISIBLE
}

private fun MultiContentUiState.shouldShowSeeAll(seeAllButtonVisibility: Int): Boolean {
    return ContentListRules.allowsSeeAllWithoutTitle(listType) && getTitle(this).isEmpty() && seeAllButtonVisibility == View.VISIBLE
}


fun bindMultiContent(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    state: MultiContentUiState,
    position: Int,
    bindingAdapterPosition: Int,
    seeAllClickListener: AldeRixClickListener?,
    onMultiContentClickListener: StepClickHandler,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
) {
    bindTitle(
        headerBinding = headerBinding,
        state = state,
        position = position,
        performStepListener = onMultiContentClickListener,
        bindingAdapterPosition = bindingAdapterPosition,
        seeAllClickListener = seeAllClickListener,
    )
    // This must follow bindTitle, because it reads the title view's visibility.
    bindLinkedContentIndicator(headerBinding, state, onMultiContentClickListener, seeAllClickListener, bindingAdapterPosition)
    // This runs after bindTitle, so the title was computed from the button's visibility before
    // this update.
    bindSeeAll(headerBinding, state, seeAllClickListener, bindingAdapterPosition)
    bindSubtitle(headerBinding, state)
    bindFooter(
        state = state,
        footerBinding = footerBinding,
        headerBinding = headerBinding,
        seeAllClickListener = seeAllClickListener,
        bindingAdapterPosition = bindingAdapterPosition,
        performStepListener = onMultiContentClickListener,
        lifecycleOwner = lifecycleOwner,
        fragmentManager = fragmentManager
    )
    // The end barrier shows only when both the see-all button and the linked-content indicator are
    // disabled.
    headerBinding.parentEndBarrier.visibility = if (isEndBarrierVisible(state)) View.VISIBLE else View.GONE
}

private fun bindLinkedContentIndicator(
    headerBinding: MultiContentHeaderBinding,
    state: MultiContentUiState,
    performStepListener: StepClickHandler,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int
) {
    val indicatorView = headerBinding.feedLinkedContentIndicator
    setClickAction(
        view = indicatorView,
        state = state,
        performStepListener = performStepListener,
        seeAllClickListener = seeAllClickListener,
        bindingAdapterPosition = bindingAdapterPosition
    )
    // The indicator needs the state flag and a visible title, so hiding the title also hides the
    // indicator.
    indicatorView.visibility =
        if (state.isLinkedContentEnabled() && headerBinding.followCardTitleTextView.visibility == View.VISIBLE) View.VISIBLE  else View.GONE
}

private fun bindSeeAll(
    headerBinding: MultiContentHeaderBinding,
    state: MultiContentUiState,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int
) {
    val seeAllButton = headerBinding.followCardCtaButton
    seeAllButton.visibility = if (isSeeAllVisible(state)) View.VISIBLE else View.GONE
    seeAllButton.increaseHitArea()
    // Unlike the other targets, this button always goes through handleSeeAllClick, whatever the
    // step payload. Its click is never sent to the StepClickHandler.
    seeAllButton.setOnClickListener {
        handleSeeAllClick(
            state = state,
            seeAllClickListener = seeAllClickListener,
            bindingAdapterPosition = bindingAdapterPosition,
            view = it
        )
    }
}

private fun handleSeeAllClick(
    state: MultiContentUiState,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int,
    view: View
) {
    // A non-container destination ignores the tap. A null listener turns both reports into no-ops.
    val stepData = getContentStepData(state)
    val args = stepData.getDestination() as? StepArguments.ContainerStepArguments ?: return
    seeAllClickListener?.onItemSelected(
        args.contentAlias,
        args.parentAlias ?: "",
        args.title,
        args.slug,
        args.owner ?: "",
        args.mediaType ?: ""
    )
    seeAllClickListener?.onSeeAllClick(bindingAdapterPosition)
}

private fun bindFooter(
    state: MultiContentUiState,
    footerBinding: SeeMoreBinding,
    headerBinding: MultiContentHeaderBinding,
    seeAllClickListener: AldeRixClickListener?,
    bindingAdapterPosition: Int,
    performStepListener: StepClickHandler,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {
    // Visibility is set first, so multi-source sections end with the logo, quick follow and footer
    // views gone before bindVisibleContent returns early.
    updateFooterVisibility(headerBinding, footerBinding, state)
    bindVisibleContent(
        headerBinding = headerBinding,
        footerBinding = footerBinding,
        state = state,
        performStepListener = performStepListener,
        seeAllClickListener = seeAllClickListener,
        bindingAdapterPosition = bindingAdapterPosition,
        lifecycleOwner = lifecycleOwner,
        fragmentManager = fragmentManager
    )
}

private fun bindSubtitle(headerBinding: MultiContentHeaderBinding, state: MultiContentUiState) {
    val subtitle = getSubtitle(state)
    headerBinding.apply {
        followCardSubtitleTextView.text = subtitle
        // The text is always set. A blank subtitle, including one that is only whitespace, hides
        // the view.
        followCardSubtitleTextView.visibility = if (subtitle.isNotBlank()) View.VISIBLE else View.GONE
    }
}

private fun bindTitle(
    headerBinding: MultiContentHeaderBinding,
    state: MultiContentUiState,
    position: Int,
    performStepListener: StepClickHandler,
    bindingAdapterPosition: Int,
    seeAllClickListener: AldeRixClickListener?,
) {
    headerBinding.followCardTitleTextView.run {
        applyTextAppearance(getTitleStyle(state))
        setTextAppearance(getTitleStyle(state))
        text = getTitle(state)
        // The title's visibility comes from the see-all rules, using the CTA button's visibility
        // as it stood when this line runs.
        visibility = getSeeAllVisibility(state, position, headerBinding.followCardCtaButton.visibility)
        setClickAction(
            view = this,
            state = state,
            performStepListener = performStepListener,
            seeAllClickListener = seeAllClickListener,
            bindingAdapterPosition = bindingAdapterPosition,
        )
    }
}

private fun MultiContentUiState.isLinkedContentEnabled(): Boolean {
    return when (this) {
        is MultiContentUiState.CarouselUiState -> isLinkedContentIndicatorVisible
        is MultiContentUiState.ComboUiState -> isLinkedContentIndicatorVisible
    }
}

private fun isEndBarrierVisible(state: MultiContentUiState): Boolean {
    return !isSeeAllVisible(state)
            && !state.isLinkedContentEnabled()
}

/**
 * This flag decides both the quick follow button's initial visibility and whether it gets bound at
 * all.
 */
private fun hasQuickFollow(state: MultiContentUiState): Boolean {
    return when (state) {
        is MultiContentUiState.CarouselUiState -> state.isLinkedContentFollowable
        is MultiContentUiState.ComboUiState -> state.isLinkedContentFollowable
    }
}
