/*
 * Wraps active-device access on an A2DP proxy, which callers supply through setProxy.
 */
package app.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice

interface BluetoothA2dpHelper {
    fun getActiveDevice(): BluetoothDevice?
    fun isActiveDeviceSupported(): Boolean
    fun setActiveDevice(device: BluetoothDevice?)
    fun setProxy(proxy: BluetoothA2dp?)
}
