/*
 * Encrypts a byte array into a file: encrypt opens an AesCipherDataSink over a FileSink, writes
 * the whole array in one call and closes it. The key comes from secretKey, which returns the
 * stored key or creates and stores one on first use. FileSink passes bytes to a FileOutputStream
 * that exists only between open and close.
 */
package app.download

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.media3.datasource.AesCipherDataSink
import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSpec
import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom

/**
 * Writes downloaded files AES-encrypted with media3's [AesCipherDataSink], so a player reads them
 * back through an `AesCipherDataSource` with the same key. The key is made once per install and
 * kept in the app's private preferences ([PREFS_NAME], [KEY_NAME]).
 */
class FileEncryptionManagerImpl(private val context: Context) : FileEncryptionManager {

    override fun encrypt(data: ByteArray, filepath: String) {
        val file = File(filepath)
        val sink = AesCipherDataSink(secretKey(), FileSink(file))
        sink.open(DataSpec(Uri.fromFile(file)))
        try {
            sink.write(data, 0, data.size)
        } finally {
            sink.close()
        }
    }

    private fun secretKey(): ByteArray {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_NAME, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        // Sixteen random bytes form an AES-128 key, and NO_WRAP Base64 stores them as a
        // 24-character string with no line break.
        val key = ByteArray(16).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).apply()
        return key
    }

    /** The plain file the encrypted bytes go to. */
    private class FileSink(private val file: File) : DataSink {
        private var out: FileOutputStream? = null

        override fun open(dataSpec: DataSpec) {
            // Creates or truncates the file, so a second encrypt to the same path replaces the
            // earlier content.
            out = FileOutputStream(file)
        }

        override fun write(buffer: ByteArray, offset: Int, length: Int) {
            // Before open or after close, out is null and the bytes are dropped.
            out?.write(buffer, offset, length)
        }

        override fun close() {
            out?.close()
            out = null
        }
    }

    companion object {
        const val PREFS_NAME = "file_encryption"
        const val KEY_NAME = "file_encryption_key"
    }
}
