/*
 * Clock that reads the JVM wall-clock time in epoch milliseconds.
 */
package app.time2

import app.time.Clock

class SystemClock : Clock {
    override fun currentTimeMillis(): Long {
        return java.lang.System.currentTimeMillis()
    }

}
