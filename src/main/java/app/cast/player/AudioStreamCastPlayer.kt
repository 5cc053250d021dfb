/*
 * Builds the remote cast item for a live audio stream from the current media and the signed-in
 * session, and reports itself as a live-radio player with the audio-stream typology. Loading,
 * remote state mapping and playback come from BaseCastPlayer, whose play() calls createMediaSource
 * on the main dispatcher, so the session tokens are read again at every play. No configuration
 * hook work is done here, so this player sets no sourceId when media is loaded.
 */
package app.cast.player

import app.cast.CastManager
import app.cast.media.AudioMediaItem
import app.cast.media.MediaItem as CastMediaItem
import app.dto.getImageUrl
import app.logging.Logger
import app.session.SessionApi
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class AudioStreamCastPlayer(
    castService: CastManager,
    loggerService: Logger,
    private val castTrackingObject: CastTrackingObject,
    private val authenticationService: SessionApi,
    private val familyType: FamilyTypeEnum
) : BaseCastPlayer(castService, loggerService) {

    override fun getType(): String? =
        "RadioLiveCastPlayer"

    override fun getPlayerType(): PlayerMediaType =
        PlayerMediaType.RADIO_LIVE

    override fun getTypology(): TypologyEnum =
        TypologyEnum.AUDIO_STREAM

    /**
     * Most fields come from currentMedia cast to AudioStreamDto; for any other media type only id
     * and image, which read the base item, get values and the rest are null.
     */
    override fun createMediaSource(): CastMediaItem {
        val current = currentMedia

        // contentUrl is always null here, so the broadcaster key, mount and station fields are the
        // only stream details this item carries.
        return AudioMediaItem(
            broadcastKey = (current as? AudioStreamDto)?.broadcasterKey,
            stationName = (current as? AudioStreamDto)?.stationName,
            mount = (current as? AudioStreamDto)?.mount,
            subtitle = (current as? AudioStreamDto)?.showName,
            contentId = (current as? AudioStreamDto)?.pfuId,
            id = current?.pfuId,
            contentUrl = null,
            castTrackingObject = castTrackingObject,
            title = (current as? AudioStreamDto)?.title,
            image = current?.mediaArtwork?.getImageUrl(AspectRatioIdentifier.LARGE),
            accessToken = authenticationService.getSession()?.accessToken,
            refreshToken = authenticationService.getSession()?.refreshToken,
            idToken = authenticationService.getSession()?.idToken,
            qubConnectId = authenticationService.getSession()?.uuid,
            adContext = null,
            familyType = familyType.value
        )
    }

    /**
     * loadMedia still runs this hook and then reports the configured state, but nothing here
     * changes sourceId.
     */
    override fun onMediaConfigured() = Unit

    companion object
}
