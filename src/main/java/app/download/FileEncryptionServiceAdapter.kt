/*
 * Adapts a FileEncryptionManager to FileEncryptionService by passing each encrypt call straight
 * through with the same data and path.
 */
package app.download

class FileEncryptionServiceAdapter(
    private val fileEncryptionManager: FileEncryptionManager,
) : FileEncryptionService {

    override fun encrypt(data: ByteArray, filepath: String) {
        fileEncryptionManager.encrypt(data, filepath)
    }
}
