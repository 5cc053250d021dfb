/*
 * Shows the search suggestions in the shared multi-content screen: it inflates
 * include_multi_content, hands the base class the binding's views through the overrides, restores
 * its family from the arguments in onCreate and reloads through the presenter's paging source. The
 * binding lives only between onCreateView and onDestroyView, so each view getter returns null
 * outside that span. Instances come from onSearchSuggestions, which stores the content type and
 * the family name as string arguments.
 */
package app.search5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.itemclick.ItemClickListener
import app.itemclick.MultiContentClickHandler
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import multicontent.BaseMultiContentFragment
import org.koin.android.ext.android.inject
import ui.binding.MultiContentBinding

/**
 * The search screen's intro: the search suggestions page (carousels of [SearchSuggestionPresenter])
 * shown while no query is typed.
 */
class SearchFragment2 : BaseMultiContentFragment() {

    /**
     * Resolved by Koin lazily on first use; viewModel hands this same instance to the base class.
     */
    private val presenter: SearchSuggestionPresenter by inject()

    private var binding: MultiContentBinding? = null

    override val viewModel: SearchSuggestionPresenter get() = presenter

    /**
     * Null when the fragment has no arguments or none under this key.
     */
    override val multiContentType: String?
        get() = arguments?.getString(ARG_MULTI_CONTENT_TYPE)

    override val composeView: ComposeView? get() = binding?.loadingErrorView
    override val emptyStateLayout: LinearLayout? get() = binding?.progressBinding?.root
    override val retryButton: Button? get() = binding?.refreshButton
    override fun getRecyclerViewFromBinding(): RecyclerView? = binding?.recyclerView
    /**
     * The swipe-refresh view holds its own list, reached through its nested binding rather than
     * the top-level recyclerView.
     */
    override fun getSwipeRecyclerView(): RecyclerView? = binding?.swipeRefreshView?.binding?.listView
    override fun getSwipeRefreshView(): SwipeRefreshView? = binding?.swipeRefreshView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The name is matched against the enum names, so "UNIVERSEL" sets
        // FamilyTypeEnum.UNIVERSEL; an unknown or missing name leaves familyType as the base class
        // has it.
        arguments?.getString(ARG_FAMILY_TYPE)?.let { name ->
            FamilyTypeEnum.entries.firstOrNull { it.name == name }?.let { familyType = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.include_multi_content, container, false)
        binding = MultiContentBinding.bind(root)
        return root
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no old views once its view is gone while the fragment
        // itself lives on.
        binding = null
        super.onDestroyView()
    }

    /** Rebuilds the suggestion pages; a refresh asks the source again. */
    override fun fetchData(forceRefresh: Boolean, showLoader: Boolean) {
        // The presenter's own paging source is passed back with its key left as is; forceRefresh
        // becomes the changed flag.
        viewModel.updatePagingSource(viewModel.pagingSource, doesNeedIncrementKey = false, changed = forceRefresh)
    }

    /**
     * Suggestion clicks go through the shared multi-content handler, tracked with the search
     * source type.
     */
    override fun createNavigator(): ItemClickListener = MultiContentClickHandler(
        context,
        findNavController(),
        repository,
        TrackingSourceType.SOURCE_TYPE_SEARCH,
        contentService
    )

    companion object {
        private const val ARG_MULTI_CONTENT_TYPE = "multiContentType"
        private const val ARG_FAMILY_TYPE = "familyType"

        /** The suggestions page of [familyType], tagged with [multiContentType] for the analytics. */
        fun onSearchSuggestions(multiContentType: String, familyType: FamilyTypeEnum): SearchFragment2 =
            SearchFragment2().apply {
                arguments = bundleOf(
                    ARG_MULTI_CONTENT_TYPE to multiContentType,
                    ARG_FAMILY_TYPE to familyType.name
                )
            }
    }
}
