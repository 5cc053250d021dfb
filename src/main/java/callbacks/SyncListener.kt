/*
 * Callback set for a sync run, with start, per-item and finish notifications.
 */
package callbacks

interface SyncListener {
    fun onStart()

    fun onItem(id: String, url: String, message: String)
    fun onFinish(message: String)
}
