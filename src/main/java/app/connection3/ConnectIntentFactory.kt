/*
 * Builds the intents that open ConnectActivity for login or registration, each carrying a string
 * map under "ADDITIONAL_PARAMS" taken from the app-version config. Both maps start from
 * buildLoginParams and are built lazily, once per factory, so config changes after first use are
 * not seen. The register intent also sets "IS_REGISTER".
 */
package app.connection3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sydarix.qub.connect.presentation.ConnectActivity
import app.config.ConfigProvider

class ConnectIntentFactory(
    private val configService: ConfigProvider,
) {
    private val loginParams by lazy {
        buildLoginParams().apply {
            put(configService.appVersion.nativeWebviewQueryParam, "true")
        }
    }
    private val registerParams by lazy {
        buildLoginParams().apply {
            put("mobile", "true")
        }
    }

    /**
     * Returns null when context is null; otherwise the intent targets ConnectActivity with the
     * login map in its extras.
     */
    fun createLoginIntent(context: Context?) =
        context?.let {
            Intent().apply {
                putExtras(Bundle().apply {
                    putSerializable("ADDITIONAL_PARAMS", loginParams)
                })
                setClass(context, ConnectActivity::class.java)
            }
        }

    fun createRegisterIntent(context: Context?) =
        context?.let {
            Intent().apply {
                putExtras(Bundle().apply {
                    putBoolean("IS_REGISTER", true)
                    putSerializable("ADDITIONAL_PARAMS", registerParams)
                })
                setClass(context, ConnectActivity::class.java)
            }
        }

    /**
     * A non-blank identityProvider replaces everything else, giving a one-entry map; otherwise
     * theme and subscription_form are always set and host only when non-empty, so a host of " " is
     * still sent.
     */
    private fun buildLoginParams(): HashMap<String, String> =
        if (configService.appVersion.identityProvider.isNotBlank()) {
            hashMapOf("identity_provider" to configService.appVersion.identityProvider)
        } else {
            hashMapOf(
                "theme" to configService.appVersion.theme,
                "subscription_form" to configService.appVersion.subscriptionForm,
            ).apply {
                if (configService.appVersion.host.isNotEmpty()) {
                    put("host", configService.appVersion.host)
                }
            }
        }
}
