/*
 * Reaches the active-device methods of a stored BluetoothA2dp proxy by reflection, looking them up
 * by name on each call. With no proxy set, reads give null or false and writes do nothing.
 * Reflection failures are logged and swallowed.
 */
package app.bluetooth

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import app.logging.Logger
import java.lang.reflect.Method

internal class ReflectiveBluetoothA2dpHelper(
    private val logger: Logger
) : BluetoothA2dpHelper {
    private var a2dpProxy: BluetoothA2dp? = null

    override fun getActiveDevice(): BluetoothDevice? {
        val proxy = a2dpProxy ?: return null

        return try {
            // equivalent to: return a2dpProxy.getActiveDevice();
            val method: Method = proxy.javaClass.getMethod("getActiveDevice")
            // A return value that is not a device becomes null, the same as a failure.
            method.invoke(proxy) as? BluetoothDevice
        } catch (e: Exception) {
            logger.logThrowable(e)
            null
        }
    }

    override fun isActiveDeviceSupported(): Boolean {
        val proxy = a2dpProxy ?: return false

        // Only checks that both methods exist; a missing one is logged and yields false, and other
        // exceptions are not caught here.
        return try {
            // equivalent to: BluetoothA2dp.getActiveDevice()
            proxy.javaClass.getMethod("getActiveDevice")

            // equivalent to: BluetoothA2dp.setActiveDevice(BluetoothDevice)
            proxy.javaClass.getMethod("setActiveDevice", BluetoothDevice::class.java)
            true
        } catch (e: NoSuchMethodException) {
            logger.logThrowable(e)
            false
        }
    }

    override fun setActiveDevice(device: BluetoothDevice?) {
        val proxy = a2dpProxy ?: return

        try {
            // equivalent to: BluetoothA2dp.setActiveDevice(BluetoothDevice)
            val method: Method = proxy.javaClass.getMethod("setActiveDevice", BluetoothDevice::class.java)
            // A null device is passed through as the argument.
            method.invoke(proxy, device)
        } catch (e: Exception) {
            logger.logThrowable(e)
        }
    }

    override fun setProxy(proxy: BluetoothA2dp?) {
        a2dpProxy = proxy
    }
}
