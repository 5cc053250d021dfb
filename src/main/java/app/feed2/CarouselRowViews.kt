/*
 * Gives the generic fields of CarouselBinding2 and MultiContentHeaderBinding the names the
 * carousel row holder uses. Each is a read-only extension property that returns the field with no
 * logic of its own, so it reflects whatever the binding holds at each read. verticalSpacing
 * ignores its receiver and always returns R.dimen.small_spacing. The header form of
 * bindMultiContent forwards to the named-argument bindMultiContent, passing itself as the header,
 * binding as the footer and selectedPosition as bindingAdapterPosition.
 */
package app.feed2

import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.multicontent.state.MultiContentUiState
import app.navigation.StepClickHandler
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.multicontent.state.CardItemUiState
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentRecyclerView
import ui.binding.CarouselBinding2
import ui.binding.MultiContentHeaderBinding
import ui.binding.SeeMoreBinding

/*
 * The carousel row holder names the views of item_home_carousel after their ids; CarouselBinding2
 * keeps the same views under its generic field names (see the feed adapter's
 * inflateHomeCarouselBinding for which is which).
 */

/** The row's content container (carouselContainer), padded by the holder. */
val CarouselBinding2.containerView: ConstraintLayout get() = contentContainer

/** The group of the view-based carousel (header, list, footer). */
val CarouselBinding2.carouselAndroidViewGroup: Group get() = group

/** The Compose carousel, shown instead of the view group for Compose list types. */
val CarouselBinding2.carouselComposeView: ComposeView get() = composeView

/**
 * The header is secondItem and the footer below is firstItem, the reverse of the field order;
 * their distinct binding types keep them from being swapped.
 */
val CarouselBinding2.carouselHeaderLayout: MultiContentHeaderBinding get() = secondItem

val CarouselBinding2.carouselFooterLayout: SeeMoreBinding get() = firstItem

/** The overlay drawn over the list (not connected / no progress). */
val CarouselBinding2.carouselRecyclerOverlay: ComposeView get() = secondComposeView

/**
 * The view-based list that the overlay above is drawn over, held in the binding's carousel field.
 */
val CarouselBinding2.carouselRecyclerView: MultiContentRecyclerView get() = carousel

/** Vertical spacing between the rows of a grid carousel (a dimension resource). */
@get:DimenRes
val CardItemUiState.verticalSpacing: Int get() = R.dimen.small_spacing

/** The title of a multi content header (multiContentHeaderTitleTextView in its layout). */
val MultiContentHeaderBinding.multiContentHeaderTitleTextView: TextView get() = followCardTitleTextView

/**
 * Binds this header and [binding] (the row's see-more footer) to [state]; the carousel holder's
 * form of [bindMultiContent], [selectedPosition] being the holder's adapter position.
 */
fun MultiContentHeaderBinding.bindMultiContent(
    binding: SeeMoreBinding,
    state: MultiContentUiState,
    position: Int,
    selectedPosition: Int,
    onAldeRixClickListener: AldeRixClickListener?,
    onMultiContentClickListener: StepClickHandler,
    lifeCycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager,
) = bindMultiContent(
    headerBinding = this,
    footerBinding = binding,
    state = state,
    position = position,
    bindingAdapterPosition = selectedPosition,
    seeAllClickListener = onAldeRixClickListener,
    onMultiContentClickListener = onMultiContentClickListener,
    lifecycleOwner = lifeCycleOwner,
    fragmentManager = fragmentManager,
)
