package app.ixtevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ui.binding.ScrollAdListBinding
import ui.binding.SimpleLinearBinding
import sponsors.SponsorsConfiguration
import app.itemclick.MultiContentClickHandler
import app.multicontent.state.CardItemUiState
import app.season.SeasonSelectionListener
import app.util.letIfNotBlank
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.NavGraphDirections
import com.sydarix.qub.toolbox.ad.AdView
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.sydarix.qub.toolbox.navigation.ItemType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixteVia.IxteViaHeader
import ixteVia.SeasonCardsCarousel
import multicontent.BaseMultiContentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts a scrolling screen with an ad slot, a Compose header, a season carousel and a paged
 * related-items list, all keyed by contentAlias. Subclasses supply the alias, the toolbar title
 * and the listener for the header's more action.
 */
abstract class BaseIxteViaFragment : BaseMultiContentFragment() {
    override val viewModel: BaseIxteViaViewModel by viewModel()
    override fun getRecyclerViewFromBinding(): RecyclerView? = layoutBinding?.recyclerView
    override val isSwipeRefreshEnabled: Boolean get() = infoShown
    abstract val contentAlias: String
    abstract val title: String

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and does
     * nothing while no view exists.
     */
    private var layoutBinding: ScrollAdListBinding? = null
    private var infoShown = false
    private var playingInline = false

    /**
     * Refreshes by contentAlias and passes both flags through to the view model unchanged.
     */
    override fun fetchData(forceRefresh: Boolean, notifyAsLoading: Boolean) {
        viewModel.refresh(contentAlias, forceRefresh, notifyAsLoading)
    }

    abstract val moreClickListener: View.OnClickListener

    override fun onItemClicked(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String
    ) {
        // Navigation happens inside this block, which receives the slug as it; the call for a
        // blank slug has no navigation in it.
        slug.letIfNotBlank {
            val directions = NavGraphDirections.actionGlobalSlugContent(
                it,
                title,
                owner,
                mediaType,
                viewModel.currentIxteVia?.pfuId ?: ""
            )
            findNavController().navigate(directions)
        }
    }

