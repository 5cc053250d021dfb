/*
 * Hosts the speaker picker as a bottom sheet. onCreateView inflates the layout and checks that
 * each required child exists, then onViewCreated attaches the adapter and subscribes to the view
 * model. Speaker lists, the current selection and discovery progress flow from view model LiveData
 * into the binding and adapter. Other view model signals open settings prompts or close the sheet.
 * The binding only exists between onCreateView and onDestroyView, which is why every update goes
 * through safe calls.
 */
package app.speakers

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.popup.DialogActions
import app.popup.MessageDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.ProgressListBinding
import ui.extensions.dismissDialog
import androidx.viewbinding.ViewBindings

/**
 * Bottom sheet listing speakers. Selections go to the listener passed in first, then are handled
 * here: a guest's cast choice closes the sheet, anything else goes to the view model.
 */
class SpeakerMenuBottomSheet(private val onClickListener: SpeakerMenuItemListener) : BottomSheetDialogFragment(), SpeakerMenuItemListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. It is null outside that window.
     */
    private var binding: ProgressListBinding? = null
    /**
     * Resolved lazily through Koin's viewModel delegate and scoped to this fragment.
     */
    private val viewModel: SpeakerMenuViewModel by viewModel()
    /**
     * Created with an empty list in setupRecyclerView and filled later by observeSpeakers.
     */
    private var speakerAdapter: SpeakerMenuAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_speakers_menu, container, false)
        // Required child views are looked up; the first missing one is reported by its resource name
        var missingId = R.id.availableSpeakersProgressBar
        val progressBar = ViewBindings.findChildViewById(view, R.id.availableSpeakersProgressBar) as ProgressBar?
        if (progressBar != null) {
            missingId = R.id.currentSpeakerTextView
            val currentSpeakerTextView = ViewBindings.findChildViewById(view, R.id.currentSpeakerTextView) as TextView?
            if (currentSpeakerTextView != null) {
                missingId = R.id.headerContainer
                // These children are only checked for presence, and none of them is kept in the
                // binding.
                if ((ViewBindings.findChildViewById(view, R.id.headerContainer) as FrameLayout?) != null) {
                    missingId = R.id.leftGuide
                    if ((ViewBindings.findChildViewById(view, R.id.leftGuide) as Guideline?) != null) {
                        missingId = R.id.listenOnTextView
                        if ((ViewBindings.findChildViewById(view, R.id.listenOnTextView) as TextView?) != null) {
                            missingId = R.id.otherSpeakersTextView
                            if ((ViewBindings.findChildViewById(view, R.id.otherSpeakersTextView) as TextView?) != null) {
                                missingId = R.id.playingBarsImageView
                                if ((ViewBindings.findChildViewById(view, R.id.playingBarsImageView) as ImageView?) != null) {
                                    missingId = R.id.rightGuide
                                    if ((ViewBindings.findChildViewById(view, R.id.rightGuide) as Guideline?) != null) {
                                        missingId = R.id.speakersRecyclerView
                                        val recyclerView = ViewBindings.findChildViewById(view, R.id.speakersRecyclerView) as RecyclerView?
                                        if (recyclerView != null) {
                                            // The layout root must be a ConstraintLayout,
                                            // otherwise this cast throws.
                                            val root = view as ConstraintLayout
                                            binding = ProgressListBinding(root, progressBar, currentSpeakerTextView, recyclerView)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // A layout that lacks any checked child fails here, while the sheet is being created,
        // rather than later on a null view.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before observeViewModel. observeSpeakers reaches
        // speakerAdapter through a safe call, so any list delivered while the adapter is still
        // null would be lost.
        setupRecyclerView()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still set, so the RecyclerView no longer
        // holds it once the view is released.
        binding?.suggestionsRecyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onSpeakerSelected(speakerItem: SpeakerItem) {
        // The outer listener hears about every selection, including a guest's cast choice that
        // goes no further.
        onClickListener.onSpeakerSelected(speakerItem)

        // A guest's cast choice closes the sheet without asking the view model to select it.
        if(speakerItem.type == SpeakerType.CAST && viewModel.isGuest()) {
            dismissDialog()
            return
        }

        // The result of the selection comes back through the LiveData observed below, not through
        // a return value.
        viewModel.selectSpeaker(speakerItem)
    }

    private fun observeViewModel() {
        observeSpeakerName()
        observeSpeakers()
        observeCastRoutesDiscovering()
        observeBluetoothDialog()
        observeChromecastDialog()
        observeCastConnect()
    }

    private fun observeSpeakerName() {
        // Observing with viewLifecycleOwner stops updates when the view goes away and avoids
        // doubled observers when the view is recreated.
        viewModel.selectedSpeaker.observe(viewLifecycleOwner) { speakerItem ->
            val context = context
            // context is null once the fragment is detached, and the update is skipped in that
            // case.
            if (context != null) {
                // A null speaker gives a null title, which leaves the text view empty.
                val displayTitle = speakerItem?.let { SpeakerItemDisplay.getDisplayTitle(context, it) }
                binding?.quickFollowGuideMessageTextView?.text = displayTitle
            }
        }
    }

    private fun observeSpeakers() {
        viewModel.availableSpeakers.observe(viewLifecycleOwner) { speakers ->
            speakerAdapter?.updateItems(speakers)
        }
    }

    private fun observeCastRoutesDiscovering() {
        // For example, done = false keeps the progress bar VISIBLE while cast routes are still
        // being found, and true hides it with GONE.
        viewModel.castRoutesDiscoveryDone.observe(viewLifecycleOwner) { done ->
            binding?.nameNoteProgressBar?.visibility = if (done) View.GONE else View.VISIBLE
        }
    }

    private fun observeBluetoothDialog() {
        // Each emission opens a new prompt whose positive button leads to the Bluetooth settings
        // screen.
        viewModel.bluetoothSelected.observe(viewLifecycleOwner) {
            val dialog = MessageDialogFragment.create(
                titleRes = R.string.no_device_available,
                messageRes = R.string.bluetooth_no_device_message,
                positiveButtonTextRes = R.string.settings
            )
            dialog.setListener(object: DialogActions {
                override fun onPositiveClick() {
                    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                }
            })
            // The prompt goes on the parent fragment manager, so it is not tied to this sheet's
            // child manager.
            dialog.show(parentFragmentManager, "ComposeDialogFragment")
        }
    }

    private fun observeChromecastDialog() {
        // Same prompt as the Bluetooth one, but the positive button opens Wi-Fi settings.
        viewModel.castSelected.observe(viewLifecycleOwner) {
            val dialog = MessageDialogFragment.create(
                titleRes = R.string.no_device_available,
                messageRes = R.string.chromecast_no_device_message,
                positiveButtonTextRes = R.string.settings
            )
            dialog.setListener(object: DialogActions {
                override fun onPositiveClick() {
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            })
            dialog.show(parentFragmentManager, "ComposeDialogFragment")
        }
    }

    private fun observeCastConnect() {
        // Only a true value closes the sheet, and false emissions do nothing.
        viewModel.dismiss.observe(viewLifecycleOwner) { dismiss ->
            if(dismiss) {
                dismissDialog()
            }
        }
    }

    private fun setupRecyclerView() {
        // The sheet is its own adapter listener, so row taps arrive in onSpeakerSelected above.
        speakerAdapter = SpeakerMenuAdapter(emptyList(), this)
        binding?.suggestionsRecyclerView?.adapter = speakerAdapter
    }

    companion object
}
