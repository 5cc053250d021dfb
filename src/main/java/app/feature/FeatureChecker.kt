/*
 * Contract for deciding whether a given feature is turned on.
 */
package app.feature

interface FeatureChecker {

    fun isEnabled(feature: Feature): Boolean
}
