package com.sydarix.qub.universel.library

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.LibraryNavigationActions
import com.sydarix.qub.toolbox.observeProgressVisibility
import com.sydarix.qub.toolbox.showErrorIfUnhandled
import app.connection3.ConnectionButtonsFragment
import databinding.FragmentLibraryBinding
import databinding.FragmentLibraryGuestBinding
import app.dto.getMediaTypes
import kotlinx.coroutines.launch
import library4.LibraryFragmentArgs
import library4.LibraryViewModel
import app.library4.LibrarySectionAdapter
import app.library4.OnLibrarySectionClickListener
import app.moremenu.BaseMoreMenuFragment
import app.navigation.StepClickHandler as ContentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presentation.SeeAllAdapter
import app.player7.PlayerSharedViewModel as ContentRouter
import app.search2.backArrow
import app.search2.titleText
import ui.binding.ActionBarBinding
import app.multicontent.state.CardItemUiState

/**
 * Library screen.
 *
 * Guests get a layout with a login message and the connection buttons.
 * Other users get the recently added list, the library sections grid and
 * a shortcut to their downloads.
 */
class LibraryFragment : BaseMoreMenuFragment() {

    private var contentBinding: FragmentLibraryBinding? = null

    private var guestBinding: FragmentLibraryGuestBinding? = null

    private val viewModel: LibraryViewModel by viewModel()

    private val contentRouter: ContentRouter by inject()

    /**
     * Supplies familyType, read once in onViewCreated.
     */
    private val connectionChecker: LibraryFragmentArgs by navArgs()

    /**
     * Lazy so findNavController() runs only on first use, which happens in setupRecentlyAdded()
     * after the view exists.
     */
    private val contentNavigator: ContentNavigator by lazy {
        ContentNavigator(activity, contentRouter, findNavController())
    }

    private val sectionClickListener: OnLibrarySectionClickListener = object : OnLibrarySectionClickListener {
        override fun onSectionClick(sectionUiState: CardItemUiState.CardFourteenItem) {
            navigateToSection(sectionUiState)
        }
    }

    // region Recently added + section setup

    /**
     * Set up the "Recently added" RecyclerView and its adapter.
     */
    private fun setupRecentlyAdded() {
        contentBinding?.libraryRecentlyAddedRecyclerView?.setHasFixedSize(false)
        recentlyAddedAdapter = SeeAllAdapter(
            context = context,
            onMultiContentClickListener = contentNavigator,
            moreMenuItemClickListener = contentActionListener,
            themeProvider = menuService,
        )
        contentBinding?.libraryRecentlyAddedRecyclerView?.adapter = recentlyAddedAdapter
    }

    /**
     * Assigned only on the non-guest path of onViewCreated; touching it in guest mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recentlyAddedAdapter: SeeAllAdapter

    /**
     * Set up the library sections grid and its adapter.
     */
    private fun setupSections() {
        contentBinding?.librarySectionsRecyclerView?.setHasFixedSize(false)
        librarySectionAdapter = LibrarySectionAdapter(
            onLibrarySectionClickListener = sectionClickListener,
            themeProvider = menuService,
        )
        contentBinding?.librarySectionsRecyclerView?.adapter = librarySectionAdapter

        contentBinding?.librarySectionsRecyclerView?.let { setupGridLayout(it) }
    }

    /**
     * Same rule as recentlyAddedAdapter: initialised only for non-guest users, before any observer
     * can call it.
     */
    private lateinit var librarySectionAdapter: LibrarySectionAdapter

    private fun showContent() {
        contentBinding?.libraryRecentlyAddedTextView?.visibility = View.VISIBLE
        contentBinding?.libraryRecentlyAddedRecyclerView?.visibility = View.VISIBLE
    }

    /**
     * Hide the recently added views and their progress bar.
     */
    private fun hideContent() {
        contentBinding?.libraryRecentlyAddedTextView?.visibility = View.GONE
        contentBinding?.libraryRecentlyAddedRecyclerView?.visibility = View.GONE
        // The progress bar is hidden too, so an error never leaves a spinner showing over empty
        // content.
        contentBinding?.libraryRecentlyAddedProgressBarLayout?.root?.visibility = View.GONE
    }

    /**
     * Navigate to the filtered library screen for the clicked section.
     */
    private fun navigateToSection(sectionUiState: CardItemUiState.CardFourteenItem) {
        val navAction = LibraryNavigationActions.Factory.create(
            contentOwner = ContentOwnerEnum.ALL,
            typologies = getMediaTypes(sectionUiState.typologyEnum).map { it.value }.toTypedArray(),
            initialTitle = sectionUiState.name,
            preserveAccessBackNavigation = !viewModel.isFamilyLibrary,
        )

        findNavController().navigate(navAction)
    }

