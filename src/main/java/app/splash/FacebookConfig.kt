package app.splash

/**
 * The Facebook SDK settings the splash applies.
 */
data class FacebookConfig(val applicationId: String)
