package account

import android.content.Context
import app.config.ConfigProvider
import app.prefs.PreferenceStore
import app.session.SessionApi

/**
 * Holds the context and the "QUB_CONNECT_AUTH_SERVICE" session it is built with; no caller asks
 * [AccountManager] for anything.
 */
class AccountManagerImpl(
    private val context: Context,
    private val authService: SessionApi,
    private val preferenceStore: PreferenceStore,
    private val configProvider: ConfigProvider
) : AccountManager