    override fun observeAll() {
        super.observeAll()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // visibility follows each loading value.
        viewModel.loading.observe(viewLifecycleOwner) { showLoader ->
            layoutBinding?.contentBinding?.root?.isVisible = showLoader
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The more item is only inflated when episodes are enabled, so the menu_more branch in
        // onOptionsItemSelected can only be reached in that case.
        if (viewModel.isEpisodesEnabled()) {
            inflater.inflate(R.menu.menu_more, menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the root is later cast to NestedScrollView,
        // so a layout with another root type throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_media_parent, container, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = R.id.ixteViaAdView
        val adView = ViewBindings.findChildViewById<AdView>(view, R.id.ixteViaAdView)
        // Each level sets missingId to the next view before looking it up, so on failure the id
        // names the first view not found. For example, if the ad view and content layout exist but
        // the header does not, missingId is ixteViaHeaderComposeView. The content layout is only
        // checked, never stored.
        if (adView != null) {
            missingId = R.id.ixteViaContentLayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ixteViaContentLayout) != null) {
                missingId = R.id.ixteViaHeaderComposeView
                val headerComposeView =
                    ViewBindings.findChildViewById<ComposeView>(view, R.id.ixteViaHeaderComposeView)
                if (headerComposeView != null) {
                    missingId = R.id.ixteViaMultiContentRecyclerView
                    val recyclerView =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.ixteViaMultiContentRecyclerView)
                    if (recyclerView != null) {
                        missingId = R.id.ixteViaProgressBarLayout
                        val progressBarLayout =
                            ViewBindings.findChildViewById<View>(view, R.id.ixteViaProgressBarLayout)
                        if (progressBarLayout != null) {
                            val progressBarBinding = SimpleLinearBinding(progressBarLayout as LinearLayout)
                            val scrollView = view as NestedScrollView
                            val seasonComposeView =
                                ViewBindings.findChildViewById<ComposeView>(view, R.id.ixteViaSeasonComposeView)
                            if (seasonComposeView != null) {
                                layoutBinding = ScrollAdListBinding(
                                    scrollView,
                                    adView,
                                    headerComposeView,
                                    recyclerView,
                                    progressBarBinding,
                                    seasonComposeView
                                )
                                return scrollView
                            }
                            // Reached only when every earlier view was found but the season
                            // ComposeView was not.
                            missingId = R.id.ixteViaSeasonComposeView
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name, so the exception message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Released before the base teardown, so the binding does not hold the destroyed view tree.
        layoutBinding = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_more -> {
                openMoreMenu()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openMoreMenu() {
        // With no current item loaded, the more action does nothing.
        viewModel.currentIxteVia?.let {
            showBottomSheet(buildContentMoreMenu(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar(title)

        // The list's size changes with its content, and nested scrolling is off so the outer
        // NestedScrollView does the scrolling for the whole page.
        layoutBinding?.recyclerView?.setHasFixedSize(false)
        layoutBinding?.recyclerView?.isNestedScrollingEnabled = false

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; a
        // null header renders nothing.
        layoutBinding?.composeView?.setContent {
            composeRenderer.ProvideTheme {
                val header by viewModel.contentState.collectAsStateWithLifecycle()
                // Rebuilt on each recomposition from the latest header's sponsors.
                val headerActionHandler = SponsorsConfiguration(header?.sponsors, navigator)
                println("header: $header")
                header?.let { currentHeader ->
                    IxteViaHeader(
                        currentHeader,
                        headerActionHandler,
                        moreClickListener,
                        viewModel.currentIxteVia?.typology == TypologyEnum.VIDEO_PARENT
                    ) {
                        // Opens the resume target as an Episode, using the resume slug as
                        // contentAlias (empty if absent) and its sourceContentId as parentAlias;
                        // with no navigator the tap is ignored.
                        navigator?.onItemClick(
                            ItemType.Episode.ordinal,
                            MultiContentData(
                                title = "",
                                contentAlias = currentHeader.videoParentResumeUiState?.slug ?: "",
                                description = "",
                                parentAlias = currentHeader.videoParentResumeUiState?.sourceContentId
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so ads are not bound while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.advertisement.collect { ad ->
                    println("ad: $ad")
                    // Null ads are skipped, and this block only ever makes the ad view visible,
                    // never hides it again.
                    if (ad != null) {
                        layoutBinding?.adView?.bindAd(
                            ad,
                            viewModel.getAdManagerService(),
                            0,
                            1,
                            viewModel.advertisementPositionResolver
                        )
                        layoutBinding?.adView?.visibility = View.VISIBLE
                    }
                }
            }
        }

        layoutBinding?.emptyComposeView?.setContent {
            composeRenderer.ProvideTheme {
                val seasonCards by viewModel.episodes.collectAsStateWithLifecycle()
                println("season cards: $seasonCards")
                // Only CardFourItemUiState entries are passed to the carousel; other card types
                // are dropped, and a null list renders nothing.
                seasonCards?.filterIsInstance<CardItemUiState.CardFourItemUiState>()?.let { seasonCardItems ->
                    SeasonCardsCarousel(
                        seasonCardItems,
                        Modifier.padding(top = dimensionResource(R.dimen.large_spacing)),
                        object : SeasonSelectionListener {
                            override fun onSeasonSelected(index: Int) {
                                // Only the index is stored here; any reload it causes depends on
                                // the view model.
                                viewModel.selectedSeasonIndex = index
                            }
                        }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submitData still in progress when a newer list arrives,
                // so the adapter ends up with the most recent list.
                viewModel.relatedItems.collectLatest { mediaList ->
                    println("multi content: $mediaList")
                    if (mediaList != null) {
                        // PagingData.from wraps the whole list as static paged data, and
                        // submitData is bound to the fragment lifecycle.
                        episodesAdListAdapter.submitData(lifecycle, PagingData.from(mediaList))
                    }
                }
            }
        }

        // Called after all observers and collectors are set up, so the first emitted header, ad,
        // seasons and related items are rendered.
        viewModel.loadIxteVia(contentAlias)
    }

    /**
     * Clicks from the lists are handled with the content tracking source, using this fragment's
     * nav controller and the shared player view model.
     */
    override fun createNavigator() = MultiContentClickHandler(
        context,
        findNavController(),
        playerSharedViewModel,
        TrackingSourceType.SOURCE_TYPE_CONTENT
    )

    override fun setupItemObservers() {
    }

    override fun isGridSpacingEnabled() = playingInline
}
