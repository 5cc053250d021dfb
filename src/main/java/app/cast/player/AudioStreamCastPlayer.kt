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

    override val type: String?
        get() = "RadioLiveCastPlayer"

    override val playerType: PlayerMediaType
        get() = PlayerMediaType.RADIO_LIVE

    override val typology: TypologyEnum
        get() = TypologyEnum.AUDIO_STREAM

    /**
     * Fields read from AudioStreamDto are null when the current item is another type; id reads
     * pfuId from the base item. Session values are fetched separately for each field.
     */
    override fun createMediaSource(): CastMediaItem {
        val current = getCurrentItem()

        return AudioMediaItem(
            broadcasterKey = (current as? AudioStreamDto)?.broadcasterKey,
            stationName = (current as? AudioStreamDto)?.stationName,
            mount = (current as? AudioStreamDto)?.mount,
            showName = (current as? AudioStreamDto)?.showName,
            pfuId = (current as? AudioStreamDto)?.pfuId,
            id = current?.pfuId,
            premium = null,
            trackingObject = castTrackingObject,
            title = (current as? AudioStreamDto)?.title,
            thumbnail = current?.mediaArtwork?.let { getImageUrl(it, AspectRatioIdentifier.LARGE) },
            token = authenticationService.getSession()?.accessToken,
            refreshToken = authenticationService.getSession()?.refreshToken,
            idToken = authenticationService.getSession()?.idToken,
            mediaSessionId = authenticationService.getSession()?.uuid,
            customData = null,
            type = familyType.value
        )
    }

    /**
     * Live streams need no per-item setup once configured.
     */
    override fun onMediaConfigured() = Unit

    companion object
}
