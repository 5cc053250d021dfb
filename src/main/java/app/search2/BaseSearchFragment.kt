/*
 * Runs a search screen that inflates the search layout, gathers its required views into a binding,
 * and switches among three areas: a historic child fragment, a content child fragment for an empty
 * query, and a results list driven by the view model's LiveData. Typed text is debounced and
 * passed to onQueryChanged. Focus changes while the query is empty go to onFocusStateChanged.
 * introShown and historicShown record whether each child fragment was already added, so later
 * calls show or reload it instead of adding it again. Every view getter reads through binding,
 * which is null before onCreateView and after onDestroyView, so view calls then do nothing.
 */
package app.search2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.BaseMoreMenuFragment
import app.navigation.StepClickHandler
import app.player7.PlayerSharedViewModel
import app.search4.HistoricSearchFragment
import app.search5.SearchFragment2
import app.typography.ThemeProvider
import bindingutil.ChildViews
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.DebounceQueryTextListener
import com.sydarix.qub.toolbox.observeErrors
import com.sydarix.qub.toolbox.hideKeyboard
import com.netcosports.andjdm.R
import markers.ContentScreenMarker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.ActionBarBinding
import ui.binding.SearchResultsBinding
import ui.binding.SimpleLinearBinding

@ContentScreenMarker
abstract class BaseSearchFragment : BaseMoreMenuFragment() {
    /**
     * Set once contentFragment has been added to the intro container. removeResultsFragment clears
     * it, so the next showing adds the fragment again instead of only showing it.
     */
    private var introShown = false
    /**
     * Set by the first showHistoricFragment and never cleared here, so every later call reloads
     * items on the fragment already added.
     */
    private var historicShown = false

    abstract val historicFragment: HistoricSearchFragment
    /**
     * When null, showing and removing the content fragment both do nothing.
     */
    abstract val contentFragment: SearchFragment2?

    var binding: SearchResultsBinding? = null; private set

    /**
     * Shared by the query, focus and observer code, and open so a subclass can supply its own.
     */
    open val viewModel: SearchViewModel by viewModel()
    val dependency: PlayerSharedViewModel by inject()
    /** The Compose theme of the result cards. */
    val themeProvider: ThemeProvider by inject()

    abstract fun configureRecycler(recycler: RecyclerView)
    abstract fun resetResults()

    /**
     * Lazy, so activity and findNavController are read only on first use, once the fragment is
     * attached. The callback hides the keyboard and adds the chosen content to the recent items,
     * skipping null content.
     */
    open val stepClickHandler: StepClickHandler by lazy {
        StepClickHandler(
            activity,
            dependency,
            findNavController(),
            { content: ContentDto? ->
                hideKeyboard()
                content?.let { viewModel.addRecentContent(it) }
            })
    }

