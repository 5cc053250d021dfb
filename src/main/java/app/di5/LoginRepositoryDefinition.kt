/*
 * Koin definition that builds a BluetoothSpeakerItemProvider, exposed as
 * BluetoothSpeakerItemProvider2, from the scope's Bluetooth connection, cast manager and speaker
 * item factory.
 */
package app.di5

import app.bluetooth.BluetoothConnection
import org.koin.core.parameter.ParametersHolder
import app.cast.CastManager
import org.koin.core.scope.Scope
import speaker.BluetoothSpeakerItemProvider
import speaker.BluetoothSpeakerItemProvider2
import speaker.SpeakerItemFactory

/**
 * All three lookups are unqualified, and the values are passed to the constructor in the order
 * they are fetched.
 */
val LoginRepositoryDefinition: Function2<Scope, ParametersHolder, BluetoothSpeakerItemProvider2> =
    { scope: Scope, p2: ParametersHolder ->
        val bluetoothConnection = scope.get<BluetoothConnection>()
        val castService = scope.get<CastManager>()
        val factory = scope.get<SpeakerItemFactory>()
        BluetoothSpeakerItemProvider(bluetoothConnection, castService, factory)
    }
