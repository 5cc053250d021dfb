/*
 * Builds the live radio MediaPlayer as a PlayerRouter. The router is handed a cast manager, player
 * analytics, a local player and a cast player, each found in the scope.
 */
package app.di3

import com.sydarix.qub.common.media.PlayerMediaType
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import com.sydarix.qub.common.media.dto.TypologyEnum
import app.player2.MediaPlayer
import org.koin.core.scope.Scope
import router.PlayerRouter

internal class RadioLivePlayerDefinition : (Scope, ParametersHolder) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): MediaPlayer {
        // The local and cast players come from the LIVE_RADIO_PLAYER and RADIO_LIVE_CAST_PLAYER
        // qualifiers. Those players, the log tag, RADIO_LIVE and AUDIO_STREAM are what set this
        // router apart from the podcast router built with the same class.
        return PlayerRouter(
            castManager = scope.get(),
            playerAnalytics = scope.get(named("PLAYER_ANALYTICS")),
            localPlayerStream = scope.get(named("LIVE_RADIO_PLAYER")),
            castPlayerStream = scope.get(named("RADIO_LIVE_CAST_PLAYER")),
            logTag = "RadioLivePlayerRouter",
            mediaType = PlayerMediaType.RADIO_LIVE,
            mediaTypologyEnum = TypologyEnum.AUDIO_STREAM
        )
    }

    companion object {
        val instance = RadioLivePlayerDefinition()
    }
}
