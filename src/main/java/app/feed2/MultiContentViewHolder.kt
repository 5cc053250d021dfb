/*
 * Binds a CarouselUiState into a row and renders it one of two ways, picked by list type: a
 * Compose carousel or a classic inner RecyclerView. On the RecyclerView path, bindCarouselContent
 * rebuilds the adapter, layout manager, spacing decoration and see-all touch listener on every
 * bind. It then binds the header and footer, padding, a gradient or default background and an
 * optional Compose overlay. Both paths call onCompleteInfoFetchNeeded when the state is available.
 * The only state kept between binds is the original background and the last touch listener, so a
 * recycled row can undo what an earlier carousel set.
 */
package app.feed2

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compose.QubCarousel
import app.content.mapper.ContentListRules
import app.itemclick.ItemClickListener
import app.moremenu.ContentActionListener
import app.multicontent.compose.CarouselOverlayClickListener
import app.multicontent.compose.QubCarouselOverlay
import app.multicontent.state.CardItemUiState
import app.multicontent.state.ContentListState
import app.multicontent.state.MultiContentUiState.CarouselUiState
import app.multicontent2.MultiContentAdapter
import app.navigation.StepClickHandler
import app.time.Clock
import app.typography.ThemeProvider
import app.viewutils.setHeightDp
import app.viewutils.setMarginsPx
import app.viewutils.setVerticalPadding
import app.viewutils.setWrapContentHeight
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.CarouselBackgroundFactory
import com.sydarix.qub.toolbox.GridSpacingDecoration
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentRecyclerView
import com.sydarix.qub.toolbox.multicontent.seeAll.ExtraSpaceLinearLayoutManager
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import multicontent.getMosaicSpanCount
import ui.binding.CarouselBinding2
import ui.extensions.clearItemDecorations

/**
 * Most callbacks are passed on unchanged to the inner adapter, the Compose carousel, the overlay
 * or the header binding. The holder itself calls only onSeeAllClick and onCompleteInfoFetchNeeded.
 */
