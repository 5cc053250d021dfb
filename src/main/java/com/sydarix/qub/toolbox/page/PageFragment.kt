/*
 * Shows a page's multi-content layout on top of the base header fragment. It reads slug, title,
 * link type and image URL from its arguments and asks PageViewModel to load the page by slug. On
 * each page emission it rebuilds the header and, for theme pages, switches the list to a padded
 * grid. The view model, click handler and header adapter are supplied through overrides. Item
 * clicks navigate through an action built from the clicked slug, title, owner and media type.
 */
package com.sydarix.qub.toolbox.page

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.observeOnce
import ui.content.PageContentAdapter
import ui.extensions.clearItemDecorations
import app.itemclick.MultiContentClickHandler
import multicontent.MultiContentHeaderFragment
import multicontent.SpaceItemDecoration
import multicontent.getMosaicSpanCount
import org.koin.androidx.viewmodel.ext.android.viewModel
import pagecontent.PageViewModel
import pagecontent.isThemePage
import app.recycler.CompositeItemDecoration
import app.sections.SingleContentAdapter

/**
 * Fragment that shows the multi-content layout of a page.
 */
class PageFragment : MultiContentHeaderFragment() {

    //----------------------------------------------------------------------------------
    // Private properties

    private var slug: String? = null
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS
    /**
     * Defaults to the page-details type; exposed to the base class through multiContentType.
     */
    private var contentType: String? = MultiContentTypeEnum.PAGE_DETAILS.value

    private val pageViewModel: PageViewModel by viewModel()

    /**
     * Kept as one instance so the same observer is registered with the page LiveData.
     */
    private val pageObserver = Observer { dto: PageDto? ->
        // On page load update header if we have
        updatePageHeader(dto)
    }

    //----------------------------------------------------------------------------------
    // Public inherited properties

    override val viewModel: PageViewModel get() = pageViewModel

    override val multiContentType: String? get() = contentType

    /**
     * The handler is tied to this fragment's nav controller and tags clicks with the content
     * source type for analytics.
     */
    override fun createNavigator(): MultiContentClickHandler {

        val yourModel = this
        val multiContentClickHandler = MultiContentClickHandler(
            yourModel.context,
            yourModel.findNavController(),
            yourModel.repository,
            AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT,
            yourModel.contentService,
            yourModel.viewModel.getConfigService()

        )

        return multiContentClickHandler
    }

    /**
     * Builds the header adapter from themeProvider and navigator; updatePageHeader later binds
     * page data into it only when it is a PageContentAdapter.
     */
    override fun createHeaderAdapter(): SingleContentAdapter {

        return PageContentAdapter(themeProvider, navigator)

    }

    //----------------------------------------------------------------------------------
    // Lifecycle

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The span count is an integer resource, so the grid is rebuilt from the current page to
        // pick up the value for the new configuration; nothing happens if no page has loaded yet.
        super.onConfigurationChanged(newConfig)

