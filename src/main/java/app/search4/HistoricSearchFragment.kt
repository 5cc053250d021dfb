/*
 * Shows previously searched contents in a vertical RecyclerView. onCreateView inflates the layout,
 * checks that its required children exist and keeps the root and list in a ScrollListBinding.
 * onViewCreated then builds a SeeAllAdapter and fills it once with card states from
 * SearchHistoryViewModel, tagged with the search tracking source. Item steps go through a
 * StepClickHandler that uses the fragment's NavController and hides the keyboard.
 */
package app.search4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moremenu.BaseMoreMenuFragment
import app.navigation.StepClickHandler
import app.player7.PlayerSharedViewModel
import app.presentation.SeeAllAdapter
import com.netcosports.andjdm.R
import com.netcosports.andjdm.R.id as ViewIds
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.toolbox.hideKeyboard
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.ScrollListBinding
import androidx.viewbinding.ViewBindings

class HistoricSearchFragment : BaseMoreMenuFragment() {

    companion object {
        fun newInstance() = HistoricSearchFragment()
    }

    private val viewModel: SearchHistoryViewModel by viewModel()

    private var binding: ScrollListBinding? = null
    private lateinit var adapter: SeeAllAdapter
    private val tracker: PlayerSharedViewModel by inject()
    /**
     * Built lazily because findNavController() needs the fragment attached to a navigation host;
     * the first access happens in setupRecycler().
     */
    private val contentAdapter by lazy {
        StepClickHandler(activity, tracker, findNavController(), {
            hideKeyboard()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_historic_search, container, false)
        // Tracks the id of the first required child view that could not be found
        var missingId = ViewIds.historicProgressBarLayout
        // Each check sets missingId to the next view before testing it, so the error names the
        // first absent child: if the progress layout exists but historicRecyclerView does not, the
        // message names historicRecyclerView.
        if (ViewBindings.findChildViewById(view, ViewIds.historicProgressBarLayout) as LinearLayout? != null) {
            missingId = ViewIds.historicRecyclerView
            val recyclerView = ViewBindings.findChildViewById(view, ViewIds.historicRecyclerView) as RecyclerView?
            if (recyclerView != null) {
                missingId = ViewIds.historicTitleTextView
                if (ViewBindings.findChildViewById(view, ViewIds.historicTitleTextView) as TextView? != null) {
                    // The layout root must be a NestedScrollView; any other root throws
                    // ClassCastException here.
                    val root = view as NestedScrollView
                    binding = ScrollListBinding(root, recyclerView)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun setupRecycler() {
        adapter = SeeAllAdapter(context, contentActionListener, menuService, contentAdapter)
        binding?.listView?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView unregister from it, because the adapter
        // field outlives the destroyed view.
        binding?.listView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler() must run first, because loadHistoricItems() reads the lateinit adapter
        // that it assigns.
        setupRecycler()
        loadHistoricItems()
    }

    /**
     * Replaces the adapter's items with a fresh build from the view model; calling this before
     * onViewCreated throws because adapter is not yet initialized.
     */
    fun loadHistoricItems() {
        adapter.setItemUiStates(
            viewModel.buildHistoricItems(
                AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_SEARCH.value
            )
        )
    }
}