class MultiContentViewHolder(
    private val binding: CarouselBinding2,
    private val navigator: ItemClickListener?,
    private val onAldeRixClickListener: AldeRixClickListener?,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val moreMenuItemClickListener: ContentActionListener?,
    private val onMultiContentClickListener: StepClickHandler,
    private val onCarouselOverlayClickListener: CarouselOverlayClickListener,
    private val onReferenceItemCreated: (String) -> Unit,
    private val onCompleteInfoFetchNeeded: (ContentListState) -> Unit,
    private val clock: Clock,
    private val resolutionDelay: Long,
    private val themeProvider: ThemeProvider,
) : ResourcesViewHolder(binding.root) {

    private val containerView: ConstraintLayout = binding.containerView
    private val titleTextView: TextView = binding.carouselHeaderLayout.multiContentHeaderTitleTextView
    private val carouselRecyclerView: MultiContentRecyclerView = binding.carouselRecyclerView
    /**
     * Captured once at construction, before any bind can swap in a gradient, so a row recycled
     * from a gradient carousel can get the layout's own background back.
     */
    private val defaultBackground = itemView.background
    // The see-all touch listener of the last bind, replaced on the next one.
    private var seeAllTouchListener: RecyclerView.OnItemTouchListener? = null

    /**
     * Anything that is not a CarouselUiState, null included, is ignored, and the row keeps showing
     * whatever it last bound.
     */
    override fun bind(item: Any?, position: Int) {
        val contentUiState = item as? CarouselUiState
        contentUiState?.let { carouselUiState ->
            if (ContentListRules.isComposeCarousel(carouselUiState.listType)) {
                binding.carouselComposeView.apply {
                    visibility = View.VISIBLE
                    setContent {
                        themeProvider.ProvideTheme {
                            // A carousel with an active background gets medium spacing above it;
                            // otherwise it gets small spacing.
                            val verticalPadding = if (carouselUiState.isUseBackgroundActive) {
                                R.dimen.medium_spacing
                            } else {
                                R.dimen.small_spacing
                            }
                            val horizontalPadding = if (carouselUiState.isUseBackgroundActive) {
                                R.dimen.no_padding
                            } else {
                                R.dimen.no_padding
                            }
                            QubCarousel(
                                state = carouselUiState,
                                onMultiContentClickListener = onMultiContentClickListener,
                                onSeeAllClickListener = onAldeRixClickListener,
                                contentActionListener = moreMenuItemClickListener,
                                modifier =
                                    Modifier
                                        .padding(
                                            top = dimensionResource(verticalPadding),
                                            bottom = dimensionResource(horizontalPadding),
                                        ),
                            )
                        }
                    }
                }
                binding.carouselAndroidViewGroup.visibility = View.GONE
                // Only available lists trigger the fetch, and they trigger it on every bind,
                // including rebinds of the same row.
                if (carouselUiState.isAvailable) {
                    onCompleteInfoFetchNeeded(carouselUiState)
                }
            } else {
                binding.carouselComposeView.visibility = View.GONE
                binding.carouselAndroidViewGroup.visibility = View.VISIBLE
                bindContent(carouselUiState, position)
            }
        }
    }

    /**
     * Clearing first stops decorations from piling up, because this runs on every bind. Only grid,
     * horizontal grid and vertical list types get a GridSpacingDecoration, with its span count
     * from resolveSpanCount and its spacing from the first item.
     */
    private fun addSpacingDecoration(view: RecyclerView, context: Context, state: CarouselUiState) {
        view.clearItemDecorations()
        if (isGridType(state.listType)) {
            val itemSpanCount = resolveSpanCount(context, state)
            // An empty item list gives -1 here, as does a first item whose spacing is -1; in both
            // cases no decoration is added.
            val itemDecorationSpacing = state.items.getOrNull(0)?.verticalSpacing ?: -1
            if (itemDecorationSpacing != -1) {
                view.addItemDecoration(
                    GridSpacingDecoration(
                        context = context,
                        verticalSpaceRes = itemDecorationSpacing,
                        spanCount = itemSpanCount,
                    ),
                )
            }
        }
    }

    private fun bindContent(state: CarouselUiState, position: Int) {
        if (isHidden(state)) {
            titleTextView.visibility = View.GONE
            containerView.setHeightDp(0)
        } else {
            containerView.setWrapContentHeight()
            bindCarouselContent(state, position)
        }
    }

    private fun createAdapter(state: CarouselUiState) =
        if (ContentListRules.isGrid(state.listType)) {
            MultiContentAdapter(
                items = state.items,
                navigator = navigator,
                moreMenuItemClickListener = moreMenuItemClickListener,
                lifecycleOwner = lifecycleOwner,
                onMultiContentClickListener = onMultiContentClickListener,
                onReferenceItemCreated = onReferenceItemCreated,
                clock = clock,
                resolutionDelay = resolutionDelay,
                themeProvider = themeProvider,
            )
        } else if (ContentListRules.isVerticalList(state.listType)) {
            MultiContentAdapter(
                items = state.items,
                navigator = navigator,
                moreMenuItemClickListener = moreMenuItemClickListener,
                lifecycleOwner = lifecycleOwner,
                onMultiContentClickListener = onMultiContentClickListener,
                onReferenceItemCreated = onReferenceItemCreated,
                clock = clock,
                resolutionDelay = resolutionDelay,
                themeProvider = themeProvider,
            )
        } else if (ContentListRules.isHorizontalGrid(state.listType)) {
            MultiContentAdapter(
                items = state.items,
                navigator = navigator,
                moreMenuItemClickListener = moreMenuItemClickListener,
                lifecycleOwner = lifecycleOwner,
                onMultiContentClickListener = onMultiContentClickListener,
                onReferenceItemCreated = onReferenceItemCreated,
                clock = clock,
                resolutionDelay = resolutionDelay,
                themeProvider = themeProvider,
            )
        } else {
            MultiContentAdapter(
                items = state.items,
                navigator = navigator,
                moreMenuItemClickListener = moreMenuItemClickListener,
                lifecycleOwner = lifecycleOwner,
                onMultiContentClickListener = onMultiContentClickListener,
                onReferenceItemCreated = onReferenceItemCreated,
                clock = clock,
                resolutionDelay = resolutionDelay,
                themeProvider = themeProvider,
            )
        }

    /**
     * The list type picks the layout: a vertical grid, a horizontal grid whose span count sets the
     * number of rows, a vertical linear list, or ExtraSpaceLinearLayoutManager for every other
     * type.
     */
    private fun createLayoutManager(
        context: Context,
        state: CarouselUiState,
    ) = if (ContentListRules.isGrid(state.listType)) {
        GridLayoutManager(context, resolveSpanCount(context, state))
    } else if (ContentListRules.isHorizontalGrid(state.listType)) {
        GridLayoutManager(context, resolveSpanCount(context, state), GridLayoutManager.HORIZONTAL, false)
    } else if (ContentListRules.isVerticalList(state.listType)) {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    } else {
        // Horizontal carousel
        ExtraSpaceLinearLayoutManager(
            context = context,
            itemCount = 0,
        )
    }

    /**
     * Clamps the item count to the range 1 to 3: 0 items give 1, 2 items give 2, and 7 items give
     * 3. The lower bound matters because GridLayoutManager rejects a span count below 1.
     */
    private fun getItemSpanCount(state: CarouselUiState): Int = Math.min(Math.max(state.items.size, 1), 3)

    /**
     * Grids read a per-format span count from an integer resource. Horizontal grids use the
     * clamped item count as their row count, and all other types use 1.
     */
    private fun resolveSpanCount(
        context: Context,
        state: CarouselUiState,
    ) = if (ContentListRules.isGrid(state.listType)) {
        state.viewUiState
        context.resources.getInteger(getMosaicSpanCount(state.presentationFormatEnum))
    } else if (ContentListRules.isHorizontalGrid(state.listType)) {
        getItemSpanCount(state)
    } else {
        1
    }

    private fun bindCarouselContent(
        state: CarouselUiState,
        position: Int,
    ) {
        // Adapter, layout manager and decorations are replaced on each bind, so nothing from the
        // carousel a recycled row showed before carries over.
        with(carouselRecyclerView) {
            adapter = createAdapter(state)
            layoutManager = createLayoutManager(itemView.context, state)
            // With nested scrolling off, this inner list does not dispatch nested scroll events to
            // an enclosing scrolling parent.
            isNestedScrollingEnabled = false
            addSpacingDecoration(this, itemView.context, state)
            // Removing the previous bind's listener keeps exactly one listener on the recycler.
            // Without this, each rebind would add another, and a single finger lift would report
            // see-all once per earlier bind.
            seeAllTouchListener?.let { removeOnItemTouchListener(it) }
            addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(
                        recyclerView: RecyclerView,
                        motionEvent: MotionEvent,
                    ): Boolean {
                        // Every finger lift over the inner list reports onSeeAllClick with this
                        // row's absolute adapter position. Returning false means the recycler does
                        // not intercept, so its items still receive the gesture.
                        if (motionEvent.action == MotionEvent.ACTION_UP) {
                            onAldeRixClickListener?.onSeeAllClick(absoluteAdapterPosition)
                        }
                        return false
                    }

                    // RecyclerView calls this only for a listener that intercepted, and
                    // onInterceptTouchEvent above always returns false.
                    override fun onTouchEvent(
                        recyclerView: RecyclerView,
                        motionEvent: MotionEvent,
                    ) = Unit

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
                }.also { seeAllTouchListener = it },
            )
        }
        // position is the value handed to bind, while selectedPosition is read from the holder's
        // absolute adapter position at this moment.
        binding.carouselHeaderLayout.bindMultiContent(
            binding = binding.carouselFooterLayout,
            state = state,
            position = position,
            selectedPosition = absoluteAdapterPosition,
            onAldeRixClickListener = onAldeRixClickListener,
            onMultiContentClickListener = onMultiContentClickListener,
            lifeCycleOwner = lifecycleOwner,
            fragmentManager = fragmentManager,
        )
        // Called on every bind because each branch inside changes only some paddings and margins,
        // and it relies on the defaults being reset first.
        applyLayoutPadding(state)

        // A zero in either colour counts as no gradient, and the layout's original background is
        // then restored.
        if (state.startBackgroundColor != 0 && state.endBackgroundColor != 0) {
            itemView.background = CarouselBackgroundFactory.createGradientBackground(
                context = itemView.context,
                startColor = state.startBackgroundColor,
                endColor = state.endBackgroundColor,
            )
        } else {
            // Restoring the captured background keeps a gradient from an earlier bind off a row
            // whose colours are now zero.
            itemView.background = defaultBackground
        }

        // Any mode other than NONE shows a clickable, focusable Compose overlay. Its first
        // argument is false only for NOT_CONNECTED.
        if (state.containerOverlayMode == ContainerOverlayMode.NONE) {
            // Hiding the overlay again for NONE keeps a recycled row from showing an overlay left
            // by an earlier bind.
            binding.carouselRecyclerOverlay.visibility = View.GONE
        } else {
            binding.carouselRecyclerOverlay.visibility = View.VISIBLE
            binding.carouselRecyclerOverlay.isClickable = true
            binding.carouselRecyclerOverlay.isFocusable = true
            binding.carouselRecyclerOverlay.setContent {
                themeProvider.ProvideTheme {
                    QubCarouselOverlay(
                        state.containerOverlayMode != ContainerOverlayMode.NOT_CONNECTED,
                        onCarouselOverlayClickListener,
                    )
                }
            }
        }

        // Requested last, after views and listeners are in place; unavailable lists never trigger
        // the fetch.
        if (state.isAvailable) {
            onCompleteInfoFetchNeeded(state)
        }
    }

    /**
     * Vertical lists count as grid types here, so they also get the spacing decoration, and their
     * span count resolves to 1.
     */
    private fun isGridType(contentListTypeEnum: ContentListTypeEnum) =
        ContentListRules.isGrid(contentListTypeEnum) ||
            ContentListRules.isHorizontalGrid(contentListTypeEnum) ||
            ContentListRules.isVerticalList(contentListTypeEnum)

    private fun isHidden(state: CarouselUiState) = false

    /**
     * Resets side padding and top margin to small spacing, giving every bind the same baseline
     * before applyLayoutPadding adjusts it by type.
     */
    private fun applyDefaultPadding() {
        carouselRecyclerView.setPadding(
            resources.getDimension(R.dimen.small_spacing).toInt(),
            0,
            resources.getDimension(R.dimen.small_spacing).toInt(),
            0,
        )
        carouselRecyclerView.setMarginsPx(
            topMarginPx = resources.getDimension(R.dimen.small_spacing).toInt(),
            bottomMarginPx = 0,
        )
    }

    /**
     * Carousels with an active background get medium vertical padding on the container; all others
     * get small.
     */
    private fun applyVerticalSpacing(useBackground: Boolean) {
        val spacing = when {
            useBackground -> resources.getDimension(R.dimen.medium_spacing)
            else -> resources.getDimension(R.dimen.small_spacing)
        }
        containerView.setVerticalPadding(spacing.toInt())
    }

    /**
     * Defaults come first, then at most one branch of the when below adjusts them. Branches are
     * tried in order, so a vertical list takes the first branch even if it is also a mono-source
     * mosaic. A state that matches no branch keeps the defaults.
     */
    private fun applyLayoutPadding(state: CarouselUiState) {
        applyDefaultPadding()
        applyVerticalSpacing(useBackground = state.isUseBackgroundActive)

        when {
            ContentListRules.isVerticalList(state.listType) -> {
                carouselRecyclerView.setMarginsPx(
                    topMarginPx = itemView.context.resources.getDimension(R.dimen.small_spacing).toInt(),
                )
                // A list holding any CardTwoItemUiState runs edge to edge; otherwise it gets
                // twelve-dp side padding in place of the default small spacing.
                if (hasPromoItems(state)) {
                    carouselRecyclerView.setPadding(0, 0, 0, 0)
                } else {
                    carouselRecyclerView.setPadding(
                        resources.getDimension(R.dimen.twelve_dp_spacing).toInt(),
                        0,
                        resources.getDimension(R.dimen.twelve_dp_spacing).toInt(),
                        0,
                    )
                }
            }
            ContentListRules.isHorizontalGrid(state.listType) -> {
                // Only the left padding changes. The other three sides are read back from the
                // view, so the defaults set moments earlier stay.
                carouselRecyclerView.setPadding(
                    itemView.context.resources.getDimension(R.dimen.spacing).toInt(),
                    carouselRecyclerView.paddingTop,
                    carouselRecyclerView.paddingRight,
                    carouselRecyclerView.paddingBottom,
                )
            }
            state.isMonoSource && ContentListRules.isMosaic(state.presentationFormatEnum) -> {
                carouselRecyclerView.setMarginsPx(
                    topMarginPx = itemView.context.resources.getDimension(R.dimen.small_spacing).toInt(),
                )
            }
            // Reached only when no earlier branch matched. Any CardTwentyItemUiState in the list
            // then sets the recycler's top margin and the container's top padding to 0.
            hasNoDataItems(state) -> {
                carouselRecyclerView.setMarginsPx(
                    topMarginPx = 0,
                )
                containerView.setVerticalPadding(
                    topPadding = 0,
                )
            }
        }
    }

    /**
     * True when at least one item is a CardTwoItemUiState; an empty list gives false.
     */
    private fun hasPromoItems(state: CarouselUiState) = state.items.any { it is CardItemUiState.CardTwoItemUiState }

    /**
     * True when at least one item is a CardTwentyItemUiState; an empty list gives false.
     */
    private fun hasNoDataItems(state: CarouselUiState) = state.items.any { it is CardItemUiState.CardTwentyItemUiState }

    /**
     * Detaches the inner adapter from the recycler. The next bind builds a fresh adapter anyway,
     * so calling this between binds is harmless.
     */
    fun clearAdapter() {
        carouselRecyclerView.adapter = null
    }
}
