/*
 * Builds a paged content list screen. onViewCreated creates the click navigator and the paging
 * adapter, joins any header and footer around it in a ConcatAdapter, wires pull to refresh and
 * retry, picks a default family, runs the first fetch and then registers observers. Paging,
 * loading and error features apply only when the view model is a MultiContentViewModel.
 * Empty-state and retry visibility are recomputed from the list's item count and the loading flag.
 * onDestroyView clears the per-view objects.
 */
package multicontent

import app.multicontent.MultiContentViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.netcosports.andjdm.R
import ui.binding.MultiContentBinding
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.itemclick.ItemClickListener
import app.moremenu.BaseMoreMenuFragment
import app.multicontent.state.ContentListState
import app.sections.SingleContentAdapter
import app.typography.ThemeProvider
import app.player7.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import advertisement.PositionResolver
import app.feed2.AldeRixClickListener
import app.feed2.ContentFeedAdapter
import app.feed2.ContentItemDecoration
import app.multicontent.compose.CarouselOverlayClickListener
import app.navigation.StepClickHandler
import app.paging.LoadStateListener
import com.sydarix.qub.toolbox.observeErrors
import app.time.Clock
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Base of the screens that show a multi content list (home, shows, catch-up, pages, feeds...).
 *
 * A subclass supplies its views ([getSwipeRecyclerView], [getSwipeRefreshView],
 * [getRecyclerViewFromBinding], [composeView], [emptyStateLayout], [retryButton]), its [viewModel],
 * the click [createNavigator] and how it loads ([fetchData]). The base wires pull to refresh to
 * [fetchData] and the retry button to the list's failed loads, starts the observers ([observeAll])
 * and the first load.
 */
abstract class BaseMultiContentFragment : BaseMoreMenuFragment() {

    /**
     * Typed as a plain ViewModel. Paging, loading, errors and sharing are reached only after
     * casting to MultiContentViewModel, and the exclusive-content check only after casting to
     * BaseViewModel.
     */
    abstract val viewModel: ViewModel

    /** The family of contents the screen shows. */
    open var familyType: FamilyTypeEnum = FamilyTypeEnum.UNKNOWN

    open val pageType: PageTypeEnum
        get() = PageTypeEnum.HOMEPAGE

    /** The multi content type sent with the analytics of the screen, if any. */
    open val multiContentType: String?
        get() = null

    /** Whether pull to refresh is offered. */
    open val isSwipeRefreshEnabled: Boolean
        get() = true

    open val composeView: ComposeView?
        get() = null

    /**
     * Falls back to the default layout's progress section, so it is null for a screen that
     * inflates its own layout without overriding it; the same holds for retryButton.
     */
    open val emptyStateLayout: LinearLayout?
        get() = defaultBinding?.progressBinding?.root

    open val retryButton: Button?
        get() = defaultBinding?.refreshButton

    /** The plain multi content layout, for the screens that don't inflate their own. */
    private var defaultBinding: MultiContentBinding? = null

    /** By default the screen is the plain multi content list (include_multi_content). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.include_multi_content, container, false)
        // Kept so the default getters can reach the views. It is cleared in onDestroyView so the
        // destroyed view is not held.
        defaultBinding = MultiContentBinding.bind(view)
        return view
    }

    /** The list inside the pull-to-refresh view, when the screen has one. */
    open fun getSwipeRecyclerView(): RecyclerView? = null

    open fun getSwipeRefreshView(): SwipeRefreshView? = null

    /** The list of the screen's layout, used when there is no pull-to-refresh list. */
    open fun getRecyclerViewFromBinding(): RecyclerView? = defaultBinding?.recyclerView

    /** The list the contents are shown in. */
    val recyclerView: RecyclerView?
        get() = getSwipeRecyclerView() ?: getRecyclerViewFromBinding()

    /** The shared player state, handed to the click handler so that cards can start playback. */
    val repository: PlayerSharedViewModel by inject()

    /** The shared player state under the name the media parent screens use. */
    val playerSharedViewModel: PlayerSharedViewModel
        get() = repository

    /** The Compose theme under the name the media parent screens use. */
    val composeRenderer: ThemeProvider
        get() = themeProvider

    /** The paging adapter of the list ([screenAdapter]) under the name the media parent screens use. */
    val episodesAdListAdapter: PagingDataAdapter<ContentListState, out RecyclerView.ViewHolder>
        get() = screenAdapter

