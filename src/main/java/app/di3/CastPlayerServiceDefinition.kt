/*
 * Builds the cast-side MediaPlayer as an AudioStreamCastPlayer whose family type is fixed to
 * UNIVERSEL.
 */
package app.di3

import app.cast.player.AudioStreamCastPlayer
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import app.player2.MediaPlayer
import org.koin.core.scope.Scope

internal class CastPlayerServiceDefinition : (Scope, ParametersHolder) -> MediaPlayer {

    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): MediaPlayer {
        // The cast service, tracking object and logger are looked up by parameter type. The
        // authentication service needs the QUB_CONNECT_AUTH_SERVICE qualifier, and Koin throws
        // here if no matching definition is registered.
        return AudioStreamCastPlayer(
            castService = scope.get(),
            castTrackingObject = scope.get(),
            loggerService = scope.get(),
            authenticationService = scope.get(named("QUB_CONNECT_AUTH_SERVICE")),
            familyType = FamilyTypeEnum.UNIVERSEL
        )
    }

    companion object {
        val instance = CastPlayerServiceDefinition()
    }
}
