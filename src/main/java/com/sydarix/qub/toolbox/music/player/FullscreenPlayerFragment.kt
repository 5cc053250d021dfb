/*
 * Binds the shared player view model to a full-screen layout. onCreate plays the requested track
 * once, and onCreateView looks up the views. onViewCreated hides the controls that do not apply to
 * a live stream, observes the track's LiveData and wires the buttons. Views live in nullable
 * fields that exist only for the view's lifetime, so every update goes through a safe call.
 * Observers are tied to the view lifecycle and are added again each time the view is rebuilt.
 * Clicks go through the companion's static forwarders, each of which calls the view model or
 * navigates.
 */
package com.sydarix.qub.toolbox.music.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.netcosports.andjdm.R
import com.sydarix.qub.toolbox.FullScreenPlayerFragmentDirections
import com.sydarix.qub.toolbox.QueueNavigationDirections
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import com.sydarix.qub.toolbox.placeholderForTrack
import app.player3.FullscreenPlayerFragmentArgs
import app.player7.PlayerSharedViewModel
import org.koin.android.ext.android.inject

/**
 * The full-screen player: the current track of the one player (through the same
 * [PlayerSharedViewModel] as the mini player), play/pause, progress and the five controls.
 */
class FullscreenPlayerFragment : Fragment() {
    // --- views -----------------------------------------------------------------------------

    private var artworkImageView: ImageView? = null
    private var trackTextView: TextView? = null
    private var artistTextView: TextView? = null
    private var progressSeekBar: SeekBar? = null
    private var playPauseButton: ImageButton? = null

    // --- view model ------------------------------------------------------------------------

    private val playerViewModel: PlayerSharedViewModel by inject()

    /**
     * Navigation arguments are read lazily; they are first read in onCreate, before any view
     * exists.
     */
    private val args: FullscreenPlayerFragmentArgs by navArgs()

    // region Arguments
    // =================================================================================
    private fun playRequestedTrack() {
        // A given track with shouldAutoPlay becomes the current one and plays; otherwise (the
        // Live tab's "" and the notification's tap) the screen shows what the player holds.
        val trackUUID = args.trackUUID
        // Plays only when there is a non-empty id and autoplay is set: "abc" with shouldAutoPlay
        // true plays, while null, "" or autoplay false leave the player as it is.
        if (!trackUUID.isNullOrEmpty() && args.shouldAutoPlay) {
            // The requested track is handed over before startPlayback is called.
            playerViewModel.playTrackByUuid(trackUUID)
            playerViewModel.startPlayback()
        }
    }

    private fun applyLiveMode(view: View) {
        // A live stream has no position or duration: no progress and nothing to go back to.
        if (args.liveMode) {
            // GONE rather than INVISIBLE, so the seek bar and the rewind button take no space in
            // the layout.
            progressSeekBar?.visibility = View.GONE
            view.findViewById<View>(R.id.fullscreenPlayerRewindButton).visibility = View.GONE
        }
    }

    // =================================================================================
    // endregion

    // region Track
    // =================================================================================
    private fun observeTrack() {
        // Each LiveData pushes its latest value, if it has one, on subscription, so a rebuilt view
        // shows the present track at once.
        playerViewModel.titleLiveData.observe(viewLifecycleOwner) { trackTextView?.text = it }
        playerViewModel.performerLiveData.observe(viewLifecycleOwner) { artistTextView?.text = it }
        // The placeholder is picked from currentTrack as it stands when the artwork value arrives.
        playerViewModel.artworkLiveData.observe(viewLifecycleOwner) { coverUrl ->
            artworkImageView.loadImageWithoutTransform(
                placeholder = placeholderForTrack(playerViewModel.currentTrack),
                imageUrl = coverUrl,
            )
        }
        // The percent is written as is, so it reads as a share of the bar only while the bar's max
        // is 100.
        playerViewModel.progressPercentLiveData.observe(viewLifecycleOwner) { progressSeekBar?.progress = it }
        playerViewModel.playingLiveData.observe(viewLifecycleOwner) {
            // The button's selected state follows the playing flag, as in the mini player.
            playPauseButton?.isSelected = it
        }
    }

