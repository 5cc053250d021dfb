/*
 * Renders a compact player bar whose views follow PlayerSharedViewModel LiveData and whose buttons
 * call back into that view model. onCreateView looks up each required child view by id and builds
 * MiniPlayerFragmentBinding, throwing if any is absent. onViewCreated then registers observers
 * against viewLifecycleOwner and attaches click listeners. The binding field is the shared state:
 * it is set in onCreateView and cleared in onDestroyView, and every access to it uses a safe call,
 * so callbacks that arrive late do nothing. The speaker button checks Bluetooth permission on
 * Android 12+ before showing a speaker bottom sheet, and tapping the bar navigates to the current
 * track's full player.
 */
package com.sydarix.qub.toolbox.music.player

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import com.sydarix.qub.toolbox.library.AddToLibraryButtonLayout
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import com.sydarix.qub.toolbox.placeholderForTrack
import com.sydarix.qub.toolbox.toPixelWidth
import app.connection3.GuestRestrictionDisplay
import databinding.MiniPlayerFragmentBinding
import app.library2.LibraryButtonConfiguration
import org.koin.android.ext.android.inject
import app.player7.PlayerSharedViewModel
import app.speakers.SpeakerMenuBottomSheet
import app.speakers.SpeakerMenuItemListener
import viewutils.clearAnimations
import viewutils.withWidthParam
import androidx.viewbinding.ViewBindings

class MiniPlayerFragment : Fragment() {
    // --- data binding ----------------------------------------------------------------------

    private var binding: MiniPlayerFragmentBinding? = null

    // --- view model ------------------------------------------------------------------------

    private val playerViewModel: PlayerSharedViewModel by inject()

    // --- UI setup --------------------------------------------------------------------------

    private fun initAddToLibraryButton() {
        // Clears animations on the library button before setUp configures it; both run once per
        // view creation from onViewCreated.
        binding?.libraryButton?.clearAnimations()
        binding?.libraryButton?.setUp()
    }

    private fun adjustArtworkPadding() {
        // Shifts the seek bar's content up through a negative top padding; the value is raw
        // pixels, not dp, so the offset does not scale with screen density.
        binding?.seekBar?.setPadding(0, -2, 0, 0)
    }

    private fun initTitleMarquee() {
        // A TextView only scrolls a marquee while selected, so this turns the scrolling on for
        // subtitleText.
        binding?.subtitleText?.isSelected = true
    }

    // --- LiveData observers ----------------------------------------------------------------

    private fun observeTypology() {
        // AUDIO maps to the play_pause_btn drawable, and any other typology, including null, maps
        // to play_stop_btn.
        playerViewModel.typologyLiveData.observe(viewLifecycleOwner) {
            when (it) {
                TypologyEnum.AUDIO -> {
                    binding?.nextButton?.setImageResource(R.drawable.play_pause_btn)
                }
                else -> binding?.nextButton?.setImageResource(R.drawable.play_stop_btn)
            }
        }
    }

    // region Artwork
    // =================================================================================
    private fun observeContentTitleState() {
        // Each new cover URL is loaded at the mini player's artwork size: the dimen is converted
        // to a pixel width and passed through withWidthParam, with a placeholder chosen for the
        // current track. Nothing loads while context is null.
        playerViewModel.artworkLiveData.observe(viewLifecycleOwner) { coverUrl ->
            context?.let {
                binding?.cover.loadImageWithoutTransform(
                    placeholder = placeholderForTrack(playerViewModel.currentTrack),
                    imageUrl = coverUrl.withWidthParam(
                        toPixelWidth(it, resources.getDimension(R.dimen.mini_player_artwork_image_size))
                    ),
                )
            }
        }
    }

    // =================================================================================
    // endregion

    // region Play/Pause
    // =================================================================================
    private fun setupPlayPauseListener() {
        // Each tap on nextButton toggles playback; the resulting state comes back through
        // playingLiveData rather than being set here.
        binding?.nextButton?.setOnClickListener {
            handlePlayPause(it)
        }
    }