    private fun observeViewModel() {
        // The loading indicator is bound only when the progress layout is present in the binding.
        contentBinding?.libraryRecentlyAddedProgressBarLayout?.root?.let {
            observeProgressVisibility(viewLifecycleOwner, viewModel, it)
        }

        // Error -> show it and hide the recently added content
        viewModel.errorLiveData.observe(viewLifecycleOwner) { e ->
            showErrorIfUnhandled(context, e)
            hideContent()
        }

        // Library sections
        viewModel.sectionsLiveData.observe(viewLifecycleOwner) { contents ->
            librarySectionAdapter.updateSections(contents)
        }

        // Recently added contents
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recentlyAddedLiveData.observe(viewLifecycleOwner) { contents ->
                    recentlyAddedAdapter.setItemUiStates(contents)
                }
            }
        }
    }

    /**
     * Set up the GridLayoutManager for the sections RecyclerView.
     * The column count is read from the mosaicGridLayoutSpanCount integer resource.
     */
    private fun setupGridLayout(view: RecyclerView) {
        view.layoutManager = GridLayoutManager(
            view.context,
            view.resources.getInteger(R.integer.mosaicGridLayoutSpanCount),
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapply the grid layout so the column count follows the new configuration.
        if (!viewModel.isGuest()) {
            contentBinding?.librarySectionsRecyclerView?.let { setupGridLayout(it) }
        }
    }

    // endregion

    // region Downloads

    private fun setupMyDownloadsButton() {
        contentBinding?.libraryDownloadsContainer?.setOnClickListener { v ->
            openMyDownloads(v)
        }
    }

    /**
     * Navigate to the filtered library screen showing the downloads.
     */
    private fun openMyDownloads(view: View) {
        val downloadsAction = LibraryNavigationActions.Factory.create(
            contentOwner = ContentOwnerEnum.ALL,
            // my downloads are normally only audios
            typologies = getMediaTypes(TypologyEnum.AUDIO).map { it.value }.toTypedArray(),
            initialTitle = getString(R.string.library_my_downloads),
            preserveAccessBackNavigation = true,
        )

        findNavController().navigate(downloadsAction)
    }

    // endregion

    // region Action bar setup

    /**
     * Set the action bar title and its back arrow.
     */
    @SuppressLint("RestrictedApi")
    private fun setupActionBar(actionBar: ActionBarBinding?) {
        actionBar?.titleText?.text = getString(R.string.title_library)
        actionBar?.backArrow?.setOnClickListener { v ->
            navigateBack(v)
        }
    }

    /**
     * Navigate back to the previous screen via the activity back press.
     */
    private fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    // endregion

    // region GUEST layout binding

    /**
     * Fill the guest login layout with the library icon, title and message.
     */
    private fun bindGuestView() {
        guestBinding?.libraryGuestLoginLayout?.loginIconImageView?.setImageResource(R.drawable.ic_library_guest)
        guestBinding?.libraryGuestLoginLayout?.loginTitleTextView?.setText(R.string.library_guest_title)
        guestBinding?.libraryGuestLoginLayout?.loginMessageTextView?.setText(R.string.library_guest_message)
    }
    // endregion

    // region Fragment lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onCreateView and onViewCreated each read viewModel.isGuest() and assume the same answer;
        // if it differed, the other binding would be null and every safe call would quietly do
        // nothing.
        return if (viewModel.isGuest()) {
            val binding = FragmentLibraryGuestBinding.inflate(inflater, container, false)
            guestBinding = binding
            setupActionBar(binding.libraryGuestActionBar)
            guestBinding?.root
        } else {
            val binding = FragmentLibraryBinding.inflate(inflater, container, false)
            contentBinding = binding
            setupActionBar(binding.libraryActionBar)
            contentBinding?.root
        }
    }

    /**
     * The adapters are fragment fields that outlive the view, so they are detached from the
     * RecyclerViews first, and both bindings are cleared so no destroyed view stays referenced
     * once super.onDestroyView() runs.
     */
    override fun onDestroyView() {
        // Detach the adapters before the binding is released.
        contentBinding?.libraryRecentlyAddedRecyclerView?.adapter = null
        contentBinding?.librarySectionsRecyclerView?.adapter = null
        contentBinding = null
        guestBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarVisible(false)

        if (viewModel.isGuest()) {
            bindGuestView()

            // Show the connection buttons in the guest layout.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.connectionButtonsContainer,
                    ConnectionButtonsFragment(),
                    null,
                )
                .commit()
        } else {
            // The family type comes from the navigation arguments and is passed before the library
            // is loaded.
            viewModel.navigateToFamilyLibrary(connectionChecker.familyType)

            // Both adapters must exist before observeViewModel() registers observers that write
            // into them.
            setupRecentlyAdded()
            setupSections()

            setupMyDownloadsButton()

            // The recently added views start visible; an error later hides them through
            // hideContent().
            showContent()

            // Observers are registered before loadLibrary() so the first results, errors and
            // loading state reach the views.
            observeViewModel()

            viewModel.loadLibrary()
        }
    }

// endregion
}
