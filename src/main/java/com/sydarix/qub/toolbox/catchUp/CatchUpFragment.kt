/*
 * Shows the catch-up screen, a multi-content list built on BaseMultiContentFragment. onCreateView
 * inflates the layout and builds a SectionBinding by hand. Every view accessor the base class
 * overrides here reads through that nullable binding, so each returns null before the view exists
 * and after onDestroyView. Loading runs from loadFamily through viewModel.shouldLoad and fetchData
 * into HomePageViewModel.refreshHomePage, using the familyType and pageType properties. Item
 * clicks build a navigation action and navigate, and notifyChanged scrolls the list back to the
 * top.
 */
package com.sydarix.qub.toolbox.catchUp

import tracking.AnalyticsEventService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MultiContentBinding
import ui.binding.SectionBinding
import callback.Callback
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions
import com.sydarix.qub.toolbox.actionBarVisibility
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import app.home2.HomePageViewModel
import app.itemclick.MultiContentClickHandler
import markers.ContentScreenMarker
import multicontent.BaseMultiContentFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import androidx.viewbinding.ViewBindings

@ContentScreenMarker
open class CatchUpFragment : BaseMultiContentFragment(), Callback {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so views are not held past the view
     * lifecycle while the fragment itself stays alive.
     */
    private var binding: SectionBinding? = null
    private val homePageViewModel by viewModel<HomePageViewModel>()
    /**
     * Resolved through Koin by its qualifier name, and called only from startLoading.
     */
    private val contentLoader by inject<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE"))

    override val composeView: ComposeView? get() = binding?.multiContent?.loadingErrorView

    override val emptyStateLayout: LinearLayout? get() = binding?.multiContent?.progressBinding?.root

    override fun getRecyclerViewFromBinding(): RecyclerView? = binding?.multiContent?.recyclerView

    override val retryButton: Button? get() = binding?.multiContent?.refreshButton

    override val multiContentType: String? = MultiContentTypeEnum.CATCH_UP_CONTENT.value

    override fun loadFamily(familyType: FamilyTypeEnum, shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        // The persist flag is inverted before fetchData. For example, loadFamily(x, true, false)
        // calls fetchData(true, true) if shouldLoad(true, false) allows it. The request reads the
        // familyType property.
        if (viewModel.shouldLoad(shouldRefreshData, shouldPersistData)) fetchData(shouldRefreshData, !shouldPersistData) }

    /**
     * fetchData reads this var on each call, so changing it affects the next fetch.
     */
    override var familyType: FamilyTypeEnum = FamilyTypeEnum.TVAPLUS


    override val pageType: PageTypeEnum = PageTypeEnum.LATEST_VIDEOS

    /**
     * Passes SOURCE_TYPE_REPLAY as the tracking source. It needs an attached fragment, because
     * findNavController fails without a NavHost.
     */
    override fun createNavigator(): MultiContentClickHandler {
        return MultiContentClickHandler(
            context,
            findNavController(),
            repository,
            TrackingSourceType.SOURCE_TYPE_REPLAY
        )
    }

    /**
     * Returns the list inside the swipe-refresh view's own binding, or null if any link in the
     * chain is null.
     */
    override fun getSwipeRecyclerView(): RecyclerView? =
        binding?.multiContent?.swipeRefreshView?.binding?.let { swipeRefreshLayoutListBinding ->
            swipeRefreshLayoutListBinding.listView
        }

    override val viewModel: HomePageViewModel get() = homePageViewModel

    override fun getSwipeRefreshView(): SwipeRefreshView? = binding?.multiContent?.swipeRefreshView

    override fun fetchData(shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        viewModel.refreshHomePage(
            familyType, pageType, shouldRefreshData, shouldPersistData,
        )
    }

    override fun onItemClicked(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // contentAlias is not part of the action. Only slug, title, owner, mediaType and
        // parentAlias reach the destination.
        val navigationAction = MultiContentNavigationActions.create(
            slug,
            title,
            owner,
            mediaType,
            parentAlias
        )
        findNavController().navigate(navigationAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the replay event fires once for each fragment creation, not each
        // time the view is recreated from the back stack.
        startLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catch_up, container, false)
        // Both child views are required. The binding is assigned only when both exist, and a
        // missing one throws with its resource name.
        val multiContent = ViewBindings.findChildViewById<View>(view, R.id.multiContent)
        if (multiContent != null) {
            val multiContentBinding = MultiContentBinding.bind(multiContent)
            val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView?
            if (titleTextView != null) {
                // The cast requires the root of fragment_catch_up to be a ConstraintLayout, or it
                // throws ClassCastException.
                binding = SectionBinding(
                    view as ConstraintLayout,
                    multiContentBinding,
                    titleTextView
                )
                return view
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.titleTextView
                    )}"
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    R.id.multiContent
                )}"
            )

        }
    }

    override fun onDestroyView() {
        // Cleared before super so the accessors return null during teardown.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenTitle(getString(R.string.catch_up))
        updateVisibility()
    }

    private fun updateVisibility() {
        // With no action bar, the title keeps its inflated visibility. Otherwise it follows
        // actionBarVisibility.
        actionBar?.let { actionBar ->
            binding?.titleTextView?.visibility = actionBar.actionBarVisibility()
        }
    }

    private fun startLoading() {
        contentLoader.onReplay()
    }

    /**
     * Callback notifications reset the list position to the top.
     */
    override fun notifyChanged() {
        scrollToTop()
    }

}
