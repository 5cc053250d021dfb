/*
 * Acts as the base for "see all" list screens: it builds the screen's view binding by hand, sets
 * up a RecyclerView, and leaves the adapter, listeners, list view model and reloading to
 * subclasses. After the view is created, readArguments runs, then initViews runs observeData,
 * setupListeners, updateEmptyText, setupRecyclerView and setupBanner in that order. The view
 * accessors read through binding, so they return null before onCreateView and after onDestroyView,
 * and the setup helpers then do nothing. onConfigurationChanged can trigger reloadContent when
 * refreshOnConfigChange is set.
 */
package app.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.bindProgress
import com.sydarix.qub.toolbox.screenBindTo
import app.moremenu.BaseMoreMenuFragment
import app.navigation.StepClickHandler
import app.player7.PlayerSharedViewModel
import app.typography.ThemeProvider
import org.koin.android.ext.android.inject
import ui.binding.ActionBarBinding
import ui.binding.FramedListBinding
import ui.binding.SimpleLinearBinding

abstract class SeeAllFragment : BaseMoreMenuFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    var binding: FramedListBinding? = null
        private set

    /**
     * Assigned in setupRecyclerView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: SeeAllAdapter

    /**
     * setupBanner calls this twice, once for the progress view and once for screenBindTo.
     */
    abstract fun getListConfig(): BaseViewModel

    val playerSharedViewModel: PlayerSharedViewModel by inject()

    /** The Compose theme of the cards. */
    val themeProvider: ThemeProvider by inject()

    /**
     * When true, every configuration change delivered to this fragment calls reloadContent.
     */
    var refreshOnConfigChange = false

    /**
     * Created on first use. findNavController throws if the fragment is not hosted by a NavHost at
     * that moment.
     */
    open val dataFactory: StepClickHandler by lazy {
        StepClickHandler(activity, playerSharedViewModel, findNavController())
    }

    abstract fun createAdapter(): SeeAllAdapter

    open fun observeData() = Unit

    abstract fun setupListeners()

    abstract fun reloadContent()

    /** Reads the navigation arguments; runs before [initViews]. */
    open fun readArguments() = Unit

    /**
     * Subclasses may override this and the accessors below to point at other views. The defaults
     * map to fields of binding.
     */
    open val recyclerView: RecyclerView?
        get() = binding?.let {
            it.openSourceRecyclerView
        }

    open fun setupLayoutManager() {
        recyclerView?.let {
            it.layoutManager =
                LinearLayoutManager(context)
        }
    }

    open val emptyText: TextView?
        get() = binding?.let {
            it.openSourceList
        }

    open val emptyMessageResId: Int
        get() = R.string.empty_see_all

    open val headerContainer: FrameLayout?
        get() = binding?.let {
            it.appBarActionBarFrame
        }

    /**
     * Resolves to the root view of the binding's appBarSeparator.
     */
    open val progressBarLayout: LinearLayout?
        get() = binding?.let {
            it.appBarSeparator.let {
                it.root
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment framework attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_see_all, container, false)

        // Each required child view is looked up in turn; the first missing id is reported.
        var missingId = R.id.emptyText
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.emptyText)
        if (titleText != null) {
            // The layout's root must be a ConstraintLayout, because the binding stores it under
            // that type.
            val layout = view as ConstraintLayout
            missingId = R.id.seeAllActionBar
            val actionBar = ViewBindings.findChildViewById<View>(view, R.id.seeAllActionBar)
            if (actionBar != null) {
                // The action bar and barrier are only checked to be present. Neither is kept in
                // the binding.
                ActionBarBinding.bind(actionBar)
                missingId = R.id.seeAllBarrier
                if (ViewBindings.findChildViewById<Barrier>(view, R.id.seeAllBarrier) != null) {
                    missingId = R.id.seeAllHeaderContainer
                    val frameContainer =
                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.seeAllHeaderContainer)
                    if (frameContainer != null) {
                        missingId = R.id.seeAllProgressBarLayout
                        val progressView = ViewBindings.findChildViewById<View>(view, R.id.seeAllProgressBarLayout)
                        if (progressView != null) {
                            val headerSection = SimpleLinearBinding(progressView as LinearLayout)
                            missingId = R.id.seeAllRecyclerView
                            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.seeAllRecyclerView)
                            if (list != null) {
                                // The constructor order is root, empty text, header frame,
                                // progress layout and list.
                                binding = FramedListBinding(layout, titleText, frameContainer, headerSection, list)
                                return layout
                            }
                        }
                    }
                }
            }
        }

        // missingId always holds the id of the lookup that just failed. For example, a layout
        // without seeAllBarrier reports that name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The adapter is detached before binding is cleared, because recyclerView reads through
        // binding and returns null once it is gone.
        recyclerView?.let {
            it.adapter = null
        }

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read first so that initViews and the hooks it calls can use them.
        readArguments()
        initViews()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (refreshOnConfigChange) reloadContent()
    }

    open fun initViews() {
        // observeData and setupListeners run before the adapter exists, so any use of adapter
        // inside them must be deferred.
        observeData()
        setupListeners()
        updateEmptyText()
        setupRecyclerView()
        setupBanner()
    }

    open fun setupBanner() {
        progressBarLayout?.let {
            // The binding is tied to viewLifecycleOwner, so it follows the view's lifetime rather
            // than the fragment's.
            bindProgress(viewLifecycleOwner, getListConfig(), it)
        }

        screenBindTo(getListConfig())
    }

    fun setupRecyclerView() {
        recyclerView?.let {
            it.setHasFixedSize(true)
        }

        // The layout manager is set before the adapter is attached.
        setupLayoutManager()

        adapter = createAdapter()

        recyclerView?.let {
            it.adapter = adapter
        }
    }

    fun updateEmptyText() {
        emptyText?.let {
            // getString needs the fragment to be attached to a context, which holds during
            // initViews.
            it.text = getString(emptyMessageResId)
        }
    }
}
