/*
 * Builds the podcast MediaPlayer as a PlayerRouter with the same shape as the live radio router
 * but with different players and media settings.
 */
package app.di3

import com.sydarix.qub.common.media.PlayerMediaType
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import com.sydarix.qub.common.media.dto.TypologyEnum
import app.player2.MediaPlayer
import org.koin.core.scope.Scope
import router.PlayerRouter

internal class RadioPodcastPlayerDefinition : (Scope, ParametersHolder) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): MediaPlayer {
        // The local player is the AUDIO_PLAYER definition and the cast player is
        // RADIO_PODCAST_CAST_PLAYER. The PODCAST media type, AUDIO typology and its own log tag
        // distinguish this router, while castManager and PLAYER_ANALYTICS are resolved the same
        // way as for live radio.
        return PlayerRouter(
            castManager = scope.get(),
            playerAnalytics = scope.get(named("PLAYER_ANALYTICS")),
            localPlayerStream = scope.get(named("AUDIO_PLAYER")),
            castPlayerStream = scope.get(named("RADIO_PODCAST_CAST_PLAYER")),
            logTag = "RadioPodcastPlayerRouter",
            mediaType = PlayerMediaType.PODCAST,
            mediaTypologyEnum = TypologyEnum.AUDIO
        )
    }

    companion object {
        val instance = RadioPodcastPlayerDefinition()
    }
}
