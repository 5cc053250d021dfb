package app.offline

/**
 * Carries only a reference id, with no state or progress.
 */
interface DownloadCallback {
    fun onReferenceChanged(referenceId: String)
}