    private fun handlePlayPause(view: View) = playerViewModel.togglePlayPause()

    private fun observePlaying() {
        playerViewModel.playingLiveData.observe(viewLifecycleOwner) {
            // The button's selected state tracks the playing flag.
            binding?.nextButton?.isSelected = it
        }
    }

    // =================================================================================
    // endregion

    // region Close
    // =================================================================================
    private fun setupCloseListener() {
        // playButton acts as the close control: tapping it resets playback in the view model.
        binding?.playButton?.setOnClickListener {
            handleCloseClicked(it)
        }
    }

    private fun handleCloseClicked(view: View) {
        playerViewModel.resetPlayback()
    }

    // =================================================================================
    // endregion

    // region Track
    // =================================================================================
    private fun setupTrackClickListener(rootView: View) {
        rootView.setOnClickListener {
            openTrackDetails(it)
        }
    }

    private fun openTrackDetails(view: View) {
        // Reads the current value once. If no track is loaded the tap is ignored; otherwise the
        // track's uuid is handed to MusicPlayerFactory to build the navigation target.
        playerViewModel.currentTrackLiveData.value?.let { track ->
            findNavController().navigate(
                MusicPlayerFactory.createForTrack(
                    trackUUID = track.uuid
                )
            )
        }
    }

    private fun observeVisibilityFlag() {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout, so hiding it
        // does not shift neighbouring views.
        playerViewModel.progressVisibleLiveData.observe(viewLifecycleOwner) { isTrackLoading ->
            binding?.progressBar?.visibility = if (isTrackLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun observeButtonVisibility() {
        // The emitted loading value is ignored; each emission only triggers a fresh read of
        // isPlayingSample, so durationText is shown for samples and removed from the layout
        // otherwise.
        playerViewModel.trackLoadingLiveData.observe(viewLifecycleOwner) {
            binding?.durationText?.visibility =
                if (playerViewModel.isPlayingSample) View.VISIBLE else View.GONE
        }
    }

    private fun observeTitle() {
        playerViewModel.titleLiveData.observe(viewLifecycleOwner) { trackTitle ->
            if (binding?.subtitleText?.text != trackTitle) {
                // Assigns only when the title differs, because setting the same text again would
                // lay the TextView out again and restart its marquee scroll.
                binding?.subtitleText?.text = trackTitle
            }
        }
    }

    private fun observeArtist() {
        // Performer names go into titleText, while the track title goes into subtitleText.
        playerViewModel.performerLiveData.observe(viewLifecycleOwner) {
            binding?.titleText?.text = it
        }
    }

    private fun observeProgress() {
        playerViewModel.progressPercentLiveData.observe(viewLifecycleOwner) {
            // Values go straight to SeekBar.progress, which clamps to the bar's range of 0 to 100
            // by default, so a percentage fits directly.
            binding?.seekBar?.progress = it
        }
    }

    private fun observeState() {
        // Groups the display-state observers; each is bound to viewLifecycleOwner, so they stop
        // with the view and are registered again for each new view.
        observeContentTitleState()
        observeTitle()
        observeArtist()
        observePlaying()
        observeVisibilityFlag()
        observeProgress()
    }


    /**
     * Shows the guest restriction dialog when a guest picks a cast speaker in showSpeakerSheet.
     */
    private val castHelper: GuestRestrictionDisplay by inject()
    // region Speaker
    // =================================================================================
    private fun setupSpeakerButton() {
        binding?.previousButton?.clearAnimations()
        // A function reference to onSpeakerClick serves as the click listener.
        binding?.previousButton?.setOnClickListener(::onSpeakerClick)
    }

    private fun onSpeakerClick(view: View) {
        checkBluetoothAndShowSpeakers(view)
    }

    /**
     * Vérifie les permissions Bluetooth puis affiche le speaker picker.
     * Sur Android 12+ (API 31), demande BLUETOOTH_CONNECT si non accordée.
     */
    private fun checkBluetoothAndShowSpeakers(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If the fragment is detached, the click is dropped without any request.
            val context = context ?: return
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Returns before showing the sheet; in this case the sheet appears only from
                // handlePermissionResult, once the user grants access.
                permissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT)
                return
            }
        }
        // Below API 31, BLUETOOTH_CONNECT is not a runtime permission, so the sheet opens
        // directly.
        showSpeakerSheet()
    }

