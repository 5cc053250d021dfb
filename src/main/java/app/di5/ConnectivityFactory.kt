/*
 * Provides BluetoothConnection as a BluetoothA2dpManager built from the Android context and a
 * helper resolved by type; androidContext() throws when Koin has no Android context.
 */
package app.di5

import app.bluetooth.BluetoothA2dpManager
import app.bluetooth.BluetoothConnection
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

internal object ConnectivityFactory : Function2<Scope, ParametersHolder, BluetoothConnection> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder,
    ) = BluetoothA2dpManager(context = s.androidContext(), helper = s.get())
}
