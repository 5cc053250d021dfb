package app.cache

import h00.a0_2
import h00.f_2
import h00.k_2
import qz.k0_2

class DiskCache(
    val maxSize: Long,
    val directory: a0_2,
    override val fileSystem: k_2,
    cleanupDispatcher: k0_2
) : Cache {

    // App version 1, two files per entry: metadata (index 0) and data (index 1).
    private val core = LruCore(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    /**
     * Keys are hashed first, so callers may pass any string; two keys share an entry only if their
     * hashes collide.
     */
    override fun get(key: String): Snapshot? = core[key.hashKey()]?.let { Snapshot(it) }

    override fun edit(key: String): Editor? = core.edit(key.hashKey())?.let { Editor(it) }

    // MD5 hex of the UTF-8 key.
    private fun String.hashKey() = f_2.d.d(this).H().r()

    class Snapshot(private val coreSnapshot: LruCore.CoreSnapshot) : Cache.Snapshot {

        // Indexes 0 and 1 must stay within the two files per entry given to LruCore.
        override val metadata: a0_2 get() = coreSnapshot.file(0)
        override val data: a0_2 get() = coreSnapshot.file(1)

        override fun close() = coreSnapshot.close()

        override fun edit(): Editor? = coreSnapshot.edit()?.let { Editor(it) }
    }

    class Editor(private val coreEditor: LruCore.CoreEditor) : Cache.Editor {
        override val metadata: a0_2 get() = coreEditor.newFile(0)
        override val data: a0_2 get() = coreEditor.newFile(1)

        override fun commit(): Snapshot? = coreEditor.snapshot()?.let { Snapshot(it) }

        override fun abort() = coreEditor.abort()
    }

    companion object
}
