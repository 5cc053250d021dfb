package app.settings

/**
 * The app-wide settings holder, one instance for the life of the Koin container. Nothing reads a
 * setting through it yet, so it declares no members.
 */
class AppSettingsHolder
