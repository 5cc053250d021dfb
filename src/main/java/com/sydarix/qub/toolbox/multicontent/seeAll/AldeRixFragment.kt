/*
 * Shows a "see all" list of media for one slug. Argument values are copied from the fragment's
 * bundle into fields, and those fields drive the view model's navigation and content loading. View
 * model state then flows back into the adapter, the layout manager and the app bar separator. The
 * fields are read from onViewCreated onward, so observeData must have assigned them before then.
 */
package com.sydarix.qub.toolbox.multicontent.seeAll

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.presentation.BaseMediaFragment
import app.presentation.SeeAllAdapter
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import kotlinx.coroutines.launch
import alderix.AldeRixViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class AldeRixFragment : BaseMediaFragment() {
    /**
     * Koin creates this lazily, and getListConfig hands the same instance to the base class, so
     * both share one view model state.
     */
    val viewModel: AldeRixViewModel by viewModel()

    override fun getListConfig(): AldeRixViewModel {
        return viewModel
    }

    /**
     * These are assigned only in observeData. Reading one before that, or after arguments was
     * null, throws UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var slug: String
    lateinit var mediaType: String
    lateinit var owner: String

    companion object {
        private val trackingSourceType = TrackingSourceType.SOURCE_TYPE_CONTENT
    }

    /**
     * This is open so subclasses can pass a different tracking value to loadContent. By default it
     * is the content source type's value.
     */
    open val sourceTypeValue: String
        get() = trackingSourceType.value
    private var sourceContentId: String? = null

    override fun createAdapter(): SeeAllAdapter {
        return SeeAllAdapter(
            context = context,
            contentActionListener,
            themeProvider,
            onMultiContentClickListener = dataFactory
        )
    }

    /**
     * Each field re-parses the same bundle. fromBundle throws IllegalArgumentException if a
     * required key is missing or null.
     */
    override fun observeData() {
        arguments?.let {
            slug = AldeRixFragmentArgs.fromBundle(it).slug
            title = AldeRixFragmentArgs.fromBundle(it).title
            sourceContentId = AldeRixFragmentArgs.fromBundle(it).sourceContentId
            owner = AldeRixFragmentArgs.fromBundle(it).owner
            mediaType = AldeRixFragmentArgs.fromBundle(it).mediaType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation state is set from the three arguments before the first load is requested.
        viewModel.navigateToSeeAll(slug, mediaType, owner)
        reloadContent()
    }

    override fun setupListeners() {
        setActionBarTitle(title)
    }

    override fun reloadContent() {
        viewModel.loadContent(slug, sourceTypeValue)
    }

    override fun setupBanner() {
        super.setupBanner()
        // While loading is true the separator is VISIBLE, and when it is false the separator is
        // GONE.
        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->
            binding?.appBarSeparator?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        observeContent()
    }

    private fun observeContent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // items are delivered again when the user returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect { items ->
                    if (viewModel.isOnlyPostersOrFeeds()) {
                        refreshOnConfigChange = true
                        recyclerView?.let { recycler ->
                            val spanCount =
                                context?.resources?.getInteger(R.integer.mosaicGridLayoutSpanCount)
                                    ?: 2
                            recycler.layoutManager = GridLayoutManager(
                                context, spanCount
                            )
                        }

                    }
                    // Items reach the adapter whether or not the grid was applied.
                    adapter.setItemUiStates(items)
                }
            }
        }
    }
}
