/*
 * Acts as the display-info adapter for the player notification. Most properties return fixed
 * strings or drawable resource ids, while a few read the current track and skip state from the
 * shared player view model. Every value is computed in a getter, so each read reflects the view
 * model at that moment.
 */
package player.media

import android.net.Uri
import com.netcosports.andjdm.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.MediaItem
import app.dto.getImageUrl
import display.ItemDisplayInfo
import app.player7.PlayerSharedViewModel

/**
 * Supplies the labels, icons and current media info shown in the player notification.
 */
class PlayerNotificationInfo(
    private val playerController: PlayerSharedViewModel
) : ItemDisplayInfo {
    /**
     * This is null when the live data holds no track yet, and the artwork properties then return
     * null too.
     */
    private val currentMediaItem: MediaItem?
        get() = playerController.currentTrackLiveData.value

    override val title: CharSequence get() = "Previous"

    override val subtitle: CharSequence get() = "Play"

    override val iconRes: Int get() = R.drawable.ic_next_notif

    override val description: CharSequence get() = "Buffering..."

    override val label: CharSequence get() = "Next"

    override val artworkUrl: String? get() = currentMediaItem?.mediaPerformer

    override val artworkUri: Uri? get() =
        currentMediaItem?.mediaArtwork?.getImageUrl(AspectRatioIdentifier.SMALL)?.let { Uri.parse(it) }

    override val isActive: Boolean get() = true

    override val state: Int get() = R.drawable.ic_pause_notif

    /**
     * Comparing with true makes a null live data value count as disabled.
     */
    override val isEnabled: Boolean get() = playerController.canSkipLiveData.value == true

    override val thumbnailUrl: String get() = playerController.getCurrentTitle()

    override val name: CharSequence get() = "Pause"

    override val rank: Int? get() = null

    override val count: Int get() = R.drawable.ic_notification_small

    override val index: Int get() = R.drawable.ic_previus_notif

    override val position: Int get() = R.drawable.ic_stop

    override val priority: Int get() = R.drawable.ic_play_notif
}
