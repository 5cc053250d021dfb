/*
 * A suspending check of the app against a suggested version; it returns nothing.
 */
package app.network.api

interface AppUpdateApi {

    suspend fun checkAppVersion(suggestedAppVersion: String)
}
