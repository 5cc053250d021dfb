package app.di5

import app.bluetooth.BluetoothA2dpHelper
import app.bluetooth.ReflectiveBluetoothA2dpHelper
import parameters.a_2
import org.koin.core.scope.Scope

/**
 * The returned helper needs only a logger, resolved by type.
 */
internal object BluetoothA2dpHelperFactory : Function2<Scope, a_2, BluetoothA2dpHelper> {
    override fun invoke(
        s: Scope,
        p: a_2,
    ) = ReflectiveBluetoothA2dpHelper(logger = s.get())
}
