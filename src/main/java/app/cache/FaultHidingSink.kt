package app.cache

import h00.c_2
import h00.h0_2
import h00.m_2
import java.io.IOException

/**
 * Reports I/O failures to onException instead of throwing them.
 */
class FaultHidingSink(delegate: h0_2, private val onException: (IOException) -> Unit) : m_2(delegate) {
    private var hasErrors = false
    override fun write(source: c_2, byteCount: Long) {
        // After any failure, writes only skip the bytes in source, so callers can keep streaming
        // without further exceptions.
        if (hasErrors) {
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
