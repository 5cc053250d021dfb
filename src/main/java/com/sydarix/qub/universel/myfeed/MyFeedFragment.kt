/*
 * Shows the feed screen. It inflates a layout into a view binding and exposes parts of that
 * binding as the nullable views that MyFeedView asks for. Once the view exists, it asks the
 * injected view model to load content and sets up the navigation bar. Selecting an item navigates
 * to it with the fragment's nav controller.
 */
package com.sydarix.qub.universel.myfeed

import ak.FragmentMyFeedBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import an.MyFeedView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions.Factory as ContentDirections
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import org.koin.android.ext.android.inject
import ro.BaseFragment
import tr.MyFeedViewModel
import zp.AnalyticsTracker

class MyFeedFragment : BaseFragment(), MyFeedView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: FragmentMyFeedBinding? = null

    override val viewModel: MyFeedViewModel by inject()

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.UNIVERSEL
    override var recyclerView: RecyclerView? = null

    /**
     * These are getters rather than stored values, so each read follows the current binding and
     * returns null once the view is destroyed.
     */
    override val headerLayout: ConstraintLayout? get() = binding?.multiContent?.header?.root
    override val contentLayout: LinearLayout? get() = binding?.multiContent?.content?.root
    override val listView: RecyclerView? get() = binding?.multiContent?.listView
    override val retryButton: Button? get() = binding?.multiContent?.retryButton
    override val actionButton: Button? get() = binding?.multiContent?.header?.actionButton
    override val navbarEnabled: Boolean = true
    override val swipeRecyclerView: RecyclerView? get() = binding?.multiContent?.swipeRefreshView?.binding?.listView
    override val swipeRefreshView: SwipeRefreshView? get() = binding?.multiContent?.swipeRefreshView

    override fun clearContent() {
        reset()
        super.clearContent()
    }

    override fun refresh() {
        reloadContent()
    }

    override fun createAnalyticsTracker() = AnalyticsTracker(
        context,
        findNavController(),
        fragmentName,
        TrackingSourceType.SOURCE_TYPE_CONTENT
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_my_feed, container, false)

        binding = FragmentMyFeedBinding.bind(view)

        return binding?.root

    }

    override fun onDestroyView() {
        // The binding is dropped before the base teardown runs, so the view getters already return
        // null during super.onDestroyView().
        binding = null
        super.onDestroyView()
    }

    /**
     * For updating loading state in the viewModel
     */
    override fun setLoadingState(loading: Boolean, pullToRefresh: Boolean) {
        viewModel.setLoading(loading, pullToRefresh)
    }

    override fun navigateToContent(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // The directions are built from slug, title, owner, mediaType and parentAlias, with
        // parentAlias passed last.
        val directions =
            ContentDirections.create(slug, title, owner, mediaType, parentAlias)

        findNavController().navigate(directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a view that is recreated (for example, on returning
        // from the back stack) requests content again.
        viewModel.loadContent()

        // run on the nullable navbarView makes the whole navigation bar setup a no-op if the
        // binding is missing.
        binding?.navbarView?.run {
            setNavController(findNavController())
            setTitleInfo(familyType)
            setNavBarImageViewVisibility(false)
            setNavBarTextViewTitle(getString(R.string.title_news))
            setNavBarTextViewVisibility(true)
        }

        // Called last, after the load request and the navigation bar setup.
        setupViews()
    }
}