    /////////////////////////////////////  lifecycle start  /////////////////////////////////////////
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both listeners read searchView from binding, which onCreateView has already set by the
        // time onActivityCreated runs.
        setupQueryListener()
        setupFocusListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // Id of the required child view being looked up; reported if it is missing.
        var missingId = R.id.emptyFocusView
        // Each lookup sets missingId before it tries, and the first null returns from run. The
        // code after the block then names exactly the view that was missing. If all views are
        // found, binding is set and root is returned straight from onCreateView. Example: with no
        // searchFilterRecyclerView in the layout, missingId holds that id and the exception names
        // its resource.
        run {
            val emptyFocusView = ChildViews.find(R.id.emptyFocusView, view) as EditText? ?: return@run
            missingId = R.id.historicFragmentFrameLayout
            val historicLayout = ChildViews.find(R.id.historicFragmentFrameLayout, view) as FrameLayout? ?: return@run
            missingId = R.id.introFragmentFrameLayout
            // Checked only for presence and not kept in the binding, because child fragments are
            // added to this container by id.
            ChildViews.find(R.id.introFragmentFrameLayout, view) as FrameLayout? ?: return@run
            missingId = R.id.searchActionBar
            val actionBarView = ChildViews.find(R.id.searchActionBar, view) ?: return@run
            val actionBar = ActionBarBinding.bind(actionBarView)
            missingId = R.id.searchFilterRecyclerView
            val filterRecycler = ChildViews.find(R.id.searchFilterRecyclerView, view) as RecyclerView? ?: return@run
            val root = view as ConstraintLayout
            missingId = R.id.searchPlaceHolderGroup
            val placeHolderGroup = ChildViews.find(R.id.searchPlaceHolderGroup, view) as Group? ?: return@run
            missingId = R.id.searchPlaceHolderMsgTextView
            val placeHolderMsg = ChildViews.find(R.id.searchPlaceHolderMsgTextView, view) as TextView? ?: return@run
            missingId = R.id.searchPlaceHolderTitleTextView
            val placeHolderTitle = ChildViews.find(R.id.searchPlaceHolderTitleTextView, view) as TextView? ?: return@run
            missingId = R.id.searchPlaceholderImageView
            val placeHolderImage = ChildViews.find(R.id.searchPlaceholderImageView, view) as ImageView? ?: return@run
            missingId = R.id.searchProgressBarLayout
            val progressView = ChildViews.find(R.id.searchProgressBarLayout, view) ?: return@run
            val progress = SimpleLinearBinding(progressView as LinearLayout)
            missingId = R.id.searchResultRecyclerView
            val resultRecycler = ChildViews.find(R.id.searchResultRecyclerView, view) as RecyclerView? ?: return@run
            missingId = R.id.searchView
            val search = ChildViews.find(R.id.searchView, view) as SearchView? ?: return@run
            binding = SearchResultsBinding(
                root, emptyFocusView, historicLayout, actionBar, filterRecycler, placeHolderGroup,
                placeHolderMsg, placeHolderTitle, placeHolderImage, progress, resultRecycler, search
            )
            return root
        }
        // Reached only when run exited early on a missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Adapters are detached while binding is still set. Once binding is null, every view
        // getter returns null.
        binding?.suggestionsList?.adapter = null
        binding?.resultsList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Acts only on an empty query, and first hides the results list. If the historic container
        // was left visible, history is shown again and its items reload. Otherwise the content
        // fragment is shown and the input takes focus. A non-empty query leaves the screen as it
        // was.
        if (searchView?.query?.isEmpty() == true) {
            resultsRecycler?.isVisible = false
            if (historicContainer?.isVisible == true) showHistoricFragment()
            else {
                refreshContent()
                requestSearchFocus()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing focus fires the focus listener, which routes to onFocusStateChanged(false)
        // while the query is empty.
        if (searchView?.hasFocus() == true) searchView?.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts the view model's last input back into the search view without submitting it. A null
        // input leaves the field unchanged.
        restoreQuery()
        setupScrollListener()
        // configureRecycler runs only when the binding holds a results recycler.
        resultsRecycler?.also(::configureRecycler)
        observeState()
    }
    /////////////////////////////////////  lifecycle end  ///////////////////////////////////////////

    /////////////////////////////////////  setup start  /////////////////////////////////////////////

    private fun setupFocusListener() {
        // Focus matters only while the query is empty. Once text is typed, the search results
        // drive the screen.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (searchView?.query?.isEmpty() == true) onFocusStateChanged(hasFocus)
        }
    }

    private fun setupQueryListener() {
        searchView?.setOnQueryTextListener(
            DebounceQueryTextListener(viewLifecycleOwner.lifecycle) { query ->
                if (isAdded) onQueryChanged(query)
            }
        )
    }