    /** Registers the observers of the list items; a screen that observes its own flows leaves it empty. */
    open fun setupItemObservers() = Unit

    /** Whether the list spaces its items as a grid. */
    open fun isGridSpacingEnabled(): Boolean = false

    /** Shows [title] in the action bar. */
    fun setScreenTitle(title: String?) {
        // The safe call leaves the title alone when actionBar is null.
        actionBar?.title = title
    }

    /**
     * The paging adapter of the list; the screen sets it when it builds its list, before
     * [observePaging] submits pages to it.
     */
    lateinit var screenAdapter: PagingDataAdapter<ContentListState, out RecyclerView.ViewHolder>

    /** How long a resolved item stays fresh before its binding asks for its complete info again. */
    open val resolutionDelay: Long
        get() = TimeUnit.MINUTES.toMillis(5)

    /**
     * The paging adapter of the screen's rows: the mixed content feed, with the screen's click
     * [navigator], step clicks, more menu and the view model's reference and complete-info requests.
     */
    open fun createScreenAdapter(): PagingDataAdapter<ContentListState, out RecyclerView.ViewHolder> {
        // Null when the view model is not a MultiContentViewModel, and the listeners below then do
        // nothing.
        val multiContentViewModel = viewModel as? MultiContentViewModel
        // Built once per view after navigator is set, since navigator is read here. Its decoration
        // has zero margins and a width provider that reports 0 while recyclerView is null.
        // resolutionDelay is 300,000 ms unless a subclass overrides it.
        return ContentFeedAdapter(
            context = requireContext(),
            loadStateListener = object : LoadStateListener {
                override fun onLoadStateChanged(loadState: CombinedLoadStates) {
                    // The view model's handler posts its loading state and a failed load's error.
                    multiContentViewModel?.loadStateHandler?.onLoadStateChanged(loadState)
                    // Rechecks the empty state and retry button on every load state change, since
                    // the item count may have changed.
                    observeLoadingFlags()
                }
            },
            navigator = navigator,
            carouselOverlayClickListener = object : CarouselOverlayClickListener {
                override fun performDeletePremiumContentFromCarouselOverlay() = Unit

                override fun performNavigateToLoginFromCarouselOverlay() = Unit
            },
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = childFragmentManager,
            moreMenuItemClickListener = contentActionListener,
            // A locked content shows the exclusive-content dialog through the screen's view model and doesn't open.
            multiContentClickListener = StepClickHandler(activity, repository, findNavController()).apply {
                // canOpen is false only when the check returned true. A view model that is not a
                // BaseViewModel yields null, so its items always open.
                canOpen = { (viewModel as? BaseViewModel)?.showExclusiveContentPopupDialogIfNecessary(it) != true }
            },
            referenceItemCreatedListener = { multiContentViewModel?.onReferenceResolutionNeeded(it) },
            completeInfoFetchListener = { multiContentViewModel?.onCompleteInfoFetchNeeded(it) },
            shareClickListener = { multiContentViewModel?.shareContent(it) },
            itemDecoration = ContentItemDecoration(
                parentWidthProvider = { recyclerView?.width ?: 0 },
                marginPercent = { 0f },
                comboMarginPercent = { 0f },
            ),
            clock = get<Clock>(),
            resolutionDelay = resolutionDelay,
            advertisementPositionResolver = get<PositionResolver>(),
            themeProvider = themeProvider,
            seeAllClickListener = seeAllClickListener,
        )
    }

    /**
     * A carousel's "see all": the container it selects opens through [onItemClicked]. The row
     * bindings hand [AldeRixClickListener.onItemSelected] the container's alias, parent alias,
     * title, slug, owner and media types, in that order.
     */
    private val seeAllClickListener = object : AldeRixClickListener {
        override fun onSeeAllClick(position: Int) = Unit

        // Each parameter is forwarded by position: id as the content alias, title as the parent
        // alias, imageUrl as the title, landscapeImageUrl as the slug, subtitle as the owner and
        // presentationFormat as the media type.
        override fun onItemSelected(
            id: String,
            title: String,
            imageUrl: String,
            landscapeImageUrl: String,
            subtitle: String,
            presentationFormat: String,
        ) = onItemClicked(
            contentAlias = id,
            parentAlias = title,
            slug = landscapeImageUrl,
            title = imageUrl,
            owner = subtitle,
            mediaType = presentationFormat,
        )
    }

