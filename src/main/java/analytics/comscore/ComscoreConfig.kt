/*
 * Holds an application name and a publisher id as one immutable value.
 */
package analytics.comscore

data class ComscoreConfig(
    val applicationName: String,
    val publisherId: String
)
