/*
 * Runs a listener once after a delay on a new Timer and passes it the running task.
 */
package app.time2

import java.util.Timer
import java.util.TimerTask

class TimerScheduler {
    private var timer: Timer? = null

    /**
     * Each call replaces the stored timer, so cancel reaches only the most recent one.
     */
    fun schedule2(delay: Long, listener: (TimerTask) -> Unit) {
        timer = Timer()
        timer?.schedule(ListenerTask(listener), delay)
    }

    fun cancel() {
        timer?.cancel()
    }

    private class ListenerTask(val listener: (TimerTask) -> Unit) : TimerTask() {
        override fun run() {
            listener.invoke(this)
        }
    }
}