    /** The Compose theme of the cards and headers. */
    val themeProvider: ThemeProvider by inject()

    /** The adapter shown above the contents (page, feed or channel header), made once per view. */
    var headerAdapter: SingleContentAdapter? = null
        /**
         * Only this class sets it: setupListAdapter creates it and onDestroyView clears it, as
         * with footerAdapter.
         */
        private set

    /** The adapter shown below the contents, made once per view. */
    var footerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        private set

    /** The header of the screen; none by default. */
    open fun createHeaderAdapter(): SingleContentAdapter? = null

    /** The footer of the screen; none by default. */
    open fun createFooterAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null

    /** Shows the header, the contents and the footer one after the other in the list. */
    private fun setupListAdapter() {
        headerAdapter = createHeaderAdapter()
        footerAdapter = createFooterAdapter()
        // Checking initialisation avoids UninitializedPropertyAccessException; without a screen
        // adapter only the header and footer are shown.
        val contents = if (::screenAdapter.isInitialized) screenAdapter else null
        // A screen with pull to refresh shows its list inside the refresh view.
        if (getSwipeRecyclerView() != null) getSwipeRefreshView()?.visibility = View.VISIBLE
        recyclerView?.apply {
            // A screen that lays out its list itself (grid pages) has set its layout manager.
            if (layoutManager == null) layoutManager = LinearLayoutManager(context)
            // listOfNotNull drops an absent header or footer, so the ConcatAdapter holds one to
            // three adapters.
            adapter = ConcatAdapter(listOfNotNull(headerAdapter, contents, footerAdapter))
        }
    }

    /** The content of the screen was loaded or changed; subclasses react to it. */
    open fun onContentSelected(contentDto: ContentDto) = Unit

