/*
 * Encryption contract that FileStorageService calls with a downloaded file's bytes and its final
 * path.
 */
package app.download

interface FileEncryptionService {

    fun encrypt(data: ByteArray, filepath: String)
}
