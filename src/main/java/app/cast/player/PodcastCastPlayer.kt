/*
 * Builds the remote cast track for a podcast episode from the current media and the session, and
 * reports itself as a podcast player with the audio typology. Unlike the live-stream player, it
 * passes the episode file URL as the content URL and records that URL as the source id when media
 * is configured. Loading, state mapping and playback come from BaseCastPlayer.
 */
package app.cast.player

import app.cast.CastManager
import app.cast.media.MediaItem as CastMediaItem
import app.cast.media.TrackMediaItem
import app.dto.getImageUrl
import app.logging.Logger
import app.session.SessionApi
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

class PodcastCastPlayer(
    castService: CastManager,
    loggerService: Logger,
    private val castTrackingObject: CastTrackingObject,
    private val authenticationService: SessionApi,
    private val familyType: FamilyTypeEnum
) : BaseCastPlayer(castService, loggerService) {

    override fun getType(): String? =
        "RadioPodcastCastPlayer"

    override fun getPlayerType(): PlayerMediaType =
        PlayerMediaType.PODCAST

    override fun getTypology(): TypologyEnum =
        TypologyEnum.AUDIO

    /**
     * id and contentId both take pfuId, while the AudioDto-only fields become null when the
     * current media is some other type.
     */
    override fun createMediaSource(): CastMediaItem {
        val current = currentMedia
        val itemId = current?.pfuId
        // A non-AudioDto item leaves fileUrl null, so the track then has no content URL.
        val fileUrl = (current as? AudioDto)?.fileUrl

        return TrackMediaItem(
            subTitle = (current as? AudioDto)?.showName,
            id = itemId,
            castTrackingObject = castTrackingObject,
            title = (current as? AudioDto)?.title,
            contentUrl = fileUrl,
            contentId = itemId,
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
     * loadMedia calls this before reporting the configured state, so sourceId is already set when
     * that state goes out; for non-AudioDto media the previous sourceId is kept.
     */
    override fun onMediaConfigured() {
        (currentMedia as? AudioDto)?.let { sourceId = it.fileUrl }
    }

    companion object
}
