/*
 * Shows section cards in a RecyclerView, each row hosting a Compose card themed by the given
 * ThemeProvider. A tap goes back through the listener with that row's section state.
 * updateSections replaces the whole list and redraws every row.
 */
package app.library4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.multicontent.state.CardItemUiState
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import ui.binding.ComposeCardBinding

class LibrarySectionAdapter(
    private var listOfSections: List<CardItemUiState.CardFourteenItem> = emptyList(),
    private val onLibrarySectionClickListener: OnLibrarySectionClickListener,
    private val themeProvider: ThemeProvider,
) : RecyclerView.Adapter<LibrarySectionViewHolder>() {

    override fun getItemCount(): Int = listOfSections.size

    override fun onBindViewHolder(holder: LibrarySectionViewHolder, position: Int) {
        val item = listOfSections[position]
        // The lambda captures the item itself rather than the position, so a tap reports the
        // section that was bound to this row.
        holder.bind(item) {
            onLibrarySectionClickListener.onSectionClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibrarySectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_fourteen, parent, false)
            ?: throw NullPointerException("rootView")
        // The item layout's root must be a ComposeView, or this cast throws a ClassCastException.
        val binding = ComposeCardBinding(view as ComposeView)
        return LibrarySectionViewHolder(binding, themeProvider)
    }

    fun updateSections(listOfSections: List<CardItemUiState.CardFourteenItem>) {
        this.listOfSections = listOfSections
        // This is a full refresh with no diffing, so every visible row rebinds even when only one
        // section changed.
        notifyDataSetChanged()
    }

}
