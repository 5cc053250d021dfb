/*
 * Feeds a RecyclerView with radio segment cards, each row a Compose view wrapped in a
 * RadioBlockViewHolder. setItems swaps in a new list and triggers a full refresh.
 * onCreateViewHolder hands every holder the theme provider, both listeners and the Koin-injected
 * MixedContentViewModel, and onBindViewHolder passes the card state and its position to the
 * holder.
 */
package app.radio2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.ContentActionListener
import app.multicontent.state.CardItemUiState
import app.presentation.MixedContentViewModel
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import radio.RadioSegmentClickListener
import ui.binding.ComposeHolderBinding

class RadioBlockAdapter(
    context: Context?,
    private val themeProvider: ThemeProvider,
    private val onRadioSegmentClickListener: RadioSegmentClickListener,
    private val moreMenuItemClickListener: ContentActionListener,
) : RecyclerView.Adapter<RadioBlockViewHolder>(), KoinComponent {

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Resolved lazily from Koin on first access in onCreateViewHolder, so one instance is shared
     * by all holders of this adapter.
     */
    private val mixedContentViewModel: MixedContentViewModel by inject()

    private var items = listOf<CardItemUiState>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RadioBlockViewHolder, position: Int) {
        items[position].run {
            // Only CardTwoItemUiState entries are rendered; other states bind nothing.
            when (this) {
                is CardItemUiState.CardTwoItemUiState -> {
                    holder.bind(this, position = position)
                }
                else -> Unit
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioBlockViewHolder {
        val view: View = layoutInflater.inflate(
            R.layout.item_radio_block_segment,
            parent,
            false
        ) ?: throw NullPointerException("rootView")
        // The layout root must be a ComposeView, or this cast throws ClassCastException.
        val binding = ComposeHolderBinding(view as ComposeView)
        return RadioBlockViewHolder(binding, themeProvider, onRadioSegmentClickListener, moreMenuItemClickListener, mixedContentViewModel)
    }

    fun setItems(listOfItems: List<CardItemUiState>) {
        this.items = listOfItems
        // The whole list is replaced without diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }
}
