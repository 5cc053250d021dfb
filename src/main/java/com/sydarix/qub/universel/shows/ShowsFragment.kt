/*
 * Shows the shows screen: the layout is inflated by hand, its required views are checked, and a
 * NavbarScreenBinding is built whose parts the overridden view accessors hand to the base
 * fragment. Loading is passed on to ShowsViewModel, and item clicks navigate with an action built
 * from the clicked item's fields. The binding exists only between onCreateView and onDestroyView.
 */
package com.sydarix.qub.universel.shows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import callback.Callback
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import com.sydarix.qub.universel.views.UniversalNavbarView
import app.ui.binding.NavbarScreenBinding
import app.itemclick.ItemClickListener
import app.itemclick.MultiContentClickHandler
import multicontent.BaseMultiContentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ShowsViewModel
import ui.binding.MultiContentBinding

/**
 * This Fragments is used as a MultiContentFragment in this application
 * It receives all the callbacks implemented in the library and has a ViewModel
 * to use all the logic to make the show page operate
 */
class ShowsFragment : BaseMultiContentFragment(), Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each accessor below uses safe calls and
     * returns null while no view exists.
     */
    private var binding: NavbarScreenBinding? = null
    /**
     * Resolved lazily through Koin on first access and exposed to the base class through the
     * viewModel override.
     */
    private val showsViewModel: ShowsViewModel by viewModel()

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.UNIVERSEL
    override val composeView: ComposeView? get() = binding?.contentBinding?.loadingErrorView
    override val emptyStateLayout: LinearLayout? get() = binding?.contentBinding?.progressBinding?.root
    override fun getRecyclerViewFromBinding(): RecyclerView? = binding?.contentBinding?.recyclerView
    override val retryButton: Button? get() = binding?.contentBinding?.refreshButton
    override val viewModel: ShowsViewModel get() = showsViewModel
    /**
     * This list sits inside the SwipeRefreshView's own binding and is a different RecyclerView
     * from the one returned by getRecyclerViewFromBinding.
     */
    override fun getSwipeRecyclerView(): RecyclerView? = binding?.contentBinding?.swipeRefreshView?.binding?.listView
    override fun getSwipeRefreshView(): SwipeRefreshView? = binding?.contentBinding?.swipeRefreshView

    /**
     * Implement fetching of data in the viewModel and pass in the info we need
     */
    override fun fetchData(isRefresh: Boolean, isFirstFetch: Boolean) {
        // Both flags are passed through unchanged, so the view model alone decides how refresh and
        // first fetch differ.
        viewModel.fetchShows(isRefresh, isFirstFetch)
    }

    override fun onItemClicked(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // contentAlias is not used, and parentAlias goes last, after mediaType.
        val action = MultiContentNavigationActions.Factory.create(slug, title, owner, mediaType, parentAlias)
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_shows, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.actionBarBottomBorder
        if (root.findViewById<View>(R.id.actionBarBottomBorder) != null) {
            missingId = R.id.multiContent
            val contentBinding =
                root.findViewById<View>(R.id.multiContent)
            if (contentBinding != null) {
                val binding = MultiContentBinding.bind(contentBinding)
                val navbar = root.findViewById<UniversalNavbarView>(R.id.navbarView)
                if (navbar != null) {
                    // The root of fragment_shows must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    this.binding = NavbarScreenBinding(root as ConstraintLayout, binding, navbar)

                    return root
                }
                missingId = R.id.navbarView
            }
        }
        // getResourceName returns the full package:type/entry form of the id.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super, so accessors return null from here on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navbar is configured with a text title and no image.
        binding?.navbar?.setNavController(findNavController())
        binding?.navbar?.setNavBarImageViewVisibility(false)
        binding?.navbar?.setNavBarTextViewTitle(getString(R.string.title_shows))
        binding?.navbar?.setNavBarTextViewVisibility(true)
    }

    override fun notifyChanged() {
        // Any change notification returns the list to its top.
        scrollToTop()
    }

    /**
     * A new handler is built on each call; it gets the current context and NavController, and
     * marks clicks with the content source type.
     */
    override fun createNavigator(): ItemClickListener = MultiContentClickHandler(
        context,
        findNavController(),
        repository,
        TrackingSourceType.SOURCE_TYPE_CONTENT,
        contentService
    )
}