        (viewModel.getPageLiveData().value)?.let { applyGridLayout(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // These fields are filled before super.onViewCreated; fetchData does nothing while slug is
        // null, so a missing slug means no page load.
        slug = arguments?.let { PageFragmentArgs.fromBundle(it).slug }
        contentAlias = arguments?.let { PageFragmentArgs.fromBundle(it).title }
        pageAlias = arguments?.let { PageFragmentArgs.fromBundle(it).linkType }
        backgroundUrl = arguments?.let { PageFragmentArgs.fromBundle(it).imageUrl }
        // The header is shown unless the argument says otherwise; with no arguments or no key it
        // defaults to visible, while newInstance stores false by default.
        setHeaderVisible(arguments?.getBoolean(ARG_APPBAR_LAYOUT_VISIBLE, true) ?: true)
        // newInstance stores no image URL, so the background only loads when the arguments came
        // with one.
        backgroundUrl?.let { loadBackgroundImage(it) }
        viewModel.startListening()

        super.onViewCreated(view, savedInstanceState)

    }

    //----------------------------------------------------------------------------------
    // Data section

    override fun fetchData(forceRefresh: Boolean, forceShowLoader: Boolean) {
        // forceRefresh and forceShowLoader are passed straight to the view model.
        slug?.let { viewModel.loadPage(it, forceRefresh, forceShowLoader) }
    }


    //----------------------------------------------------------------------------------
    // Observer extensions

    override fun observeAll() {
        // Base observers are registered first; this adds one-time content tracking with pageAlias,
        // the page stream and the loading flags.
        super.observeAll()

        // Observe once
        viewModel.selectedContentState.observeOnce(viewLifecycleOwner, Observer { dto: ContentDto ->
            viewModel.trackContent(pageAlias, dto)
        })

        // Observe changes
        viewModel.getPageLiveData().observe(viewLifecycleOwner, pageObserver)

        // Observe additional
        observeLoadingFlags()
    }

    //----------------------------------------------------------------------------------
    // Helper functions

    private fun updatePageHeader(dto: PageDto?) {

        // Falls back through non-empty headerTitle, then non-empty title, then contentAlias; for
        // example headerTitle "" and title "News" gives "News", and a null dto gives contentAlias.
        val headerTitle = (dto?.headerTitle).takeUnless { it.isNullOrEmpty() }
            ?: (dto?.title).takeUnless { it.isNullOrEmpty() }
            ?: contentAlias

        // The action bar is hidden on every page update, including a null page.
        bindHeader(headerDto = dto?.header, headerTitle = headerTitle)
        actionBar?.hide()

        (headerAdapter as? PageContentAdapter)?.bindContent(dto)

        // Apply grid layout or preserve plain?
        if (dto != null) {
            // A null page leaves the current list layout unchanged.
            applyGridLayout(dto)
        }
    }

    /**
     * Apply grid layout flag to the list depending on the document and device type.
     */
    private fun applyGridLayout(dto: PageDto) {
        // Only theme pages get the grid; other pages keep whatever layout manager is already set.
        if (isThemePage(dto)) {
            val spanCountResId = getMosaicSpanCount(viewModel.getPresentationFormat())
            // Returns early when the fragment has no context, so no padding or decorations change.
            val orientationCount = context?.resources?.getInteger(spanCountResId) ?: return

            // Each call applies a fresh grid layout manager whose span count is the resolved
            // integer.
            recyclerView?.apply {
                // Add padding
                val padding =
                    context.resources.getDimension(R.dimen.small_spacing).toInt()
                setPadding(padding, padding, padding, padding)
                layoutManager = GridLayoutManager(context, orientationCount)

                // First we clear all existing decorations, then add our composite & add spaces
                clearItemDecorations()
                // The lambda reads the list's ConcatAdapter sub-adapters when the decoration runs,
                // not when it is added.
                addItemDecoration(CompositeItemDecoration(
                    adaptersProvider = { (this.adapter as ConcatAdapter).adapters }
                ))
                addItemDecoration(SpaceItemDecoration(context, R.dimen.small_spacing, false))
            }
        }
    }

    //----------------------------------------------------------------------------------
    // Navigation section

    override fun onItemClicked(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // contentAlias and parentAlias are not used in building the action.
        val action = MultiContentNavigationActions.Factory.create(
            slug,
            title,
            owner,
            mediaType
        )
        findNavController().navigate(action)
    }

    companion object {

        const val ARG_APPBAR_LAYOUT_VISIBLE = "appBarLayoutVisible"

        /**
         * Only slug, link type and header visibility are stored, so title and image URL read back
         * as null through PageFragmentArgs.
         */
        fun newInstance(slug: String?, linkType: String?, appBarLayoutVisible: Boolean = false) = PageFragment().apply {
            arguments = Bundle().apply {
                putString(PageFragmentArgs.ARG_SLUG, slug)
                putString(PageFragmentArgs.ARG_LINK_TYPE, linkType)
                putBoolean(ARG_APPBAR_LAYOUT_VISIBLE, appBarLayoutVisible)
            }
        }
    }
}