    /** The rows of the current family changed: shows the empty state while there is none. */
    open fun onFamilyListChanged(contentList: List<ContentListState>) {
        // Both this method and observeLoadingFlags set the empty state's visibility, so whichever
        // runs last decides it.
        emptyStateLayout?.visibility = if (contentList.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Brings the list back to its first item. */
    fun scrollToTop() {
        // Position 0 of the ConcatAdapter, which is the header's first item when a header exists.
        scrollToPosition(0)
    }

    /** Handles the clicks on the cards; created once per view. */
    var navigator: ItemClickListener? = null
        private set

    /**
     * Called once per view in onViewCreated, before the screen adapter that takes its result.
     */
    abstract fun createNavigator(): ItemClickListener

    /**
     * Loads the contents. [forceRefresh] asks for fresh data (pull to refresh); [showLoader] shows
     * the loading state while the first page comes.
     */
    abstract fun fetchData(forceRefresh: Boolean, showLoader: Boolean)

    /** Loads [familyType], refreshing or keeping the data already paged. */
    open fun loadFamily(familyType: FamilyTypeEnum, shouldRefreshData: Boolean, shouldPersistData: Boolean) {
        updateFamilyType(familyType)
        // showLoader is the inverse of shouldPersistData. For example, (refresh true, persist
        // false) fetches fresh data with the loader, while keeping paged data skips the loader.
        fetchData(shouldRefreshData, !shouldPersistData)
    }

    /** The list of [familyType] was scrolled to [value]. */
    open fun onFamilyChanged(value: Int, familyType: FamilyTypeEnum) = Unit

    open fun updateFamilyType(familyType: FamilyTypeEnum) {
        this.familyType = familyType
    }

    /** A load of the screen failed with [exception]; nothing by default. */
    open fun showException(exception: Exception) = Unit

    /** Whether a retry after an error asks for fresh data rather than what is cached. */
    open fun shouldForceRefresh(): Boolean = true

    /**
     * Shows [familyType] and loads it again; [force] asks for fresh data, and a load the user asked
     * for ([userInitiated]) shows the loading state.
     */
    open fun applyFamilyAndRefresh(familyType: FamilyTypeEnum, userInitiated: Boolean, force: Boolean) {
        updateFamilyType(familyType)
        // The order differs from loadFamily: force is the refresh flag and userInitiated the
        // loader flag.
        fetchData(force, userInitiated)
    }

    /** Opens the content of a clicked item. */
    open fun onItemClicked(
        contentAlias: String,
        parentAlias: String,
        slug: String,
        title: String,
        owner: String,
        mediaType: String,
    ) = Unit

    /**
     * Starts collecting the pages of [familyType]: by default the pages of the screen's multi
     * content view model, once its first load has made them, submitted to [screenAdapter].
     */
    open fun observePaging(familyType: FamilyTypeEnum) {
        // Returns without collecting when there is no MultiContentViewModel or it reports no
        // paging flow. In this class only observeAll calls it, so the flow must exist by then.
        val pagedViewModel = (viewModel as? MultiContentViewModel)?.takeIf { it.hasPagingFlow() } ?: return
        // Collection is tied to the view lifecycle, so it is cancelled with the view and started
        // again by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a submitData still suspended when newer PagingData arrives, so
            // the adapter follows only the latest generation.
            pagedViewModel.getPagingFlowForUi().collectLatest { screenAdapter.submitData(it) }
        }
    }

    /** Registers the observers of the screen; subclasses add theirs and call super. */
    open fun observeAll() {
        // Run once up front so visibility is right before any LiveData delivers.
        observeLoadingFlags()
        (viewModel as? MultiContentViewModel)?.let {
            observeErrors(this, it)
            // LiveData delivers its current value when observed, so visibility is recomputed at
            // once and on every later change of loading.
            it.loading.observe(viewLifecycleOwner) { observeLoadingFlags() }
        }
        // Pages go to the list adapter, so paging starts only once the screen has set one.
        if (::screenAdapter.isInitialized) observePaging(familyType)
    }

    /** Shows the retry button and empty state only while nothing is displayed. */
    fun observeLoadingFlags() {
        // Counts every concatenated item, so a header or footer alone makes the screen non-empty;
        // a missing adapter counts as 0.
        val isEmpty = (recyclerView?.adapter?.itemCount ?: 0) == 0
        emptyStateLayout?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // Retry is offered once a load has ended with nothing to show.
        val loadEnded = (viewModel as? MultiContentViewModel)?.loading?.value == false
        // A null loading value counts as not ended, so retry stays hidden. For example, 0 items
        // with loading false shows both views, while 0 items with loading true shows only the
        // empty state.
        retryButton?.visibility = if (isEmpty && loadEnded) View.VISIBLE else View.GONE
    }

    /** Ends the refresh animation and applies [isSwipeRefreshEnabled]. */
    open fun updateSwipeRefresh() {
        getSwipeRefreshView()?.apply {
            // Refreshing always stops first. Disabling the nested layout is what removes pull to
            // refresh when isSwipeRefreshEnabled is false.
            stopRefreshing()
            binding?.nestedRefreshLayout?.isEnabled = isSwipeRefreshEnabled
        }
    }

    fun scrollToPosition(position: Int) {
        // Negative positions are ignored instead of being passed to the RecyclerView.
        if (position >= 0) recyclerView?.scrollToPosition(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before createScreenAdapter, which reads navigator.
        navigator = createNavigator()
        // The rows are paged into the screen's adapter, made per view like the navigator.
        screenAdapter = createScreenAdapter()
        // Must follow the adapter creation so the ConcatAdapter includes the contents.
        setupListAdapter()
        // Pull to refresh forces fresh data without the loader, since the refresh view shows its
        // own animation.
        getSwipeRefreshView()?.setListener { fetchData(true, false) }
        // Retry runs the failed loads of the list again.
        retryButton?.setOnClickListener { screenAdapter.retry() }
        updateSwipeRefresh()
        // A screen that wasn't given a family shows its view model's default one.
        if (familyType == FamilyTypeEnum.UNKNOWN) (viewModel as? MultiContentViewModel)?.let { familyType = it.defaultFamilyType }
        // The first load comes before the observers: it gives the view model its paging flow,
        // which observePaging collects.
        fetchData(false, savedInstanceState == null)
        // Starts the observers after the first fetch. That fetch shows the loader only when
        // savedInstanceState is null, so a recreated view does not show the loader again.
        observeAll()
    }

    override fun onDestroyView() {
        // The per-view objects are cleared before super so the fragment instance does not keep
        // them after its view is gone. screenAdapter, being lateinit, stays set until the next
        // onViewCreated replaces it.
        navigator = null
        headerAdapter = null
        footerAdapter = null
        defaultBinding = null
        super.onDestroyView()
    }
}
