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
     * This reads the LiveData's last value, which is null before the first emission.
     */
    private val currentMediaItem: MediaItem?
        get() = playerController.getCurrentTrackLiveData().value

    override fun getTitle(): CharSequence = "Previous"

    override fun getSubtitle(): CharSequence = "Play"

    override fun getIconRes(): Int  = R.drawable.ic_next_notif

    override fun getDescription(): CharSequence = "Buffering..."

    override fun getLabel(): CharSequence = "Next"

    override fun getArtworkUrl(): String? = currentMediaItem?.mediaPerformer

    /**
     * Returns null if there is no item, no artwork, or no small-ratio URL.
     */
    override fun getArtworkUri(): Uri? =
        currentMediaItem?.mediaArtwork?.getImageUrl(AspectRatioIdentifier.SMALL)?.let { Uri.parse(it) }

    override fun isActive(): Boolean = true

    override fun getState(): Int = R.drawable.ic_pause_notif

    /**
     * Only an explicit true enables this. Both null and false give false.
     */
    override fun isEnabled(): Boolean = playerController.getCanSkipLiveData().value == true

    override fun getThumbnailUrl(): String = playerController.getCurrentTitle()

    override fun getName(): CharSequence = "Pause"

    override fun getRank(): Int? = null

    override fun getCount(): Int = R.drawable.ic_notification_small

    override fun getIndex(): Int = R.drawable.ic_previus_notif

    override fun getPosition(): Int = R.drawable.ic_stop

    override fun getPriority(): Int = R.drawable.ic_play_notif
}
