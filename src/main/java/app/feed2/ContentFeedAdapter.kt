/*
 * Adapts a paged list of ContentListState items into RecyclerView rows, one row layout per
 * UiStateTypeEnum value. getItemViewType turns each item's type into its enum ordinal, and
 * onCreateViewHolder builds a holder for that ordinal. The holder is built either from a
 * ComposeView root or from a binding assembled by hand from required child views. onBindViewHolder
 * switches on the same ordinal and binds only when the item and holder classes match what that row
 * expects. After every bind it reports available items to completeInfoFetchListener and may report
 * reference items through notifyReferenceItemCreated. The listeners, clock and theme given to the
 * constructor, plus two objects injected through Koin, are shared by every holder the adapter
 * creates.
 */
package app.feed2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ContentPagingAdapter
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.isResolutionDue
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentRecyclerView
import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import ads2.AdViewLoader
import advertisement.PositionResolver
import app.itemclick.ItemClickListener
import app.moremenu.ContentActionListener
import app.multicontent.compose.CarouselOverlayClickListener
import app.multicontent.state.ContentListState
import app.multicontent.state.ExtendedContentState
import app.multicontent.state.ItemUiState
import app.multicontent.state.MultiContentUiState
import app.multicontent.state.Timestamped
import app.navigation.StepClickHandler
import app.paging.LoadStateListener
import app.presentation.MixedContentViewModel
import app.recycler.ItemDecorationsProvider
import app.time.Clock
import app.typography.ThemeProvider
import cardviewholder.CardOneViewHolder
import custompage.CustomPageNotificationsViewHolder
import custompage.CustomPageViewHolder
import image.blur.EmptyViewHolder
import app.multicontent2.CardSeventeenViewHolder
import app.multicontent2.ComboCarouselViewHolder
import app.multicontent3.AdViewHolder
import app.multicontent3.CardSixViewHolder
import app.multicontent3.CardSixteenViewHolder
import app.multicontent3.CardStickyViewHolder
import app.multicontent3.CardTenStandaloneViewHolder
import app.multicontent3.CardThirteenViewHolder
import app.multicontent3.CardTwelveViewHolder
import app.multicontent3.CardTwoStandaloneViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dalronix.ObdeTroIconsImpl
import dalronix.ObdeTroIconsProvider
import ui.binding.AdViewBinding
import ui.binding.ComboCardBinding
import ui.binding.ComboCardVariantBinding
import ui.binding.ItemCardOneBinding
import ui.binding.ItemCardSeventeenBinding
import ui.binding.ItemCardSixBinding
import ui.binding.ItemCardSixteenBinding
import ui.binding.ItemCardStickyBinding
import ui.binding.ItemCardTenStandaloneBinding
import ui.binding.ItemCardThirteenBinding
import ui.binding.ItemCardTwelveBinding
import ui.binding.ItemCardTwoStandaloneBinding
import ui.binding.ItemComboBinding
import ui.binding.ItemCustomPageNotificationsBinding
import ui.binding.ItemCustomPageRealEstateBinding
import ui.binding.ItemHomeCarouselBinding
import ui.binding.MultiContentFooterBinding
import ui.binding.MultiContentHeaderBinding

/**
 * The nullable context and loadStateListener go only to the paging base class, together with a
 * FeedDiffCallback for list diffing. The other listeners and collaborators are handed to view
 * holders at creation time. navigator and seeAllClickListener are vars, but they are read only
 * inside onCreateViewHolder, so a new value reaches only holders created after the change.
 */
