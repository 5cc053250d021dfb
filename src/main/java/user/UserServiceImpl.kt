package user

import app.config.ConfigProvider
import app.logging.Logger
import app.prefs.PreferenceStore

/**
 * Built by the app module from three by-type lookups; it only holds them, since no caller asks
 * [UserService] for anything.
 */
class UserServiceImpl(
    private val configProvider: ConfigProvider,
    private val preferenceStore: PreferenceStore,
    private val logger: Logger
) : UserService
