package app.di3

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.TypologyEnum
import app.player2.MediaPlayer
import n10.Scope
import router.PlayerRouter

internal class RadioLivePlayerDefinition : (Scope, k10.a_2) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): MediaPlayer {
        // This has the same shape as the podcast router but uses the live-radio stream keys, the
        // RADIO_LIVE media type and the AUDIO_STREAM typology. Mixing these values with the
        // podcast ones would pair mismatched streams.
        return PlayerRouter(
            castManager = scope.get(),
            playerAnalytics = scope.get(l10.b_2.b("PLAYER_ANALYTICS")),
            localPlayerStream = scope.get(l10.b_2.b("LIVE_RADIO_PLAYER")),
            castPlayerStream = scope.get(l10.b_2.b("RADIO_LIVE_CAST_PLAYER")),
            logTag = "RadioLivePlayerRouter",
            mediaType = PlayerMediaType.RADIO_LIVE,
            mediaTypologyEnum = TypologyEnum.AUDIO_STREAM
        )
    }

    companion object {
        val instance = RadioLivePlayerDefinition()
    }
}
