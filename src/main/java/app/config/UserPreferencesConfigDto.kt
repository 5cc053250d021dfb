/*
 * Wraps one URL, and isValid is false when it is blank.
 */
package app.config

data class UserPreferencesConfigDto(
    val url: String = ""
) {
    val isValid: Boolean
        get() = url.isNotBlank()
}
