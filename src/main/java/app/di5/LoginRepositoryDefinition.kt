package app.di5

import app.bluetooth.BluetoothConnection
import app.cast.CastManager
import org.koin.core.scope.Scope
import speaker.BluetoothSpeakerItemProvider
import speaker.BluetoothSpeakerItemProvider2
import speaker.SpeakerItemFactory

/**
 * Instantiates BluetoothSpeakerItemProvider, exposed only as BluetoothSpeakerItemProvider2; the
 * second argument is ignored, so it is built from scope alone.
 */
val LoginRepositoryDefinition: Function2<Scope, k10.a_2, BluetoothSpeakerItemProvider2> =
    { scope: Scope, p2: k10.a_2 ->
        val bluetoothConnection = scope.get<BluetoothConnection>()
        val castService = scope.get<CastManager>()
        val factory = scope.get<SpeakerItemFactory>()
        BluetoothSpeakerItemProvider(bluetoothConnection, castService, factory)
    }
