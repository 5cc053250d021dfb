/*
 * Backs the editable play queue, holding a mutable list of streamable tracks and binding each one
 * to a row with artwork, texts and a drag handle. An ItemTouchHelper swipes rows out or drags them
 * elsewhere; each change edits the list in place, notifies the RecyclerView and sets queueChanged
 * to true. The selected track shows the play/pause button and can't be swiped away.
 */
package queue

import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dto.getImageUrl
import app.swipe.ItemSwipeMoveListener
import app.touch.MediaSelectionListener
import viewutils.withWidthParam
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.MediaItem
import com.sydarix.qub.toolbox.calculateHeightPx
import com.sydarix.qub.toolbox.loadImageWithoutTransform
import com.sydarix.qub.toolbox.placeholderForTrack
import ui.binding.QueueTrackItemBinding

class QueueTrackAdapter(
    context: Context?,
    private val mediaTrackOnClickListener: MediaSelectionListener
) : RecyclerView.Adapter<QueueTrackViewHolder>(), ItemSwipeMoveListener {

    /**
     * Matched by equality in onBindViewHolder and selectedIndex. Changing this or playing redraws
     * nothing until the caller notifies the adapter.
     */
    var selectedTrack: MediaItem? = null

    var playing = false

    private var touchHelper: ItemTouchHelper? = null

    /**
     * Must be set before rows are created, because onCreateViewHolder hands the current helper,
     * possibly null, to each new holder.
     */
    fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    private var trackList: MutableList<MediaItem> = mutableListOf()

    var tracks: List<MediaItem>
        get() = trackList
        // Only streamable tracks are kept in the queue
        set(listOfTracks) {
            // Positions follow the filtered list: with three tracks where the middle one isn't
            // streamable, the third track becomes row 1.
            trackList = listOfTracks.filter { it.streamable }.toMutableList()
            notifyDataSetChanged()
        }

    /**
     * Is -1 when selectedTrack is null or not in the queue, and then no row is protected from
     * swiping.
     */
    val selectedIndex: Int get() = tracks.indexOf(selectedTrack)
    val queueChanged = MutableLiveData<Boolean>()

    private var imageSize = 0

    init {
        // Pixel width requested for artwork; it stays 0 when no context is given.
        imageSize = context?.calculateHeightPx(context.resources.getDimension(R.dimen.queue_track_item_image_size)) ?: 0
    }

    override fun onItemSwiped(position: Int) {
        // The selected track can't be swiped out of the queue
        if (selectedIndex != position) {
            // getOrNull skips out-of-range positions, so nothing is notified and no change is
            // flagged.
            trackList.getOrNull(position)?.let { track ->
                trackList.remove(track)
                notifyItemRemoved(position)
                queueChanged.value = true
            }
        }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Removes the track and then inserts it at toPosition, so for A, B, C a move from 0 to 2
        // gives B, C, A. An out-of-range fromPosition throws.
        val track = trackList[fromPosition]
        trackList.remove(track)
        trackList.add(toPosition, track)
        notifyItemMoved(fromPosition, toPosition)
        queueChanged.value = true
    }

    override fun getItemCount() = tracks.size

    override fun onBindViewHolder(viewHolder: QueueTrackViewHolder, position: Int) {
        // Every view state is set again on each bind because holders are recycled between tracks.
        val track = tracks[position]
        val imageView = viewHolder.imageView

        imageView.clipToOutline = true
        val placeHolder = track.placeholderForTrack

        imageView.loadImageWithoutTransform(placeHolder, track.mediaArtwork?.getImageUrl(AspectRatioIdentifier.SMALL).withWidthParam(imageSize))

        viewHolder.titleView.text = track.mediaTitle

        if (track.mediaSubTitle.isNullOrEmpty()) {
            viewHolder.albumView.visibility = View.GONE
        } else {
            viewHolder.albumView.visibility = View.VISIBLE
            viewHolder.albumView.text = track.mediaSubTitle
        }
        viewHolder.artistView.text = track.mediaPerformer

        viewHolder.playPauseButton.visibility = if (selectedTrack == track) View.VISIBLE else View.GONE
        viewHolder.playPauseButton.isSelected = playing

        viewHolder.explicitView.visibility = if (track.parentalWarning) View.VISIBLE else View.GONE

        viewHolder.container.setOnClickListener { mediaTrackOnClickListener.onMediaSelected(track) }
        // A new detector is made on each bind with the holder as its gesture listener, and the
        // holder also receives the handle's touches.
        viewHolder.handleView.context?.let { viewHolder.setGestureDetector(GestureDetector(it, viewHolder)) }

        viewHolder.handleView.setOnTouchListener(viewHolder)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QueueTrackViewHolder {

        return QueueTrackViewHolder(
            QueueTrackItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            touchHelper
        )
    }
}
