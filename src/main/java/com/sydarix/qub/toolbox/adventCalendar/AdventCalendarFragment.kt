/*
 * Shows the advent calendar in the shared WebView screen; the page address is read from the remote
 * config each time baseUrl is asked for.
 */
package com.sydarix.qub.toolbox.adventCalendar

import app.config.ConfigProvider
import com.sydarix.qub.toolbox.webview.WebviewFragment
import org.koin.android.ext.android.inject

/** The advent calendar: the configured calendar page in the app's WebView. */
class AdventCalendarFragment : WebviewFragment() {

    private val configService: ConfigProvider by inject()

    override val baseUrl: String get() = configService.remoteConfig.adventCalendarUrl
}
