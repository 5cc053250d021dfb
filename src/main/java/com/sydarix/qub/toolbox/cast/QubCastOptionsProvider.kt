/*
 * Gives Google Cast the receiver application id taken from the player config, and logs each lookup
 * to Crashlytics.
 */
package com.sydarix.qub.toolbox.cast

import android.content.res.Resources
import app.config.ConfigProvider
import com.sydarix.googlecast.CastOptionsProvider
import crashlog.CrashlyticsLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QubCastOptionsProvider : CastOptionsProvider(), KoinComponent {

    /**
     * Both dependencies are injected lazily through KoinComponent.
     */
    private val configManager by inject<ConfigProvider>()

    private val logger by inject<CrashlyticsLogger>()

    /**
     * Every call logs first and then reads the current config value.
     */
    override fun getReceiverApplicationId(resources: Resources): String {
        logger.log("Google cast getting receiver id in the config")
        return configManager.playerConfig.castReceiverAppId
    }
}
