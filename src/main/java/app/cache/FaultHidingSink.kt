/*
 * Forwards to a delegate sink but catches any IOException from write, flush or close and passes it
 * to onException instead of throwing. Once any failure is seen, writes drop their bytes.
 */
package app.cache

import okio.Buffer
import okio.Sink
import okio.ForwardingSink
import java.io.IOException

class FaultHidingSink(delegate: Sink, private val onException: (IOException) -> Unit) : ForwardingSink(delegate) {
    private var hasErrors = false
    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // Skipping still consumes the bytes, so the caller's buffer advances as if they were
            // written.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
