/*
 * Provides the BluetoothA2dpHelper binding as a ReflectiveBluetoothA2dpHelper whose only
 * dependency, a logger, is resolved from the Koin scope.
 */
package app.di5

import app.bluetooth.BluetoothA2dpHelper
import app.bluetooth.ReflectiveBluetoothA2dpHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BluetoothA2dpHelperFactory : Function2<Scope, ParametersHolder, BluetoothA2dpHelper> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = ReflectiveBluetoothA2dpHelper(logger = s.get())
}
