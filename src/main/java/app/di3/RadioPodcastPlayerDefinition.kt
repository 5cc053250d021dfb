package app.di3

import com.sydarix.qub.common.media.PlayerMediaType
import com.sydarix.qub.common.media.dto.TypologyEnum
import app.player2.MediaPlayer
import n10.Scope
import router.PlayerRouter

internal class RadioPodcastPlayerDefinition : (Scope, k10.a_2) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): MediaPlayer {
        // Pairs the "AUDIO_PLAYER" local stream with the "RADIO_PODCAST_CAST_PLAYER" cast stream.
        // These and the analytics are looked up by key, so all three keys must be registered
        // before this resolves.
        return PlayerRouter(
            castManager = scope.get(),
            playerAnalytics = scope.get(l10.b_2.b("PLAYER_ANALYTICS")),
            localPlayerStream = scope.get(l10.b_2.b("AUDIO_PLAYER")),
            castPlayerStream = scope.get(l10.b_2.b("RADIO_PODCAST_CAST_PLAYER")),
            logTag = "RadioPodcastPlayerRouter",
            mediaType = PlayerMediaType.PODCAST,
            mediaTypologyEnum = TypologyEnum.AUDIO
        )
    }

    companion object {
        val instance = RadioPodcastPlayerDefinition()
    }
}
