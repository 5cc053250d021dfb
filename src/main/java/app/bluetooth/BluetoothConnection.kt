/*
 * Contract for tracking connected Bluetooth devices and choosing the active one once connect
 * reports a live connection.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice

interface BluetoothConnection {
    val activeDevice: BluetoothDevice?
    val connectedDevices: List<BluetoothDevice>
    fun setActiveDeviceByAddress(address: String?)
    fun clearActiveDevice()
    fun connect(connectionListener: ConnectionListener)
    fun getOtherConnectedDevices(): List<BluetoothDevice>
    fun closeConnection()
}
