/*
 * Holds the title and message lines an incentive sheet displays.
 */
package app.incentive

data class IncentiveConfiguration(
    val title: String,
    val messages: List<String>
)
