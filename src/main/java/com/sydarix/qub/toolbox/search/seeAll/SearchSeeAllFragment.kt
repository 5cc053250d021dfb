/*
 * Shows the full search results for one category. observeData copies the navigation arguments into
 * the three lateinit fields. onViewCreated then opens that category and loads the query.
 * setupBanner binds the loading, error and item streams to the view. setupListeners builds the
 * action bar title from the query and title. Because category, query and title are lateinit,
 * reading one before observeData has run throws UninitializedPropertyAccessException.
 */
package com.sydarix.qub.toolbox.search.seeAll

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.showErrorIfUnhandled
import com.sydarix.qub.toolbox.ellipsize
import kotlinx.coroutines.launch
import app.navigation.StepClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presentation.BaseMediaFragment
import app.presentation.SeeAllAdapter
import search.seeall.SearchSeeAllViewModel

class SearchSeeAllFragment : BaseMediaFragment() {

    fun getTrackingSourceType(): String {
        return TrackingSourceType.SOURCE_TYPE_SEARCH.value
    }

    /**
     * The same view model instance is returned as the list config, so the base fragment and this
     * class drive one state.
     */
    private val viewModel: SearchSeeAllViewModel by viewModel()

    override fun getListConfig(): SearchSeeAllViewModel = viewModel


    override fun createAdapter(): SeeAllAdapter = SeeAllAdapter(
        context, contentActionListener, themeProvider, dataFactory
    )

    /**
     * fromBundle throws IllegalArgumentException if query, category or title is missing or null.
     * The title is blanked here until setupListeners sets the real one.
     */
    override fun observeData() {
        arguments?.let {
            val args = SearchSeeAllFragmentArgs.fromBundle(it)
            query = args.query
            category = args.category
            title = args.title
            setActionBarTitle("")
        }
    }

    /**
     * lazy defers findNavController() until first use. Content callbacks with a null dto are
     * dropped; non-null ones go to the view model.
     */
    private val clickHandler: StepClickHandler by lazy {
        StepClickHandler(activity, playerSharedViewModel, findNavController()) { dto: ContentDto? ->
            if (dto != null) {
                viewModel.addContent(dto)
            }
        }
    }

    override val dataFactory: StepClickHandler get() = clickHandler


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category string is uppercased to match an enum constant name. valueOf throws
        // IllegalArgumentException when no constant matches.
        viewModel.openSeeAll(SearchTypeItem.valueOf(category.uppercase()))
        reloadContent()
    }

    override fun reloadContent() {
        viewModel.load(
            query = query,
            trackingSourceType = getTrackingSourceType()
        )
    }

    override fun setupBanner() {
        // The separator is shown only while loading is true.
        viewModel.loading.observe(viewLifecycleOwner) { value ->
            binding?.appBarSeparator?.root?.isVisible = value
        }
        viewModel.errors.observe(viewLifecycleOwner) {
            it?.let { event -> showErrorIfUnhandled(context, event) }
        }
        // repeatOnLifecycle collects items only while the view is at least STARTED. It cancels
        // collection on stop and restarts it on the next start, so the adapter is not updated
        // while the view is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect {
                    adapter.setItemUiStates(it)
                }
            }
        }
    }

    override fun setupListeners() {
        // The title is capitalised only on its first character, so "movies" becomes "Movies". The
        // query is shortened by ellipsize with a limit of 20.
        setActionBarTitle(
            getString(
                R.string.search_fragment_action_bar_title,
                ellipsize(query, 20),
                title.replaceFirstChar { it.uppercase() }
            )
        )
    }

    private lateinit var query: String
    private lateinit var category: String
    private lateinit var title: String

    companion object
}
