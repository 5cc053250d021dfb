/*
 * Shows the more-menu for one piece of content as a Material bottom sheet. The view model is
 * configured once the observer is registered, and its menuItems list either fills the adapter or,
 * when null or empty, dismisses the sheet. A tapped item comes back through onMenuItemClick, which
 * hands it to the view model's executeMenuItem and closes the sheet. When the dialog appears, its
 * peek height is set to the list's measured height.
 */
package app.moremenu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import markers.ContentScreenMarker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netcosports.andjdm.R
import com.netcosports.andjdm.R.id as ViewIds
import com.sydarix.qub.toolbox.moreMenu.MoreMenuItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import ui.binding.RecyclerListBinding
import ui.extensions.dismissSafely as dismissSheet

@ContentScreenMarker
class MoreMenuBottomSheet(
    private val moreMenuConfiguration: MoreMenuConfiguration
) : KoinComponent, BottomSheetDialogFragment(), MoreMenuItemListener {

    private val viewModel: MoreMenuViewModel by viewModel()
    /**
     * Adapter and binding exist only between onCreateView and onDestroyView and are null outside
     * that window, so every use goes through a safe call.
     */
    private var adapter: MoreMenuAdapter? = null
    private var binding: RecyclerListBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // adjust the bottom sheet height to match only the height of the content
            setOnShowListener { di ->
                adjustPeekHeight(this, this@MoreMenuBottomSheet, di)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_more_menu, container, false)
        // bind the required child views, reporting the first one that is missing
        var missingId = ViewIds.moreMenuProgressBarLayout
        val progressBarLayout = ViewBindings.findChildViewById<LinearLayout>(view, ViewIds.moreMenuProgressBarLayout)
        if (progressBarLayout != null) {
            // missingId is moved forward before each lookup, so if the progress layout is found
            // but the recycler view is not, the error names the recycler view id.
            missingId = ViewIds.moreMenuRecyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, ViewIds.moreMenuRecyclerView)
            if (recyclerView != null) {
                // The layout root must be a ConstraintLayout; any other root type throws
                // ClassCastException here.
                val root = view as ConstraintLayout
                binding = RecyclerListBinding(root, progressBarLayout, recyclerView)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // The adapter is detached from the RecyclerView before the references are cleared, so
        // neither outlives the destroyed view.
        binding?.recyclerView?.adapter = null
        binding = null
        adapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observer fires, or the safe call would silently skip
        // updateItems.
        setupAdapter()

        viewModel.menuItems.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding?.container?.visibility = View.GONE
                adapter?.updateItems(it)
            } else {
                dismissSheet()
            }
        }
        // Called after observe is registered, so any list it publishes reaches the observer above.
        viewModel.configure(moreMenuConfiguration)
    }

    override fun onMenuItemClick(moreMenuItem: MoreMenuItem) {
        viewModel.executeMenuItem(moreMenuItem)
        dismissSheet()
    }

    private fun setupAdapter() {
        // The span count comes from the content typology, and passing this as the listener routes
        // row clicks to onMenuItemClick.
        this.adapter = MoreMenuAdapter(activity, getSpanCount(moreMenuConfiguration.contentDto.typology), this).also {
            binding?.recyclerView?.adapter = it
        }
    }

    private fun adjustPeekHeight(dialog: Dialog, sheet: MoreMenuBottomSheet, dialogInterface: DialogInterface) {
        val behavior = (dialog as BottomSheetDialog).behavior
        // Falls back to 0 when the binding is already gone.
        behavior.peekHeight = sheet.binding?.recyclerView?.measuredHeight ?: 0
    }
}
