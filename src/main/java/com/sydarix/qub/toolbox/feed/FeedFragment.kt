/*
 * Shows a feed's detail screen on top of the multi-content header base class. When the view is
 * created, it reads the navigation arguments, loads an optional background image and starts the
 * view model listening before handing over to the base class. observeAll subscribes feedObserver,
 * and each feed it receives sets the header title, shows or hides the follow button and passes the
 * feed to the FeedRegionAdapter header. The header's region control opens a region picker, and
 * choosing a region dismisses the picker and reloads the feed from the start.
 */
package com.sydarix.qub.toolbox.feed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.MultiContentNavigationActions
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentTypeEnum
import com.sydarix.qub.toolbox.page.PageFragmentArgs
import ui.extensions.dismissDialog
import feed.FeedViewModel
import feed2.FeedRegionAdapter
import app.itemclick.MultiContentClickHandler
import app.library2.LibraryButtonConfiguration
import multicontent.MultiContentHeaderFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.region.select.UserRegionDialogFragment
import app.region.select.UserRegionSelectListener
import app.sections.SingleContentAdapter

class FeedFragment : MultiContentHeaderFragment() {

    companion object {
        private val SOURCE_TYPE = TrackingSourceType.SOURCE_TYPE_CONTENT
    }

    override val viewModel: FeedViewModel by viewModel()
    override val multiContentType: String? = MultiContentTypeEnum.FEED_DETAILS.value

    override var familyType: FamilyTypeEnum = FamilyTypeEnum.INFO

    /**
     * Reads the bundle again on every access and returns an empty string when the fragment has no
     * arguments.
     */
    private val titleArgument: String
        get() = arguments?.let {
            FeedFragmentArgs.fromBundle(it).title
        } ?: ""

    /**
     * Returns the slug argument, which fetchData passes to loadFeed as the feed's alias; it is
     * empty when there are no arguments.
     */
    private val contentAliasArgument: String
        get() = arguments?.let {
            FeedFragmentArgs.fromBundle(it).slug
        } ?: ""

    /**
     * The follow button is only touched for a non-null feed: it is shown and bound for a SOURCE
     * sub-typology with the feature flag on, and hidden otherwise.
     */
    private val feedObserver = Observer<FeedDto> { feed ->
        if (feed != null) {
            if (feed.subTypology == FeedSubTypologyEnum.SOURCE && viewModel.isFeatureEnabled) {
                showFollowButton()
                binding?.followButtonLayout?.bind(LibraryButtonConfiguration(feed, viewLifecycleOwner, parentFragmentManager))
            } else {
                hideFollowButton()
            }
        }

        // The title falls back from headerTitle to title to the argument, with empty counting as
        // missing. For example, headerTitle "" and title "News" give "News", and a null feed gives
        // titleArgument.
        val title = feed?.headerTitle.orEmpty().ifEmpty {
            feed?.title.orEmpty().ifEmpty {
                titleArgument
            }
        }

        bindHeader(feed?.header, title)
        actionBar?.hide()
        (headerAdapter as? FeedRegionAdapter)?.bindContent(feed)
    }

    private val regionClickListener = View.OnClickListener { view: View ->
        val dialog = UserRegionDialogFragment.newInstance(viewLifecycleOwner)
        dialog.listener = object : UserRegionSelectListener {
            override fun onRegionSelected() {
                dialog.dismissDialog()
                // refresh true with loadMore false reloads the feed from the start for the newly
                // chosen region.
                fetchData(true, false)
            }
        }
        dialog.show(parentFragmentManager, "UserRegionDialogFragment")
    }

    override fun fetchData(refresh: Boolean, loadMore: Boolean) = viewModel.loadFeed(contentAliasArgument, refresh, loadMore)

    override fun onItemClicked(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {

        // contentAlias is not passed on; the destination is built from slug, title, owner,
        // mediaType and parentAlias.
        findNavController().navigate(
            MultiContentNavigationActions.Factory.create(
                slug,
                title,
                owner,
                mediaType,
                parentAlias
            )
        )
    }

    override fun observeAll() {
        super.observeAll()
        viewModel.feedLiveData.observe(viewLifecycleOwner, feedObserver)
        observeLoadingFlags()
    }

    override fun createNavigator() = MultiContentClickHandler(context, findNavController(), repository,
        SOURCE_TYPE, featureFlagService = contentService)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // contentAlias is set from the title argument, not from the slug.
        contentAlias = titleArgument
        // The button starts out visible before any feed arrives; feedObserver hides it later
        // unless the feed qualifies.
        showFollowButton()
        // imageUrl is read through PageFragmentArgs from this fragment's bundle; without arguments
        // it stays null and no background is loaded.
        backgroundUrl = arguments?.let { PageFragmentArgs.fromBundle(it).imageUrl }
        backgroundUrl?.let { loadBackgroundImage(it) }
        // These steps run before the base onViewCreated.
        viewModel.startListening()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun createHeaderAdapter(): SingleContentAdapter  = FeedRegionAdapter(navigator, regionClickListener, themeProvider)

}
