/*
 * Shows the player queue as a list and keeps it in step with the PlayerSharedViewModel injected
 * through Koin. onCreateView inflates the layout and builds the binding by hand, and onViewCreated
 * then wires the RecyclerView, swipe handling and observers. State from the view model (playing
 * flag, current track, track list) is pushed into the adapter. Edits made in the adapter come back
 * through queueChanged and replace the view model's queue. The adapter is lateinit, so
 * setupRecyclerView must run before anything that touches it, including onResume.
 */
package com.sydarix.qub.toolbox.music.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.MediaItem
import ui.binding.ListWithFrameBinding
import ui.extensions.fadeOnScroll
import org.koin.android.ext.android.inject
import app.player7.PlayerSharedViewModel
import queue.QueueTrackAdapter
import app.swipe.SwipeDeleteCallback
import app.touch.MediaSelectionListener
import androidx.viewbinding.ViewBindings

class QueueFragment : Fragment() {

    /**
     * Set only in onCreateView and nulled in onDestroyView, so every use goes through safe calls
     * and does nothing once the view is gone.
     */
    private var binding: ListWithFrameBinding? = null

    private lateinit var adapter : QueueTrackAdapter
    private val viewModelLazy : PlayerSharedViewModel by inject()

    /**
     * With two back-stack entries the view gets elevation 2f, so fragments opened deeper in the
     * stack sit higher.
     */
    private fun applyElevation(view: View) {
        val backStackEntryCount = parentFragmentManager.backStackEntryCount

        view.elevation = backStackEntryCount.toFloat()
    }

    /**
     * When the fragment is not attached, activity is null and nothing happens.
     */
    private fun closeFragment(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Tapping the playing track only toggles play/pause; any other track is selected by uuid
     * first, then playback starts.
     */
    private fun onTrackClicked(track: MediaItem) {
        if (isCurrentTrack(track)) {
            viewModelLazy.togglePlayPause()
        } else {
            viewModelLazy.playTrackByUuid(track.uuid)
            viewModelLazy.startPlayback()
        }
    }

    /**
     * Uses MediaItem's equals against the LiveData value, so a null current track never matches.
     */
    private fun isCurrentTrack(track: MediaItem): Boolean {
        return viewModelLazy.trackLiveData.value == track
    }

    private fun observeSelectionChanges() {
        adapter.queueChanged.observe(viewLifecycleOwner) { selectionChanged ->
            if (selectionChanged) {
                viewModelLazy.replaceQueueTracks(adapter.tracks)
            }
        }
    }

    private fun scrollToCurrentPosition() {
        val layoutManager = binding?.recyclerView?.layoutManager

        val linearLayoutManager = layoutManager as? LinearLayoutManager

        val positionForSelection = adapter.selectedIndex

        // Scrolls when the selection is at or beyond either visible edge. With rows 3..8 visible,
        // index 10 or 8 scrolls but 5 does not. A missing LinearLayoutManager falls back to 0 in
        // the comparisons, but the null check still blocks the scroll.
        if ((positionForSelection >= (linearLayoutManager?.findLastVisibleItemPosition() ?: 0)
                    || positionForSelection <= (linearLayoutManager?.findFirstVisibleItemPosition() ?: 0)) && linearLayoutManager != null
        ) {
            linearLayoutManager.scrollToPosition(positionForSelection)
        }
    }

    private fun observeViewModel() {
        viewModelLazy.playingLiveData.observe(viewLifecycleOwner) { isPlaying ->
            adapter.playing = isPlaying
            // Every row is redrawn because the playing state can change how any row looks.
            adapter.notifyDataSetChanged()
        }
        viewModelLazy.trackLiveData.observe(viewLifecycleOwner) { track ->
            adapter.selectedTrack = track
            adapter.notifyDataSetChanged()

            // Scroll to the current track if needed

            scrollToCurrentPosition()
        }
        viewModelLazy.trackEventLiveData.observe(viewLifecycleOwner) {
            // Refreshes only while the event reports unhandled. getContentIfNotHandled is called
            // afterwards and its result is discarded.
            if (!it.hasBeenHandled()) {
                refreshTracks()
                it.getContentIfNotHandled()
            }
        }
    }

    private fun setupCloseButton() {
        binding?.emptyView?.setOnClickListener {
            closeFragment(it)
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = QueueTrackAdapter(context, createTrackClickListener())
        binding?.recyclerView?.adapter = adapter

        // Header border visibility comes from a boolean resource, so it can differ by
        // configuration.
        binding?.frameLayout?.isVisible=resources.getBoolean(R.bool.queue_header_border_visible)

        val frameLayout = binding?.frameLayout
        val recyclerView = binding?.recyclerView

        // The fade effect is set up only when both views exist in the binding.
        if (frameLayout != null && recyclerView != null) {
            recyclerView.fadeOnScroll(frameLayout, 80)
        }

        setupItemTouchHelper()
    }

    private fun setupItemTouchHelper() {
        val swipeDeleteCallback = SwipeDeleteCallback(context, adapter)
        binding?.recyclerView?.adapter = adapter
        val itemTouchHelper = ItemTouchHelper(swipeDeleteCallback)
        // The adapter is given the helper before it is attached; this must run after the adapter
        // is created in setupRecyclerView.
        adapter.setTouchHelper(itemTouchHelper)
        itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
    }

    private fun createTrackClickListener(): MediaSelectionListener {
        return object : MediaSelectionListener {
            override fun onMediaSelected(mediaItem: MediaItem) {
                onTrackClicked(mediaItem)
            }
        }
    }

    private fun refreshTracks() {
        // Copies the view model's list reference into the adapter; whether rows redraw depends on
        // the adapter's setter.
        val tracks = viewModelLazy.queueTracks
        adapter.tracks = tracks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_queue, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.fullscreenQueueCloseButton
        // The close button and underline are only checked for presence and are not kept in the
        // binding.
        if (ViewBindings.findChildViewById<ImageButton>(view, R.id.fullscreenQueueCloseButton) != null) {
            missingId = R.id.fullscreenQueueHeaderView
            val headerView = ViewBindings.findChildViewById<View>(view, R.id.fullscreenQueueHeaderView)
            if (headerView != null) {
                missingId = R.id.queueHeader
                if (ViewBindings.findChildViewById<TextView>(view, R.id.queueHeader) != null) {
                    missingId = R.id.queueHeaderShadow
                    val headerShadow = ViewBindings.findChildViewById<FrameLayout>(view, R.id.queueHeaderShadow)
                    if (headerShadow != null) {
                        missingId = R.id.queueHeaderUnderline
                        if (ViewBindings.findChildViewById<View>(view, R.id.queueHeaderUnderline) != null) {
                            missingId = R.id.queueRecyclerview
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.queueRecyclerview)
                            if (recyclerView != null) {
                                // Throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                val root = view as ConstraintLayout
                                binding = ListWithFrameBinding(root, headerView, headerShadow, recyclerView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // For example, if queueHeader is missing, the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the RecyclerView's reference to it and to the click listener
        // inside it, which points back at this fragment.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Relies on onViewCreated having set the adapter; all rows redraw on each resume.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyElevation(view)

        // Must come before the observers and refreshTracks, which all use the lateinit adapter.
        setupRecyclerView()
        setupCloseButton()
        observeViewModel()
        // The tracks are set here, before the observers receive values once the view lifecycle
        // starts.
        refreshTracks()
        observeSelectionChanges()
    }

    companion object
}
