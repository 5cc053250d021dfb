/*
 * Stores cache entries on disk through an LRU core, hashing each string key to its MD5 hex form
 * before it reaches the core. get yields a read Snapshot and edit yields an Editor. Committing an
 * Editor returns a Snapshot, and a Snapshot can open an Editor on its own entry. Each of these
 * returns null wherever the core returns null.
 */
package app.cache

import okio.Path
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import kotlinx.coroutines.CoroutineDispatcher

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : Cache {

    // App version 1, two files per entry: metadata (index 0) and data (index 1).
    private val core = LruCore(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    override fun get(key: String): Snapshot? = core[key.hashKey()]?.let { Snapshot(it) }

    override fun edit(key: String): Editor? = core.edit(key.hashKey())?.let { Editor(it) }

    // MD5 hex of the UTF-8 key.
    private fun String.hashKey() = encodeUtf8().md5().hex()

    class Snapshot(private val coreSnapshot: LruCore.CoreSnapshot) : Cache.Snapshot {

        override val metadata: Path get() = coreSnapshot.file(0)
        override val data: Path get() = coreSnapshot.file(1)

        override fun close() = coreSnapshot.close()

        override fun edit(): Editor? = coreSnapshot.edit()?.let { Editor(it) }
    }

    class Editor(private val coreEditor: LruCore.CoreEditor) : Cache.Editor {
        /**
         * Both paths are fetched from the core on every read of the property.
         */
        override val metadata: Path get() = coreEditor.newFile(0)
        override val data: Path get() = coreEditor.newFile(1)

        override fun commit(): Snapshot? = coreEditor.snapshot()?.let { Snapshot(it) }

        override fun abort() = coreEditor.abort()
    }

    companion object
}
