/*
 * Holds a URL and an API key, both empty by default, with no configured check.
 */
package app.config

data class QubSearchConfigDto(val url: String = "", val apiKey: String = "")
