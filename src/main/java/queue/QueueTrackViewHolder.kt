/*
 * Exposes the queue row's views from the binding and passes the row root and the item touch helper
 * to DragTouchViewHolder. The adapter also uses it as the GestureDetector listener. Fling and
 * scroll both return false, so those gestures are left unconsumed.
 */
package queue

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import app.touch.DragTouchViewHolder
import ui.binding.QueueTrackItemBinding

class QueueTrackViewHolder(
    binding: QueueTrackItemBinding,
    touchHelperAdapter: ItemTouchHelper?
) : DragTouchViewHolder(binding.root, touchHelperAdapter) {

    val container = binding.container
    /**
     * Typed as View because only its visibility and selected state are set.
     */
    val playPauseButton: View = binding.playPauseButton
    val imageView = binding.queueTrackItemImageView
    val titleView = binding.queueTrackItemTitleTextView
    val albumView = binding.queueTrackItemAlbumTextView
    val artistView = binding.queueTrackItemArtistTextView
    val explicitView = binding.queueTrackItemExplicitImageView
    val handleView = binding.trackItemHandle

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }
}