class ContentFeedAdapter(
    context: Context?,
    loadStateListener: LoadStateListener,
    var navigator: ItemClickListener? = null,
    var seeAllClickListener: AldeRixClickListener? = null,
    private val carouselOverlayClickListener: CarouselOverlayClickListener,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val moreMenuItemClickListener: ContentActionListener? = null,
    private val viewCommand: ObdeTroIconsProvider = ObdeTroIconsImpl(),
    private val multiContentClickListener: StepClickHandler,
    private val referenceItemCreatedListener: (String) -> Unit,
    private val completeInfoFetchListener: (ContentListState) -> Unit,
    private val shareClickListener: (ContentDto) -> Unit,
    private val itemDecoration: RecyclerView.ItemDecoration,
    private val clock: Clock,
    private val resolutionDelay: Long,
    private val advertisementPositionResolver: PositionResolver,
    private val themeProvider: ThemeProvider,
) : ContentPagingAdapter<ContentListState, ResourcesViewHolder>(
    context,
    loadStateListener,
    FeedDiffCallback()
), KoinComponent, ItemDecorationsProvider {

    /**
     * Koin's inject() is lazy, so the loader is resolved on first access, which happens the first
     * time an ad row is bound.
     */
    private val adViewLoader: AdViewLoader by inject()
    /**
     * Also resolved lazily, on the first CARD_TWO holder creation; no other row type receives it.
     */
    private val mixedContentViewModel by inject<MixedContentViewModel>()
    /**
     * Exposes the single decoration passed to the constructor, wrapped in a new one-element list
     * on each read.
     */
    override val decorations: List<RecyclerView.ItemDecoration> get() = listOf(itemDecoration)

    /**
     * Both view creation and binding key on the enum ordinal, so the two stay consistent with each
     * other even if the enum is reordered. A null item, which is a paging placeholder, maps to
     * EMPTY. EMPTY has no branch in onCreateViewHolder, so it falls to the blank-view case there.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position)?.type ?: UiStateTypeEnum.EMPTY).ordinal

    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        // A placeholder has nothing to bind, so the method returns before either listener below
        // can fire.
        val item = getItem(position) ?: return
        val viewType = getItemViewType(position)
        when (viewType) {
            // The slot is this adapter's hashCode, so every ad row from one adapter instance
            // passes the same slot value, while the position differs per row. If either the item
            // or the holder is not the ad type, the row is left unbound.
            UiStateTypeEnum.CARD_AD.ordinal -> {
                if (item is ItemUiState.AdItemUiState && holder is AdViewHolder) {
                    holder.bindAd(
                        state = item,
                        adManagerService = adViewLoader,
                        position = position,
                        slot = this.hashCode(),
                        advertisementPositionResolver = advertisementPositionResolver,
                    )
                }
            }

            // A reference custom page only shows the holder's loading state and binds no data. It
            // shares CustomPageViewHolder with the real-estate type, so the same layout can later
            // be rebound with real content.
            UiStateTypeEnum.REF_CUSTOM_PAGE.ordinal -> {
                if (holder is CustomPageViewHolder) {
                    holder.showLoading()
                }
            }

            UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE.ordinal -> {
                if (item is ItemUiState.CustomPageRealEstateItemUiState && holder is CustomPageViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS.ordinal -> {
                if (item is ItemUiState.CustomPageNotificationsItemUiState && holder is CustomPageNotificationsViewHolder) {
                    holder.bind(item)
                }
            }

            // The plain type and its REF_ variant share one holder. The item is passed without a
            // subtype check, so the holder itself handles both the unresolved and the resolved
            // form. The CARD_SIX through CARD_STICKY pairs below follow the same pattern.
            UiStateTypeEnum.CARD_ONE.ordinal, UiStateTypeEnum.REF_CARD_ONE.ordinal -> {
                if (holder is CardOneViewHolder) {
                    holder.bind(item)
                }
            }

            // Unlike the paired card types, CARD_TWO has no REF_ variant, and it binds only the
            // standalone item subtype.
            UiStateTypeEnum.CARD_TWO.ordinal -> {
                if (item is ItemUiState.CardTwoStandaloneItemUiState && holder is CardTwoStandaloneViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CARD_SIX.ordinal, UiStateTypeEnum.REF_CARD_SIX.ordinal -> {
                if (holder is CardSixViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CARD_TEN.ordinal, UiStateTypeEnum.REF_CARD_TEN.ordinal -> {
                if (holder is CardTenStandaloneViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CARD_TWELVE.ordinal, UiStateTypeEnum.REF_CARD_TWELVE.ordinal -> {
                if (holder is CardTwelveViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CARD_THIRTEEN.ordinal, UiStateTypeEnum.REF_CARD_THIRTEEN.ordinal -> {
                if (holder is CardThirteenViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CARD_SIXTEEN.ordinal, UiStateTypeEnum.REF_CARD_SIXTEEN.ordinal -> {
                if (holder is CardSixteenViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CARD_SEVENTEEN.ordinal, UiStateTypeEnum.REF_CARD_SEVENTEEN.ordinal -> {
                if (holder is CardSeventeenViewHolder) {
                    holder.bind(item)
                }
            }

            UiStateTypeEnum.CARD_STICKY.ordinal, UiStateTypeEnum.REF_CARD_STICKY.ordinal -> {
                if (holder is CardStickyViewHolder) {
                    holder.bind(item)
                }
            }

            // Only a ComboUiState is bound here; any other item class with the COMBO type leaves
            // the holder showing its previous content.
            UiStateTypeEnum.COMBO.ordinal -> {
                if (item is MultiContentUiState.ComboUiState && holder is ComboCarouselViewHolder) {
                    holder.bind(item)
                }
            }

            // Only the item class is checked here; the holder is used through the base
            // ResourcesViewHolder bind, which also receives the adapter position.
            UiStateTypeEnum.CAROUSEL.ordinal -> {
                if (item is MultiContentUiState.CarouselUiState) {
                    holder.bind(item, position)
                }
            }
        }
        // This runs after the switch whether or not a branch matched, and again on every rebind of
        // the same position, so the listener can receive one item many times while the user
        // scrolls.
        if (item.isAvailable) {
            completeInfoFetchListener(item)
        }
        // Also runs on every bind; the checks inside it decide whether the reference listener
        // actually fires.
        notifyReferenceItemCreated(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ResourcesViewHolder = when (viewType) {

        // Each branch must cover the same ordinals that onBindViewHolder expects for that holder
        // class, otherwise the bind-side type checks fail and the row stays empty.
        UiStateTypeEnum.CARD_AD.ordinal -> {
            val binding = AdViewBinding.inflate(inflater, parent, false)
            AdViewHolder(binding)
        }

        // Two types share one layout and holder: the REF_ row first shows loading and later binds
        // the resolved real-estate item.
        UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE.ordinal, UiStateTypeEnum.REF_CUSTOM_PAGE.ordinal -> {
            val binding = inflateCustomPageRealEstateBinding(parent)
            CustomPageViewHolder(binding, multiContentClickListener)
        }

        // The layout is inflated as a ComposeView and wrapped in the binding; the holder renders
        // its content into that view.
        UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS.ordinal -> {
            val binding = ItemCustomPageNotificationsBinding(
                inflateComposeView(R.layout.item_custom_page_notifications, parent)
            )
            CustomPageNotificationsViewHolder(
                binding = binding,
                onMultiContentClickListener = multiContentClickListener,
                themeProvider = themeProvider
            )
        }

        UiStateTypeEnum.CARD_ONE.ordinal, UiStateTypeEnum.REF_CARD_ONE.ordinal -> {
            // Like CARD_SEVENTEEN, this uses the binding's own inflate with the adapter's inflater
            // rather than inflateComposeView.
            val binding = ItemCardOneBinding.inflate(inflater, parent)
            CardOneViewHolder(binding, onMultiContentClickListener = multiContentClickListener, themeProvider = themeProvider)
        }

        UiStateTypeEnum.CARD_TWO.ordinal -> {
            val binding = ItemCardTwoStandaloneBinding(
                inflateComposeView(R.layout.item_card_two_standalone, parent)
            )
            // CARD_TWO is the only holder that receives the injected MixedContentViewModel.
            CardTwoStandaloneViewHolder(
                binding = binding,
                onMultiContentClickListener = multiContentClickListener,
                themeProvider = themeProvider,
                moreMenuItemClickListener = moreMenuItemClickListener,
                mixedContentAdapterViewModel = mixedContentViewModel,
            )
        }

        UiStateTypeEnum.CARD_SIX.ordinal, UiStateTypeEnum.REF_CARD_SIX.ordinal -> {
            val binding = ItemCardSixBinding(inflateComposeView(R.layout.item_card_six, parent))
            CardSixViewHolder(binding, onMultiContentClickListener = multiContentClickListener, themeProvider = themeProvider)
        }

        UiStateTypeEnum.CARD_TEN.ordinal, UiStateTypeEnum.REF_CARD_TEN.ordinal -> {
            val binding = ItemCardTenStandaloneBinding(
                inflateComposeView(R.layout.item_card_ten_standalone, parent)
            )
            CardTenStandaloneViewHolder(
                binding = binding,
                onMultiContentClickListener = multiContentClickListener,
                themeProvider = themeProvider,
            )
        }

        UiStateTypeEnum.CARD_TWELVE.ordinal, UiStateTypeEnum.REF_CARD_TWELVE.ordinal -> {
            val binding = ItemCardTwelveBinding(inflateComposeView(R.layout.item_card_twelve, parent))
            CardTwelveViewHolder(binding, onMultiContentClickListener = multiContentClickListener, themeProvider = themeProvider)
        }

        UiStateTypeEnum.CARD_THIRTEEN.ordinal, UiStateTypeEnum.REF_CARD_THIRTEEN.ordinal -> {
            val binding = ItemCardThirteenBinding(inflateComposeView(R.layout.item_card_thirteen, parent))
            // Card thirteen receives the lifecycle owner, the fragment manager and the share
            // callback, which the other compose card holders do not receive.
            CardThirteenViewHolder(
                binding = binding,
                lifecycleOwner = lifecycleOwner,
                fragmentManager = fragmentManager,
                onMultiContentClickListener = multiContentClickListener,
                onShareClickListener = shareClickListener,
                themeProvider = themeProvider
            )
        }

        UiStateTypeEnum.CARD_SIXTEEN.ordinal, UiStateTypeEnum.REF_CARD_SIXTEEN.ordinal -> {
            val binding = ItemCardSixteenBinding(inflateComposeView(R.layout.item_card_sixteen, parent))
            CardSixteenViewHolder(binding, onMultiContentClickListener = multiContentClickListener, themeProvider = themeProvider)
        }

        UiStateTypeEnum.CARD_SEVENTEEN.ordinal, UiStateTypeEnum.REF_CARD_SEVENTEEN.ordinal -> {
            val binding = ItemCardSeventeenBinding.inflate(inflater, parent)
            CardSeventeenViewHolder(binding, multiContentClickListener, themeProvider = themeProvider)
        }

        UiStateTypeEnum.CARD_STICKY.ordinal, UiStateTypeEnum.REF_CARD_STICKY.ordinal -> {
            val binding = ItemCardStickyBinding(inflateComposeView(R.layout.item_card_sticky, parent))
            CardStickyViewHolder(binding, onMultiContentClickListener = multiContentClickListener, themeProvider = themeProvider)
        }

        UiStateTypeEnum.COMBO.ordinal -> {
            val binding = inflateComboBinding(parent)
            // The combo holder is the only one besides the carousel that receives the see-all
            // listener.
            ComboCarouselViewHolder(
                binding = binding,
                lifecycleOwner = lifecycleOwner,
                fragmentManager = fragmentManager,
                onAldeRixClickListener = seeAllClickListener,
                moreMenuItemClickListener = moreMenuItemClickListener,
                onMultiContentClickListener = multiContentClickListener,
                themeProvider = themeProvider
            )
        }

        UiStateTypeEnum.CAROUSEL.ordinal -> {
            val binding = inflateHomeCarouselBinding(parent)
            // The carousel holder gets the reference and complete-info callbacks plus the clock
            // and resolution delay. It can therefore run the same reporting for its own inner
            // items that this adapter runs for top-level rows.
            MultiContentViewHolder(
                binding = binding,
                navigator = navigator,
                onAldeRixClickListener = seeAllClickListener,
                lifecycleOwner = lifecycleOwner,
                fragmentManager = fragmentManager,
                moreMenuItemClickListener = moreMenuItemClickListener,
                onMultiContentClickListener = multiContentClickListener,
                onCarouselOverlayClickListener = carouselOverlayClickListener,
                onReferenceItemCreated = referenceItemCreatedListener,
                onCompleteInfoFetchNeeded = completeInfoFetchListener,
                clock = clock,
                resolutionDelay = resolutionDelay,
                themeProvider = themeProvider,
            )
        }

        else -> {
            // EMPTY and any ordinal without a branch get a bare View. onBindViewHolder has no
            // branch for these types either, so the row stays blank and only the post-bind
            // listeners apply.
            val view = View(parent.context)
            EmptyViewHolder(view)
        }
    }

    override fun onViewRecycled(holder: ResourcesViewHolder) {
        // Only carousel holders have their inner adapter cleared when they scroll off; every other
        // holder keeps its bound state until it is rebound.
        if (holder is MultiContentViewHolder) holder.clearAdapter()
    }

    // Inflates a layout whose root must be a ComposeView.
    private fun inflateComposeView(layoutId: Int, parent: ViewGroup): ComposeView {
        // The layout is inflated without attaching it, because RecyclerView adds the view itself.
        // If the layout root is not a ComposeView, the cast on the next line throws
        // ClassCastException.
        val view = inflater.inflate(layoutId, parent, false) ?: throw NullPointerException("rootView")
        return view as ComposeView
    }

    // Looks up a required child of an inflated layout, failing with the resource name when it is absent.
    private fun <T : View> View.requireChild(id: Int): T =
        androidx.viewbinding.ViewBindings.findChildViewById<T>(this, id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(id))
        )

    /**
     * Background image, guideline and header text are looked up only so that inflation fails at
     * once if the layout lacks them; none of them is passed to the binding.
     */
    private fun inflateCustomPageRealEstateBinding(parent: ViewGroup): ItemCustomPageRealEstateBinding {
        val view = inflater.inflate(R.layout.item_custom_page_real_estate, parent, false)
        view.requireChild<ImageView>(R.id.customPageBackgroundImageView)
        val button = view.requireChild<Button>(R.id.customPageButton)
        val container = view.requireChild<ConstraintLayout>(R.id.customPageContainer)
        view.requireChild<Guideline>(R.id.customPageGuideline)
        view.requireChild<TextView>(R.id.customPageHeaderTextView)
        val iconImageView = view.requireChild<ImageView>(R.id.customPageIconImageView)
        val lottieAnimation = view.requireChild<LottieAnimationView>(R.id.customPageLottieAnimation)
        val lottieAnimationContainer = view.requireChild<ConstraintLayout>(R.id.customPageLottieAnimationContainer)
        val progressBar = view.requireChild<ProgressBar>(R.id.customPageProgressBar)
        val recyclerView = view.requireChild<RecyclerView>(R.id.customPageRecyclerView)
        val titleTextView = view.requireChild<TextView>(R.id.customPageTitleTextView)
        // The binding takes the root plus eight children in constructor order, and the root must
        // be a CardView or the cast throws.
        return ItemCustomPageRealEstateBinding(
            view as CardView,
            button,
            container,
            iconImageView,
            lottieAnimation,
            lottieAnimationContainer,
            progressBar,
            recyclerView,
            titleTextView
        )
    }

    /**
     * Most combo cards are child layouts wrapped in their own bindings. Cards 4, 5 and 6 use the
     * variant binding, 4T uses the plain card binding, and 1T is taken directly as a
     * CardElevenView.
     */
    private fun inflateComboBinding(parent: ViewGroup): ItemComboBinding {
        val view = inflater.inflate(R.layout.item_combo, parent, false)
        val card1 = ComboCardBinding.bind(view.requireChild<View>(R.id.comboCard1))
        val card1T = view.requireChild<CardElevenView>(R.id.comboCard1T)
        val card2 = ComboCardBinding.bind(view.requireChild<View>(R.id.comboCard2))
        val card3 = ComboCardBinding.bind(view.requireChild<View>(R.id.comboCard3))
        val card4 = ComboCardVariantBinding.bind(view.requireChild<View>(R.id.comboCard4))
        val card4T = ComboCardBinding.bind(view.requireChild<View>(R.id.comboCard4T))
        val card5 = ComboCardVariantBinding.bind(view.requireChild<View>(R.id.comboCard5))
        val card6 = ComboCardVariantBinding.bind(view.requireChild<View>(R.id.comboCard6))
        val contentLayout = view.requireChild<ConstraintLayout>(R.id.comboContentLayout)
        val footer = MultiContentFooterBinding.bind(view.requireChild<View>(R.id.comboFooterLayout))
        val header = MultiContentHeaderBinding.bind(view.requireChild<View>(R.id.comboHeaderLayout))
        // The argument order must match the binding's constructor: root, cards 1, 1T, 2, 3, 4, 4T,
        // 5 and 6, then content layout, footer and header.
        return ItemComboBinding(
            view as ConstraintLayout,
            card1,
            card1T,
            card2,
            card3,
            card4,
            card4T,
            card5,
            card6,
            contentLayout,
            footer,
            header
        )
    }

    /**
     * The root must be a ConstraintLayout, and it is passed twice, first as the binding root and
     * again as the final constructor argument.
     */
    private fun inflateHomeCarouselBinding(parent: ViewGroup): ItemHomeCarouselBinding {
        val view = inflater.inflate(R.layout.item_home_carousel, parent, false)
        val androidViewGroup = view.requireChild<Group>(R.id.carouselAndroidViewGroup)
        val composeView = view.requireChild<ComposeView>(R.id.carouselComposeView)
        val footer = MultiContentFooterBinding.bind(view.requireChild<View>(R.id.carouselFooterLayout))
        val header = MultiContentHeaderBinding.bind(view.requireChild<View>(R.id.carouselHeaderLayout))
        val recyclerOverlay = view.requireChild<ComposeView>(R.id.carouselRecyclerOverlay)
        val recyclerView = view.requireChild<MultiContentRecyclerView>(R.id.carouselRecyclerView)
        val root = view as ConstraintLayout
        return ItemHomeCarouselBinding(
            root,
            androidViewGroup,
            composeView,
            footer,
            header,
            recyclerOverlay,
            recyclerView,
            root
        )
    }

    /**
     * Kotlin's when takes the first matching branch. An item that is both an ExtendedContentState
     * and Timestamped therefore always reports through the first branch, and any item matching no
     * branch reports nothing. Every report passes the top-level item's id, even when the
     * qualifying reference is one of its children.
     */
    private fun notifyReferenceItemCreated(item: ContentListState) {
        when (item) {
            is ExtendedContentState -> {
                referenceItemCreatedListener.invoke(item.id)
            }

            is MultiContentUiState.CarouselUiState -> {
                // A carousel reports its own id as soon as any one child is an
                // ExtendedContentState. For example, three children with one reference among them
                // give one call with the carousel id, not one per child.
                if (item.items.any { it is ExtendedContentState }) {
                    referenceItemCreatedListener.invoke(item.id)
                }
            }

            is MultiContentUiState.ComboUiState -> {
                // Combos apply the same any-child rule as carousels.
                if (item.items.any { it is ExtendedContentState }) {
                    referenceItemCreatedListener.invoke(item.id)
                }
            }

            is Timestamped -> {
                // Timestamped items report only when isResolutionDue, given the shared clock and
                // the constructor's resolutionDelay, accepts the item. Otherwise the check is
                // simply repeated on the next bind.
                if (isResolutionDue(clock, resolutionDelay, item)) {
                    referenceItemCreatedListener.invoke(item.id)
                }
            }
        }
    }
}