    private fun setupScrollListener() {
        resultsRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the start of a drag hides the keyboard. Settling and idle states are
                // ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) hideKeyboard()
            }
        })
    }

    private fun restoreQuery() {
        viewModel.inputQuery.value?.let { query ->
            searchView?.setQuery(query, false)
        }
    }
    /////////////////////////////////////  setup end  ///////////////////////////////////////////////

    /////////////////////////////////////  actions start ////////////////////////////////////////////
    open fun requestSearchFocus() {
        searchEditText?.requestFocus()
    }

    open fun removeResultsFragment() {
        // Runs only when contentFragment is non-null and this fragment is visible. Clearing
        // introShown makes the next addOrReplaceFragment add the fragment again rather than show
        // it.
        contentFragment?.takeIf { isVisible }?.let {
            introShown = false
            childFragmentManager.beginTransaction().apply {
                remove(it)
                commit()
            }
        }
    }

    open fun refreshContent() {
        // Skipped while this fragment is not visible.
        if (isVisible) showContentFragment()
    }

    open fun showHistoricFragment() {
        // Uses ADJUST_RESIZE while history is on screen. hideHistoricContainer sets the mode back
        // to ADJUST_NOTHING.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The first call adds historicFragment. Later calls reload items on the existing instance.
        if (!historicShown) {
            historicShown = true
            childFragmentManager.beginTransaction().apply {
                add(R.id.historicFragmentFrameLayout, historicFragment)
                commit()
            }
        } else {
            historicFragment.loadHistoricItems()
        }

        historicContainer?.isVisible = true
    }

    open fun showResultsView() {
        // Leaves the progress bar alone, since the loading observer controls it.
        placeholderGroup?.isVisible = false
        resultsRecycler?.isVisible = true
    }

    open fun hideHistoricContainer() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        historicContainer?.isGone = true
    }
    /////////////////////////////////////  actions end  ////////////////////////////////////////////

    open fun observeState() {
        observeResults()
        observeLoading()
        observeEmptyState()

        observeErrors(this, viewModel)
    }

    open fun setLoadingVisibility(isLoading: Boolean) {
        // Loading hides both the placeholder and the results. When loading ends, the results
        // return but the placeholder stays hidden until setEmptyVisibility decides.
        if (isLoading) {
            placeholderGroup?.isGone = true
            resultsRecycler?.isGone = true
            progressBar?.isVisible = true
        } else {
            resultsRecycler?.isVisible = true
            progressBar?.isGone = true
        }
    }

    open fun setEmptyVisibility(isEmpty: Boolean) {
        // Fed by viewModel.searching. When true, the placeholder shows the dissatisfied icon and
        // the empty-search texts, and the results list is hidden.
        if (isEmpty) {
            placeholderImage?.setImageResource(R.drawable.ic_sentiment_dissatisfied)
            placeholderTitle?.text = getString(R.string.search_empty_placeholder_title)
            placeholderMessage?.text = getString(R.string.search_empty_placeholder_msg)

            placeholderGroup?.isVisible = true
            resultsRecycler?.isGone = true
        } else {
            placeholderGroup?.isGone = true
            resultsRecycler?.isVisible = true
        }
    }

    open fun onQueryChanged(query: String?) {
        // For a null or empty query, history is shown only if the view has focus and
        // currentResults is non-empty; otherwise the content fragment is shown. Both cases hide
        // the placeholder and the results list. Any other query hides history, removes the content
        // fragment and starts a search.
        if (query.isNullOrEmpty()) {
            if (searchView?.hasFocus() == true && viewModel.currentResults.isNotEmpty()) showHistoricFragment() else refreshContent()
            placeholderGroup?.isGone = true
            resultsRecycler?.isGone = true
        } else {
            hideHistoricContainer()
            removeResultsFragment()
            viewModel.search(query)
        }
    }

    /**
     * All these getters return null before onCreateView and after onDestroyView.
     */
    open val historicContainer: FrameLayout? get() = binding?.frameContainer
    open val placeholderGroup: Group? get() = binding?.emptyGroup
    open val placeholderImage: ImageView? get() = binding?.iconImage
    open val placeholderMessage: TextView? get() = binding?.titleText
    open val placeholderTitle: TextView? get() = binding?.subtitleText
    open val progressBar: LinearLayout? get() = binding?.headerSection?.root
    open val resultsRecycler: RecyclerView? get() = binding?.suggestionsList
    open val searchEditText: EditText? get() = binding?.searchInput
    open val searchView: SearchView? get() = binding?.searchView

    private fun addOrReplaceFragment(fragment: SearchFragment2) {
        // The first call, or the first after a removal, adds the fragment and later calls only show it again.
        // commitAllowingStateLoss keeps a show after state is saved from throwing.
        if (!introShown) {
            introShown = true
            childFragmentManager.beginTransaction().apply {
                add(R.id.introFragmentFrameLayout, fragment)
                commit()
            }
        } else {
            childFragmentManager.beginTransaction().apply {
                show(fragment)
                commitAllowingStateLoss()
            }
        }
    }

    private fun showContentFragment() {
        // The history container is hidden and the soft input set to ADJUST_NOTHING before the
        // content fragment is added or shown.
        hideHistoricContainer()
        contentFragment?.also(::addOrReplaceFragment)
    }

    /**
     * On each results emission, the subclass resets its results, the content fragment is removed,
     * history is hidden, and the list is shown with the placeholder hidden.
     */
    private fun observeResults() = viewModel.contentResults.observe(viewLifecycleOwner) {
        resetResults()
        removeResultsFragment()
        hideHistoricContainer()
        showResultsView()
    }

    private fun observeLoading() = viewModel.loading.observe(viewLifecycleOwner) {
        this.setLoadingVisibility(it)
    }

    private fun observeEmptyState() = viewModel.searching.observe(viewLifecycleOwner) {
        this.setEmptyVisibility(it)
    }

    /**
     * Losing focus, or gaining it with no current results, shows the content fragment. Gaining
     * focus with results removes that fragment and shows history. Example: tapping the empty box
     * after a search that left 3 results in currentResults shows history.
     */
    private fun onFocusStateChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            refreshContent()
        } else if (viewModel.currentResults.isEmpty()) {
            refreshContent()
        } else {
            removeResultsFragment()
            showHistoricFragment()
        }
    }
}
