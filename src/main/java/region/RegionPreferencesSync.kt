package region

/**
 * Keeps the user region of the preferences and of the session in step (implemented by
 * `app.user.PreferencesAuthSync`).
 */
interface RegionPreferencesSync
