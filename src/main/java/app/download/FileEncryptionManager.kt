/*
 * Contract that encrypts a byte array against a given file path.
 */
package app.download

interface FileEncryptionManager {

    fun encrypt(data: ByteArray, filepath: String)
}
