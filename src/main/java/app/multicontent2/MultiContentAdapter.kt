/*
 * Adapts a list of card UI states to a RecyclerView, picking a view holder for each position by
 * comparing its view type with UiStateTypeEnum ordinals. onCreateViewHolder builds the holder for
 * a type, either from a generated view binding or from an inflated ComposeView wrapped in a
 * binding class. bindItem then sends the state to that holder's bind method. Each REF_ type shares
 * its holder with the matching plain type. Selection lives in selectedPosition, which
 * CardFourViewHolder changes through positionListener; that listener refreshes the whole list and
 * passes the position to the outer listener.
 */
package app.multicontent2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cardviewholder.CardEightViewHolder
import cardviewholder.CardOneViewHolder
import cardviewholder.CardSevenViewHolder
import cardviewholder.CardTenViewHolder
import cardviewholder.CardThreeViewHolder
import cardviewholder.CardTwentyViewHolder
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.isResolutionDue
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum.*
import image.blur.CardFourViewHolder
import image.blur.CardTwoViewHolder
import image.blur.EmptyViewHolder
import ui.binding.ComposeBinding
import ui.binding.ComposeBinding2
import ui.binding.ComposeElevenBinding
import ui.binding.ComposeFooterBinding
import ui.binding.ComposeHostBinding2
import ui.binding.ComposeSheetBinding
import ui.binding.ItemCardFourBinding
import ui.binding.ItemCardOneBinding
import ui.binding.ItemCardSevenBinding
import ui.binding.ItemCardSeventeenBinding
import ui.binding.ItemCardTenBinding
import app.itemclick.ItemClickListener
import app.itemlist.BaseItemAdapter
import app.moremenu.ContentActionListener
import app.multicontent.state.CardFourItem
import app.multicontent.state.CardItemUiState
import app.multicontent.state.Timestamped
import app.navigation.StepClickHandler
import app.presentation.MixedContentViewModel
import app.time.Clock
import app.typography.ThemeProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MultiContentAdapter(
    items: List<CardItemUiState> = listOf(),
    navigator: ItemClickListener? = null,
    private val moreMenuItemClickListener: ContentActionListener? = null,
    private val onPositionSelectedListener: PositionSelectedListener? = null,
    lifecycleOwner: LifecycleOwner,
    private val onMultiContentClickListener: StepClickHandler,
    private val onReferenceItemCreated: (String) -> Unit = { },
    private val clock: Clock,
    private val resolutionDelay: Long,
    private val themeProvider: ThemeProvider
) : BaseItemAdapter<RecyclerView.ViewHolder>(items, navigator, lifecycleOwner),
    KoinComponent {

    // Starts at 0, so the first position counts as selected before any selection event.
    // CardFourViewHolder gets it with each bind to compare against its own position.
    private var selectedPosition: Int = 0

    // Koin's inject is lazy, so the view model is only resolved on first use, which here is when a
    // CARD_TWO holder is created.
    private val repository by inject<MixedContentViewModel>()

    // Runs during construction, over the items handed to the base adapter.
    init {
        notifyReferenceItemsCreated()
    }

    // Reports reference items and timestamped items whose resolution is due.
    private fun notifyReferenceItemsCreated() {
        getItems().forEach {
            // The || reports an item at most once, even if it matches both tests. Example:
            // [CardFourItem a, due Timestamped b, not-due Timestamped c] reports a then b.
            if (it is CardFourItem ||
                (it is Timestamped && clock.isResolutionDue(resolutionDelay, it))
            ) {
                onReferenceItemCreated(it.id)
            }
        }

    }

    // Silences the length and complexity warnings for the single large dispatch over every view
    // type.
    @Suppress("LONG_METHOD", "CyclomaticComplexMethod")
    override fun bindItem(
        viewHolder: RecyclerView.ViewHolder,
        state: CardItemUiState,
        position: Int
    ) {
        // The branch is chosen from the position's view type, not from the state's class. Because
        // of this, several branches first check the state type and return without binding when it
        // does not match.
        val viewType = getItemViewType(position)
        when (viewType) {


            REF_CARD_ONE.ordinal,
            CARD_ONE.ordinal -> {

                // Guards against a holder of another class arriving with this view type. This
                // branch passes the general CardItemUiState with no subtype check, as do the
                // THREE, SEVEN and SEVENTEEN branches.
                if (viewHolder is CardOneViewHolder) {
                    (viewHolder as? CardOneViewHolder)?.bind(state)
                }
            }


            CARD_TWO.ordinal -> {
                // The return leaves this holder unbound for this call.
                if (state !is CardItemUiState.CardTwoItemUiState) return
                if (viewHolder is CardTwoViewHolder) {
                    (viewHolder as? CardTwoViewHolder)?.bind(state)
                }
            }

            REF_CARD_THREE.ordinal,
            CARD_THREE.ordinal -> {
                if (viewHolder is CardThreeViewHolder) {
                    (viewHolder as? CardThreeViewHolder)?.bind(state)
                }
            }



            CARD_FOUR.ordinal -> {
                if (state !is CardItemUiState.CardFourItemUiState) return
                if (viewHolder is CardFourViewHolder) {
                    (viewHolder as? CardFourViewHolder)?.bindState(state, position, selectedPosition)
                }
            }


            REF_CARD_SEVEN.ordinal,
            CARD_SEVEN.ordinal -> {
                if (viewHolder is CardSevenViewHolder) {
                    (viewHolder as? CardSevenViewHolder)?.bind(state)
                }
            }


            CARD_EIGHT.ordinal -> {
                if (state !is CardItemUiState.CardEightItemUiState) return
                if (viewHolder is CardEightViewHolder) {
                    (viewHolder as? CardEightViewHolder)?.bind(state)
                }
            }

            REF_CARD_TEN.ordinal,
            CARD_TEN.ordinal -> {
                if (state !is CardItemUiState.CardTenItemUiState) return
                if (viewHolder is CardTenViewHolder) {
                    (viewHolder as? CardTenViewHolder)?.bind(state)
                }
            }


            CARD_ELEVEN.ordinal -> {
                if (state !is CardItemUiState.CardElevenItemUiState) return
                if (viewHolder is ComboCardViewHolder) {
                    (viewHolder as? ComboCardViewHolder)?.bind(state)
                }
            }


            REF_CARD_SEVENTEEN.ordinal,
            CARD_SEVENTEEN.ordinal -> {
                if (viewHolder is CardSeventeenViewHolder) {
                    (viewHolder as? CardSeventeenViewHolder)?.bind(state)
                }
            }

            CARD_EIGHTEEN.ordinal -> {
                if (state !is CardItemUiState.CardEighteenItemUiState) return
                if (viewHolder is ComposeCardViewHolder) {
                    (viewHolder as? ComposeCardViewHolder)?.bind(state)
                }
            }

            CARD_TWENTY.ordinal -> {
                if (state !is CardItemUiState.CardTwentyItemUiState) return
                if (viewHolder is CardTwentyViewHolder) {
                    (viewHolder as? CardTwentyViewHolder)?.bind(state)
                }
            }

            // REF_CARD binds nothing. onCreateViewHolder has no branch for it, so its holder is
            // the EmptyViewHolder from the else branch.
            REF_CARD.ordinal -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type with no branch here, REF_CARD included, gets an EmptyViewHolder around a
        // bare View.
        return when (viewType) {

            REF_CARD_ONE.ordinal,
            CARD_ONE.ordinal -> {
                val binding = ItemCardOneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                CardOneViewHolder(
                    binding,
                    onMultiContentClickListener = onMultiContentClickListener,
                    themeProvider = themeProvider
                )
            }


            CARD_TWO.ordinal -> {
                // Inflates with attachToRoot false so the layout root itself is returned. The cast
                // below then requires that root to be a ComposeView, or a ClassCastException is
                // thrown.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_two, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComposeSheetBinding(view as ComposeView)
                // The cancel lambda and the repository argument both use the lazily injected view
                // model, so this is where it is first resolved.
                CardTwoViewHolder(
                    binding,
                    themeProvider,
                    onMultiContentClickListener,
                    moreMenuItemClickListener,
                    { referenceId -> repository.cancelDownload(referenceId) },
                    repository
                )
            }


            REF_CARD_THREE.ordinal,
            CARD_THREE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_card_three,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val binding = ComposeHostBinding2(
                    view as ComposeView
                )
                CardThreeViewHolder(binding, onMultiContentClickListener, themeProvider)
            }


            CARD_FOUR.ordinal -> {
                val binding = ItemCardFourBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                // Gets the adapter's own positionListener, not the outer one, so that selection
                // changes update selectedPosition before anything is forwarded.
                CardFourViewHolder(
                    binding,
                    themeProvider,
                    positionListener,
                    onMultiContentClickListener
                )
            }


            REF_CARD_SEVEN.ordinal,
            CARD_SEVEN.ordinal -> {
                val binding = ItemCardSevenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                CardSevenViewHolder(binding, onMultiContentClickListener, themeProvider)
            }


            CARD_EIGHT.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_eight, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComposeBinding(view as ComposeView)
                CardEightViewHolder(binding, onMultiContentClickListener, themeProvider)
            }


            REF_CARD_TEN.ordinal,
            CARD_TEN.ordinal -> {
                val binding = ItemCardTenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                CardTenViewHolder(binding, themeProvider, onMultiContentClickListener)
            }


            CARD_ELEVEN.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_eleven_compose, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComposeElevenBinding(view as ComposeView)
                ComboCardViewHolder(
                    binding,
                    moreMenuItemClickListener,
                    onMultiContentClickListener,
                    themeProvider
                )
            }


            REF_CARD_SEVENTEEN.ordinal,
            CARD_SEVENTEEN.ordinal -> {
                val binding = ItemCardSeventeenBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                CardSeventeenViewHolder(binding, onMultiContentClickListener, themeProvider)
            }

            CARD_EIGHTEEN.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_eighteen_compose, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComposeBinding2(view as ComposeView)
                ComposeCardViewHolder(
                    binding,
                    moreMenuItemClickListener,
                    onMultiContentClickListener,
                    themeProvider
                )
            }

            CARD_TWENTY.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_card_twenty,
                    parent,
                    false
                ) ?: throw NullPointerException("rootView")
                val binding = ComposeFooterBinding(
                    view as ComposeView
                )
                CardTwentyViewHolder(binding, onMultiContentClickListener, themeProvider)
            }

            else -> EmptyViewHolder(View(parent.context))
        }
    }

    // Used only by CardFourViewHolder. On each call it stores the position, rebinds every item so
    // each CardFour holder can redraw its selected state, and then tells the outer listener.
    // Example: selected 0, event 3 → selectedPosition becomes 3, the full list refreshes, and the
    // outer listener gets 3.
    private val positionListener = object : PositionSelectedListener {
        override fun onPositionSelected(position: Int) {
            // This check only skips a redundant write. An event for the already selected position
            // still triggers the full refresh and the forward below.
            if (selectedPosition != position) {
                selectedPosition = position
            }
            notifyDataSetChanged()
            onPositionSelectedListener?.onPositionSelected(position)
        }
    }


}
