/*
 * Shows a bottom sheet that the user cannot cancel and that opens fully expanded, with a title, a
 * list of messages and a slot for connection buttons, and logs a screen view when its content is
 * set up. Subclasses supply the connection controller, which goes into the slot as a child
 * fragment. The controller gets callbacks to dismiss the sheet or disable its action button, plus
 * login and register event names. The action button closes the connection through the view model
 * and dismisses the sheet. The binding exists only from onCreateView to onDestroyView, so every
 * view access goes through it as a nullable value.
 */
package app.incentive

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.analytics2.ConnectionAnalytics
import app.connection3.ConnectionDialogCallbacks
import app.connection3.ConnectionFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netcosports.andjdm.R
import com.sydarix.qub.common.analytics.AnalyticsConstants
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import ui.binding.ButtonListBinding
import ui.extensions.dismissSafely as dismissFragment

abstract class IncentiveConnectionBottomSheet(
    private val configuration: IncentiveConfiguration,
) : BottomSheetDialogFragment(), KoinComponent {

    companion object {
        /** The action button's click (set in [bindClickListeners]): closes the connection and the sheet. */
        @JvmStatic
        fun forwardViewClick(sheet: IncentiveConnectionBottomSheet, view: View?) {
            sheet.viewModel.closeConnection()
            sheet.dismissFragment()
        }
    }

    /**
     * Called from setupConnectionController each time the view is created; the fragment it returns
     * is put into connectionButtonsContainer.
     */
    abstract fun createConnectionController(): ConnectionFragment

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep views
     * after they are destroyed.
     */
    private var binding: ButtonListBinding? = null
    /**
     * Assigned only in the dialog's show listener; reading it before the dialog is shown throws.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    private val viewModel: IncentiveConnectionViewModel by viewModel()
    /**
     * Built once from the constructor's messages and reused when the view is recreated;
     * onDestroyView detaches it from the RecyclerView.
     */
    private val connectionAdapter = IncentiveMessageAdapter(configuration.messages)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_fragment_incentive_connection,
            container,
            false
        )?.apply {
            binding = ButtonListBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Runs after onCreateView has set the binding; each step reads views through it and does
        // nothing if it is null.
        setupContent()
        setupRecyclerView()
        setupConnectionController()
        bindClickListeners()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the binding is dropped, leaving
        // it with no link to the destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun setupContent() {
        /** Sheet should only be dismissed via the button click
         */
        isCancelable = false
        binding?.titleView?.text = configuration.title
        viewModel.logScreenView()
    }

    private fun bindClickListeners() {
        binding?.actionButton?.setOnClickListener { view -> forwardViewClick(this, view) }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            adapter = connectionAdapter
            // Nested scrolling is off so that the list does not scroll on its own inside the
            // sheet.
            isNestedScrollingEnabled = false
        }
    }

    private fun setupConnectionController() {
        val controller = createConnectionController().apply {
            setOnConnectionButtonClickListener(
                connectionButtonClickListener = object : ConnectionDialogCallbacks {
                    override fun dismissDialog() {
                        dismissFragment()
                    }
                    override fun disableCancel() {
                        // Once the controller reports this, the action button can no longer close
                        // the connection or the sheet.
                        binding?.actionButton?.isEnabled = false
                    }
                },
                connectionData = ConnectionAnalytics(
                    loginEventName = AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_LOGIN.value,
                    registerEventName = AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_REGISTER.value
                )
            )
        }


        // Uses replace rather than add, so a recreated view holds one controller in the container
        // and not a stacked copy.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.connectionButtonsContainer, controller)
            commit()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Open the sheet expanded at screen height; it can be neither dragged nor hidden.
            bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )?.let { frameLayout ->
                behavior = BottomSheetBehavior.from<View>(frameLayout).apply {
                    skipCollapsed = true
                    isHideable = false
                    isDraggable = false
                    // With a full-screen peek height, even a collapsed state would show the sheet
                    // at full height.
                    peekHeight = resources.displayMetrics.heightPixels
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only redraws the current view; nothing is inflated again or rebound on a configuration
        // change.
        view?.invalidate()

    }
}