    /**
     * Registered as a property initializer, so it exists from fragment construction, which the
     * Activity Result API requires before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(isGranted)
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        // A denial leaves the sheet closed with no message; the next speaker tap goes through the
        // permission check again.
        if (isGranted) showSpeakerSheet()
    }

    private fun showSpeakerSheet() {
        val sheet = SpeakerMenuBottomSheet(object : SpeakerMenuItemListener {
            override fun onSpeakerSelected(speakerItem: SpeakerItem) {
                // The guest restriction dialog appears only for a cast speaker while isGuest is
                // true. Any other selection does nothing here.
                if (speakerItem.type == SpeakerType.CAST && playerViewModel.isGuest) {
                    castHelper.show(
                        iconRes = R.drawable.ic_cast,
                        messageRes = R.string.guest_restriction_cast_message,
                        fragmentManager = parentFragmentManager
                    )
                }
            }
        })
        // The tag names this sheet in parentFragmentManager; executePendingTransactions then runs
        // the show transaction immediately instead of on a later main-loop pass.
        sheet.show(parentFragmentManager, "bottom_sheet_speaker")
        parentFragmentManager.executePendingTransactions()
    }

    // =================================================================================
    // endregion

    // region Content
    private fun observeContent() {
        // A current track that is not a ContentDto becomes null through as?, which still updates
        // visibility but skips binding.
        playerViewModel.currentTrackLiveData.observe(viewLifecycleOwner) { updateContent(it as? ContentDto) }
    }

    private fun updateContent(content: ContentDto?) {
        // Visibility is set first from the view model's typology, then the button is bound to the
        // new content.
        updateAddToLibraryVisibility()
        updateAddToLibraryButton(content)
    }

    private fun updateAddToLibraryButton(content: ContentDto?) {
        // Both checks are needed: null content has nothing to bind, and a null libraryButton means
        // there is no view.
        if ((content != null) && (binding?.libraryButton != null)) {
            // A new configuration is built on each track change and carries the view's lifecycle
            // owner and the parent fragment manager along with the content.
            binding?.libraryButton?.bind(LibraryButtonConfiguration(content, viewLifecycleOwner, parentFragmentManager))
        }
    }

    private fun updateAddToLibraryVisibility() {
        // Shown only for video typology; onVisibilityChanged also writes this visibility, and
        // whichever of the two runs last decides it.
        binding?.libraryButton?.visibility = if (playerViewModel.isVideoTypology) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // endregion


    fun onVisibilityChanged(isVisible: Boolean) {
        // Sets only the library button's visibility; the next track change overrides it through
        // updateAddToLibraryVisibility.
        binding?.libraryButton?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // --- lifecycle -------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.mini_player_fragment, container, false)
        // id of the required child view checked last, reported when it is missing
        var missingId = R.id.miniPlayerAddRemoveToLibraryButton
        // Each lookup stores its id in missingId before searching, so a failed lookup falls
        // through the nested ifs to the throw with that id. For example, a missing seek bar leaves
        // missingId as miniPlayerProgressSeekBar.
        val addToLibraryButton = ViewBindings.findChildViewById(view, R.id.miniPlayerAddRemoveToLibraryButton) as AddToLibraryButtonLayout?
        if (addToLibraryButton != null) {
            missingId = R.id.miniPlayerArtistTextView
            val artistTextView = ViewBindings.findChildViewById(view, R.id.miniPlayerArtistTextView) as TextView?
            if (artistTextView != null) {
                missingId = R.id.miniPlayerArtworkCardView
                // The card and, further down, the gradient space are only checked for presence;
                // neither is passed to the binding.
                if ((ViewBindings.findChildViewById(view, R.id.miniPlayerArtworkCardView) as CardView?) != null) {
                    missingId = R.id.miniPlayerArtworkImageView
                    val artworkImageView = ViewBindings.findChildViewById(view, R.id.miniPlayerArtworkImageView) as ImageView?
                    if (artworkImageView != null) {
                        missingId = R.id.miniPlayerCloseImageButton
                        val closeImageButton = ViewBindings.findChildViewById(view, R.id.miniPlayerCloseImageButton) as ImageButton?
                        if (closeImageButton != null) {
                            // The cast happens only after five children are found; a root that is
                            // not a ConstraintLayout throws ClassCastException here instead of the
                            // missing-view error.
                            val root = view as ConstraintLayout
                            missingId = R.id.miniPlayerGradientSpace
                            if ((ViewBindings.findChildViewById(view, R.id.miniPlayerGradientSpace) as Space?) != null) {
                                missingId = R.id.miniPlayerLoadingProgressBar
                                val loadingProgressBar = ViewBindings.findChildViewById(view, R.id.miniPlayerLoadingProgressBar) as ProgressBar?
                                if (loadingProgressBar != null) {
                                    missingId = R.id.miniPlayerPlayPauseButton
                                    val playPauseButton = ViewBindings.findChildViewById(view, R.id.miniPlayerPlayPauseButton) as ImageButton?
                                    if (playPauseButton != null) {
                                        missingId = R.id.miniPlayerProgressSeekBar
                                        val progressSeekBar = ViewBindings.findChildViewById(view, R.id.miniPlayerProgressSeekBar) as SeekBar?
                                        if (progressSeekBar != null) {
                                            missingId = R.id.miniPlayerSpeakerButton
                                            val speakerButton = ViewBindings.findChildViewById(view, R.id.miniPlayerSpeakerButton) as ImageButton?
                                            if (speakerButton != null) {
                                                missingId = R.id.miniPlayerTrackSampleTextView
                                                val trackSampleTextView = ViewBindings.findChildViewById(view, R.id.miniPlayerTrackSampleTextView) as TextView?
                                                if (trackSampleTextView != null) {
                                                    missingId = R.id.miniPlayerTrackTextView
                                                    val trackTextView = ViewBindings.findChildViewById(view, R.id.miniPlayerTrackTextView) as TextView?
                                                    if (trackTextView != null) {
                                                        // Argument order follows the binding's constructor,
                                                        // so adding or removing a view means changing the
                                                        // lookups and this list together.
                                                        binding = MiniPlayerFragmentBinding(
                                                            root,
                                                            addToLibraryButton,
                                                            artistTextView,
                                                            artworkImageView,
                                                            closeImageButton,
                                                            loadingProgressBar,
                                                            playPauseButton,
                                                            progressSeekBar,
                                                            speakerButton,
                                                            trackSampleTextView,
                                                            trackTextView
                                                        )
                                                        // This is the only successful exit; any null lookup
                                                        // above reaches the throw below.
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
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so the exception message names
        // the exact view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super so that late callbacks find null instead of views from a destroyed
        // hierarchy; the observers themselves stop with viewLifecycleOwner.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to these observers only once viewLifecycleOwner reaches STARTED, after
        // this method returns, so every view is configured before the first value arrives,
        // including the library button's setUp.
        observeTypology()
        adjustArtworkPadding()
        observeState()
        setupCloseListener()
        setupPlayPauseListener()
        // The whole root view is the tap target for opening the track; child buttons with their
        // own listeners consume their taps.
        setupTrackClickListener(view)
        setupSpeakerButton()
        observeButtonVisibility()
        initAddToLibraryButton()
        observeContent()
        initTitleMarquee()
    }

    companion object
}
