/*
 * Koin definition that provides SpeakerSelector as a SpeakerRouter holding both the cast manager
 * and the Bluetooth connection.
 */
package app.di5

import app.bluetooth.BluetoothConnection
import app.cast.CastManager
import app.speaker.SpeakerRouter
import app.speaker.SpeakerSelector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactoryProvider : (Scope, ParametersHolder) -> SpeakerSelector {

    override fun invoke(scope: Scope, definition: ParametersHolder): SpeakerSelector {
        // Both dependencies are resolved with get, so the selector cannot be built unless cast and
        // Bluetooth are both registered.
        return SpeakerRouter(
            scope.get<CastManager>(),
            scope.get<BluetoothConnection>(),
        )
    }
}
