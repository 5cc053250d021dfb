/*
 * Supplies the User-Agent value from the app's installed version name, the http.agent system
 * property and the device type, joined by buildUserAgent.
 */
package app.network3

import android.content.Context
import app.network2.UserAgentBuilder
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum

class UserAgentBuilderImpl(
    private val context: Context,
    private val prefixUserAgent: String,
    private val deviceTypeEnum: DeviceTypeEnum = DeviceTypeEnum.MOBILE,
) : UserAgentBuilder {
    override fun build(): String {
        val packageName = context.packageName
        // Looked up on every build(), and the network interceptors call build() for each request.
        // A null versionName makes the !! below throw NullPointerException.
        val versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
        // A missing http.agent property becomes an empty string instead of failing.
        val httpAgent = System.getProperty("http.agent") ?: ""
        return buildUserAgent(prefixUserAgent, versionName!!, httpAgent, deviceTypeEnum)
    }

    companion object
}
