/*
 * Binds a ComboUiState into a carousel layout. It first fills the header and detail through
 * bindMultiContent, then sets the item background to a gradient or the layout's original, then
 * sets the vertical padding, and binds six cards from state.items last. The holder shares two
 * values read once at construction: isTablet, which picks the views for the first and fourth
 * cards, and defaultBackground, which is kept so that a later bind can restore it. Footer padding
 * is set once in init because it never depends on state.
 */
package app.multicontent2

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.feed2.AldeRixClickListener
import app.feed2.bindMultiContent
import app.moremenu.ContentActionListener
import app.multicontent.state.CardEighteenItemUiState
import app.multicontent.state.CardElevenItemUiState
import app.multicontent.state.CardItemUiState
import app.multicontent.state.MultiContentUiState.ComboUiState
import app.navigation.StepClickHandler
import app.typography.ThemeProvider
import app.viewutils.setVerticalPadding
import com.sydarix.qub.toolbox.CarouselBackgroundFactory
import com.netcosports.andjdm.R
import ui.binding.CardElevenBinding
import ui.binding.CardEighteenBinding
import ui.binding.CarouselBinding

class ComboCarouselViewHolder(
    private val binding: CarouselBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val onAldeRixClickListener: AldeRixClickListener?,
    moreMenuItemClickListener: ContentActionListener?,
    private val onMultiContentClickListener: StepClickHandler,
    themeProvider: ThemeProvider
) : CardMultiViewHolder(
    binding.root, moreMenuItemClickListener, onMultiContentClickListener, themeProvider
) {
    /**
     * Read once from resources; true selects the tablet views in bindCards.
     */
    private val isTablet: Boolean = resources.getBoolean(R.bool.isTablet)

    /**
     * Captured before any bind replaces the background, so a rebind without both colours drops an
     * earlier gradient instead of keeping it.
     */
    private val defaultBackground = itemView.background

    init {
        // Runs once; bind never changes the footer padding.
        applyHorizontalPadding()
    }

    /**
     * Binds only when the binding and item types match; a mismatched pair, such as a
     * CardElevenBinding with a CardEighteenItemUiState, is skipped without error. isHighlighted
     * affects only eighteen cards.
     */
    private fun bindItem(binding: ViewBinding, item: CardItemUiState, isHighlighted: Boolean = false) {
        if (binding is CardElevenBinding && item is CardElevenItemUiState) {
            bindEleven(binding, item)
        } else if (binding is CardEighteenBinding && item is CardEighteenItemUiState) {
            bindEighteen(binding, item, isHighlighted)
        }
    }

    // The first card is highlighted; tablet and phone layouts use different views for the first and fourth cards.
    private fun bindCards(list: List<CardItemUiState>) {
        // Needs at least six items: fewer throws IndexOutOfBoundsException, and items past index 5
        // are ignored. On phones firstItem must exist in the layout, or the !! throws.
        bindItem(if (isTablet) CardElevenBinding.bind(binding.cardView) else binding.firstItem!!, list[0], true)
        bindItem(binding.secondItem, list[1])
        bindItem(binding.thirdItem, list[2])
        // On phones the fourth item goes into firstLabel, so the label views hold items 3 to 5.
        bindItem(if (isTablet) binding.fourthItem!! else binding.firstLabel!!, list[3])
        bindItem(binding.secondLabel, list[4])
        bindItem(binding.thirdLabel, list[5])
    }

    /**
     * Uses small_spacing on both left and right, with zero top and bottom, truncated to whole
     * pixels.
     */
    private fun applyHorizontalPadding() = binding.footerLayout.setPadding(
        resources.getDimension(R.dimen.small_spacing).toInt(), 0, resources.getDimension(R.dimen.small_spacing).toInt(), 0
    )

    /**
     * Uses medium_spacing when true and small_spacing otherwise, for both top and bottom; toInt
     * truncates, so 12.5 becomes 12.
     */
    private fun applyVerticalSpacing(useMediumSpacing: Boolean) =
        (if (useMediumSpacing) resources.getDimension(R.dimen.medium_spacing) else resources.getDimension(R.dimen.small_spacing)).let { padding ->
            binding.root.setVerticalPadding(padding.toInt())
        }

    fun bind(state: ComboUiState) {
        // Header and detail are bound first, with the listeners, lifecycle owner and fragment
        // manager given at construction.
        bindMultiContent(
            binding.detailBinding, binding.headerBinding,
            state,
            -1,
            0,
            seeAllClickListener = onAldeRixClickListener,
            onMultiContentClickListener = onMultiContentClickListener,
            lifecycleOwner = lifecycleOwner,
            fragmentManager = fragmentManager
        )
        // The gradient is set only when both colours are nonzero. Otherwise the layout's
        // original background is restored.
        if (state.startBackgroundColor != 0 && state.endBackgroundColor != 0) itemView.background = CarouselBackgroundFactory.createGradientBackground(
            itemView.context, state.startBackgroundColor, state.endBackgroundColor
        ) else itemView.background = defaultBackground
        // The background flag picks the padding independently of whether the gradient was applied.
        applyVerticalSpacing(state.isUseBackgroundActive)
        // The cards are bound last, after the background and padding.
        bindCards(state.items)
    }

    /**
     * Does nothing; this holder is bound only through bind(ComboUiState).
     */
    override fun bind(
        item: Any?,
        cardPosition: Int
    ) = Unit
}
