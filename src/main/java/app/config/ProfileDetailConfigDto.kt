package app.config

/**
 * Base URL and API key of the account profile service.
 */
data class ProfileDetailConfigDto(val url: String = "", val apiKey: String = "")
