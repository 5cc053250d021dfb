/*
 * Callbacks that DownloadCompleteReceiver invokes for finished and cancelled downloads.
 */
package app.download

interface DownloadObserver {

    fun onDownloadComplete()

    fun onCancel()
}
