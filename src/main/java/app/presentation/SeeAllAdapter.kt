/*
 * Shows a list of card UI states in a RecyclerView, choosing a different view holder for each card
 * kind. Each item's view type is the ordinal of its type enum, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all branch on the same ordinal values. setItemUiStates
 * replaces the whole list and redraws every row. The injected view model is shared by every
 * card-two holder, which also uses it for download cancellation.
 */
package app.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.ResourcesViewHolder
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import app.multicontent.state.CardItemUiState
import app.moremenu.ContentActionListener
import app.typography.ThemeProvider
import app.navigation.StepClickHandler
import app.multicontent2.CardSeventeenViewHolder
import image.blur.CardTwoViewHolder
import image.blur.EmptyViewHolder
import cardviewholder.CardSevenViewHolder
import cardviewholder.CardTenViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.binding.ComposeSheetBinding
import ui.binding.ItemCardSevenBinding
import ui.binding.ItemCardSeventeenBinding
import ui.binding.ItemCardTenBinding

class SeeAllAdapter(
    context: Context?,
    private val moreMenuItemClickListener: ContentActionListener?,
    private val themeProvider: ThemeProvider,
    private val onMultiContentClickListener: StepClickHandler?
) : RecyclerView.Adapter<ResourcesViewHolder>(), KoinComponent {

    /**
     * Replaced as a whole by setItemUiStates; it starts empty, so the adapter shows no rows until
     * the first call.
     */
    private var itemUiStates = listOf<CardItemUiState>()
    private val inflater = LayoutInflater.from(context)
    /**
     * Resolved through Koin when first read, which is the first time a card-two holder is created.
     */
    private val viewModel: MixedContentViewModel by inject()

    override fun getItemCount() = itemUiStates.size

    /**
     * The view type is the enum ordinal, so a CARD_SEVEN item and a CARD_SEVEN holder meet through
     * the same integer in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = itemUiStates[position].type.ordinal

    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        val itemUiState = itemUiStates[position]
        // Each branch below checks both the state's class and the holder's class. If either does
        // not match, nothing is bound and the row keeps whatever it showed before.
        val type = getItemViewType(position)

        when {
            type == UiStateTypeEnum.CARD_TWO.ordinal -> {
                if (itemUiState is CardItemUiState.CardTwoItemUiState && holder is CardTwoViewHolder) {
                    holder.bind(itemUiState)
                }
            }

            type == UiStateTypeEnum.CARD_SEVEN.ordinal -> {
                if (itemUiState is CardItemUiState.CardSevenItemUiState && holder is CardSevenViewHolder)
                    // Card-seven holders also receive the adapter position.
                    holder.bind(itemUiState, position)
            }

            type == UiStateTypeEnum.CARD_TEN.ordinal -> {
                if (itemUiState is CardItemUiState.CardTenItemUiState && holder is CardTenViewHolder)
                    holder.bind(itemUiState)
            }

            type == UiStateTypeEnum.CARD_SEVENTEEN.ordinal -> {
                if (itemUiState is CardItemUiState.CardSeventeenItemUiState && holder is CardSeventeenViewHolder)
                    holder.bind(itemUiState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcesViewHolder {
        return when {
            viewType == UiStateTypeEnum.CARD_TWO.ordinal -> {
                // The layout's root must be a ComposeView, because the cast below fails for any
                // other view class.
                val view = inflater.inflate(R.layout.item_card_two, parent, false)
                    ?: throw NullPointerException("rootView")
                CardTwoViewHolder(
                    binding = ComposeSheetBinding(view as ComposeView),
                    themeProvider = themeProvider,
                    onMultiContentClickListener = onMultiContentClickListener,
                    moreMenuItemClickListener = moreMenuItemClickListener,
                    offlineButtonClickListener = object : app.offline.DownloadCallback { override fun onReferenceChanged(referenceId: String) = viewModel.cancelDownload(referenceId) },
                    mixedContentAdapterViewModel = viewModel,
                )
            }

            viewType == UiStateTypeEnum.CARD_SEVEN.ordinal -> {
                CardSevenViewHolder(
                    binding = ItemCardSevenBinding.inflate(inflater, parent),
                    onMultiContentClickListener = onMultiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            viewType == UiStateTypeEnum.CARD_TEN.ordinal -> {
                CardTenViewHolder(
                    binding = ItemCardTenBinding.inflate(inflater, parent),
                    themeProvider = themeProvider,
                    onMultiContentClickListener = onMultiContentClickListener
                )
            }

            viewType == UiStateTypeEnum.CARD_SEVENTEEN.ordinal -> {
                CardSeventeenViewHolder(
                    binding = ItemCardSeventeenBinding.inflate(inflater, parent),
                    onMultiContentClickListener = onMultiContentClickListener,
                    themeProvider = themeProvider,
                )
            }

            else -> {
                // Any other ordinal gets a bare View. onBindViewHolder has no branch for these
                // types, so these rows are never bound.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row without diffing, so an identical list still
     * redraws everything.
     */
    fun setItemUiStates(itemUiStates: List<CardItemUiState>) {
        this.itemUiStates = itemUiStates
        notifyDataSetChanged()
    }
}
