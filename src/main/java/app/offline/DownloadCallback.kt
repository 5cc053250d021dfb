/*
 * A single-method callback that is handed the reference ID of a changed download.
 */
package app.offline

fun interface DownloadCallback {
    fun onReferenceChanged(referenceId: String)
}