    // =================================================================================
    // endregion

    // region Controls
    // =================================================================================
    private fun setupControls(view: View) {
        // Play and pause share one button; the view model decides which applies, and the button's
        // state follows playingLiveData.
        playPauseButton?.setOnClickListener { playerViewModel.togglePlayPause() }
        // The other five controls are looked up here, and each passes this fragment and the
        // clicked view to its static forwarder.
        view.findViewById<View>(R.id.fullscreenPlayerPreviousButton).setOnClickListener { forwardPreviousClick(this, it) }
        view.findViewById<View>(R.id.fullscreenPlayerRewindButton).setOnClickListener { forwardRewindClick(this, it) }
        view.findViewById<View>(R.id.fullscreenPlayerStopButton).setOnClickListener { forwardStopClick(this, it) }
        view.findViewById<View>(R.id.fullscreenPlayerPlaylistButton).setOnClickListener { forwardPlaylistClick(this, it) }
        view.findViewById<View>(R.id.fullscreenPlayerModeButton).setOnClickListener { forwardModeClick(this, it) }
    }

    // =================================================================================
    // endregion

    // --- lifecycle -------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Looks up the five views once per view creation; onViewCreated depends on these fields
        // being set.
        val view = inflater.inflate(R.layout.fragment_fullscreen_player, container, false)
        artworkImageView = view.findViewById(R.id.fullscreenPlayerArtworkImageView)
        trackTextView = view.findViewById(R.id.fullscreenPlayerTrackTextView)
        artistTextView = view.findViewById(R.id.fullscreenPlayerArtistTextView)
        progressSeekBar = view.findViewById(R.id.fullscreenPlayerProgressSeekBar)
        playPauseButton = view.findViewById(R.id.fullscreenPlayerPlayPauseButton)
        return view
    }

    /**
     * Clearing the fields drops the destroyed view while the fragment itself lives on, for example
     * under the queue screen.
     */
    override fun onDestroyView() {
        artworkImageView = null
        trackTextView = null
        artistTextView = null
        progressSeekBar = null
        playPauseButton = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per opening: the view is made again on the way back from the queue screen.
        if (savedInstanceState == null) playRequestedTrack()
    }

    /**
     * applyLiveMode, observeTrack and setupControls all run after onCreateView has filled the view
     * fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyLiveMode(view)
        observeTrack()
        setupControls(view)
    }

    /**
     * The static forwarders reach the view model through the fragment passed in, because a
     * companion has no instance of its own.
     */
    companion object {
        /** Previous track (the player goes back to the start of the track after its first 4 s). */
        @JvmStatic
        fun forwardPreviousClick(fragment: FullscreenPlayerFragment, view: View) {
            fragment.playerViewModel.skipPrevious()
        }

        /** Back within the current track. */
        @JvmStatic
        fun forwardRewindClick(fragment: FullscreenPlayerFragment, view: View) {
            fragment.playerViewModel.rewind()
        }

        /** Stops playback and leaves the screen. */
        @JvmStatic
        fun forwardStopClick(fragment: FullscreenPlayerFragment, view: View) {
            fragment.playerViewModel.stop()
            fragment.findNavController().navigate(FullScreenPlayerFragmentDirections.popFullScreenPlayer())
        }

        /** Opens the queue screen. */
        @JvmStatic
        fun forwardPlaylistClick(fragment: FullscreenPlayerFragment, view: View) {
            fragment.findNavController().navigate(QueueNavigationDirections.toQueue())
        }

        /** The play mode: shuffle (ShufflePlayStatus.SHUFFLE) on or off, as the player applies it. */
        @JvmStatic
        fun forwardModeClick(fragment: FullscreenPlayerFragment, view: View) {
            // Each tap calls shuffle; the on or off state is kept by the view model, not by this
            // screen.
            fragment.playerViewModel.shuffle()
        }
    }
}
