/*
 * Passes each received broadcast on to every registered DownloadObserver. When the ISDELETED extra
 * is true it calls onCancel, and otherwise onDownloadComplete. Observers are kept in a set, so
 * registering the same observer twice has no further effect.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

open class DownloadCompleteReceiver : BroadcastReceiver(), ItemStateResolver {

    private val observers = mutableSetOf<DownloadObserver>()

    open fun addObserver(observer: DownloadObserver) {
        observers += observer
    }

    open fun removeObserver(observer: DownloadObserver) {
        observers -= observer
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A set ISDELETED extra reports a cancelled download instead of a finished one
        val isDeleted = intent?.getBooleanExtra(ISDELETED, false) ?: false

        // A null intent reads as not deleted, so observers get onDownloadComplete.
        observers.forEach {
            if (isDeleted) {
                it.onCancel()
            } else {
                it.onDownloadComplete()
            }
        }
    }

    companion object {
        const val ISDELETED = "ISDELETED"
    }
}
