/*
 * A sectioned RecyclerView block for one search category: a header with the title and an optional
 * see-all link, followed by card rows from the given list. Each item view is a ComposeView wrapped
 * for CardTwoViewHolder, which receives the theme, the click handlers and a callback that reaches
 * the view model. totalItems decides whether the see-all link shows, while the list size decides
 * how many rows appear, so the two values can differ.
 */
package search.section

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.ContentActionListener
import app.multicontent.state.CardItemUiState
import app.navigation.StepClickHandler
import app.presentation.MixedContentViewModel
import app.typography.ThemeProvider
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.search.adapter.SectionHeaderViewHolder
import image.blur.CardTwoViewHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import search.seeall.SeeAllListener
import ui.binding.ComposeSheetBinding
import androidx.compose.ui.platform.ComposeView
import ui.binding.ItemSearchCategoryHeaderBinding

class SearchCategorySection(
    private val list: List<CardItemUiState>?,
    private val totalItems: Int,
    private val title: String,
    private val searchCategoryType: String,
    private val seeAllListener: SeeAllListener,
    private val contentActionListener: ContentActionListener? = null,
    private val stepClickHandler: StepClickHandler? = null,
    private val mixedContentAdapterViewModel: MixedContentViewModel? = null,
    private val themeProvider: ThemeProvider
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_card_two)
        .headerResourceId(R.layout.item_search_category_header)
        .build()
) {

    /**
     * A null list counts as zero rows; totalItems is not used here.
     */
    override fun getContentItemsTotal(): Int {
        return list?.size ?: 0
    }

    override fun onCreateHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return SectionHeaderViewHolder(ItemSearchCategoryHeaderBinding.bind(view))
    }

    /**
     * The item layout must inflate to a ComposeView, because the cast throws if it does not.
     */
    override fun onCreateItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CardTwoViewHolder(
            ComposeSheetBinding(view as ComposeView),
            themeProvider,
            stepClickHandler,
            contentActionListener,
            ::selectSearchResult,
            mixedContentAdapterViewModel
        )
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // A hard cast, so a header holder of any other type throws here.
        val mediaHeaderViewHolder = holder as SectionHeaderViewHolder

        mediaHeaderViewHolder.titleTextView.text = title
        // See-all shows only above three results: a totalItems of 4 shows it, while 3 hides it.
        // GONE also removes the space the link would take.
        if (totalItems > 3) {
            mediaHeaderViewHolder.seeAllView.visibility = View.VISIBLE
            mediaHeaderViewHolder.seeAllView.setOnClickListener {
                onSeeAllClick()
            }
        } else {
            mediaHeaderViewHolder.seeAllView.visibility = View.GONE
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A safe cast, so a holder of another type is simply not bound. Items that are not
        // CardTwoItemUiState are also skipped, which leaves the view as it was.
        val channelHolder = holder as? CardTwoViewHolder

        this.list?.let { items ->
            when (val item = items[position]) {
                is CardItemUiState.CardTwoItemUiState -> {
                    channelHolder?.bind(item)
                }
                else -> Unit
            }
        }
    }

    private fun onSeeAllClick() {
        // Sends a fixed key together with this section's category type and title, so the listener
        // can tell which category to expand.
        seeAllListener.onSeeAll("SEE_ALL_SEARCH_RESULT", searchCategoryType, title)
    }

    /**
     * Passed to each card holder as a callback. It forwards the reference id to cancelDownload and
     * does nothing when no view model was given.
     */
    private fun selectSearchResult(referenceId: String) {
        mixedContentAdapterViewModel?.cancelDownload(referenceId)
    }
}
