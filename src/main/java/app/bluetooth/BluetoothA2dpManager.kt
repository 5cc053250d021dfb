/*
 * Binds the system A2DP profile proxy and exposes its connected audio/video devices and its active
 * device. connect fetches the proxy asynchronously, keeps it, and passes it to the helper, which
 * performs every active-device read and write. If the helper lacks those calls, the proxy is
 * closed and the listener is told false.
 */
package app.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothProfile.A2DP
import android.content.Context

internal class BluetoothA2dpManager(
    private val context: Context,
    private val helper: BluetoothA2dpHelper
) : BluetoothConnection {
    /**
     * Null until onServiceConnected runs and again after reset; device queries then yield null or
     * empty results.
     */
    private var proxy: BluetoothA2dp? = null
    private var listener: ConnectionListener? = null

    override fun closeConnection() {
        BluetoothAdapter.getDefaultAdapter().closeProfileProxy(A2DP, proxy)
        listener = null
    }

    override fun connect(connectionListener: ConnectionListener) {
        listener = connectionListener
        BluetoothAdapter.getDefaultAdapter()
            .getProfileProxy(
                context,
                object : BluetoothProfile.ServiceListener {
                    override fun onServiceConnected(i: Int, bluetoothProfile: BluetoothProfile) {
                        // A profile object that is not A2DP becomes null here rather than
                        // throwing.
                        proxy = bluetoothProfile as? BluetoothA2dp
                        helper.setProxy(proxy)

                        if (!helper.isActiveDeviceSupported()) {
                            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(A2DP, proxy)
                            reset()
                        } else {
                            listener?.onConnectionChanged(true)
                        }
                    }

                    override fun onServiceDisconnected(i: Int) {
                        reset()
                    }
                }, A2DP
            )
    }

    override fun setActiveDeviceByAddress(address: String?) {
        val device = findConnectedDevice(address)
        helper.setActiveDevice(device)
    }

    /**
     * Matches the exact address among all connected devices, not just audio/video ones; a null
     * address or no proxy yields null, which clears the active device.
     */
    private fun findConnectedDevice(deviceAddress: String?): BluetoothDevice? =
        proxy?.connectedDevices?.find { it.address == deviceAddress }

    private fun reset() {
        // Notifies false first, then clears the proxy in the helper and here.
        listener?.onConnectionChanged(false)
        helper.setProxy(null)
        proxy = null
    }

    override val activeDevice: BluetoothDevice? get() = helper.getActiveDevice()

    override val connectedDevices: List<BluetoothDevice>
        get() = proxy?.connectedDevices
            ?.filter { it.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO }
            ?: emptyList()

    override fun clearActiveDevice() {
        setActiveDeviceByAddress(null)
    }

    override fun getOtherConnectedDevices(): List<BluetoothDevice> {
        // Example: with A and B connected and A active, the result is [B]; with no active device,
        // every connected audio/video device is returned.
        return connectedDevices.filter { it.address != activeDevice?.address }
    }
}
