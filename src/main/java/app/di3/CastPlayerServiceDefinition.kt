package app.di3

import app.cast.player.AudioStreamCastPlayer
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.player2.MediaPlayer
import n10.Scope

internal class CastPlayerServiceDefinition : (Scope, k10.a_2) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: k10.a_2): MediaPlayer {
        // The family type is fixed to UNIVERSEL. Only the session API is looked up by key; the
        // cast manager, tracking object and logger are resolved by type.
        return AudioStreamCastPlayer(
            castManager = scope.get(),
            castTrackingObject = scope.get(),
            logger = scope.get(),
            sessionApi = scope.get(l10.b_2.b("QUB_CONNECT_AUTH_SERVICE")),
            familyTypeId = FamilyTypeEnum.UNIVERSEL
        )
    }

    companion object {
        val instance = CastPlayerServiceDefinition()
    }
}
