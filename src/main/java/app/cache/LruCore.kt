/*
 * Keeps an on-disk LRU cache of fixed-size file groups. get hands out CoreSnapshot readers and
 * edit hands out at most one CoreEditor per key, both under the instance lock. The first get or
 * edit runs initialize, which checks the version file and rebuilds the entry table from disk. An
 * editor writes temporary files through newFile and finishes with snapshot or abort; both go
 * through completeEdit, which updates the byte total and may launch trimToSize on the cleanup
 * dispatcher. Per-entry snapshot and editor counts keep eviction and rewrites away from files that
 * are in use.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path

/**
 * Bounded cache of file groups in [directory], evicting the least recently used entries once the
 * files of all entries exceed [maxSize] bytes.
 *
 * An entry is [valueCount] files named "<key>.<index>". An edit writes "<key>.<index>.tmp" files,
 * which replace the entry's files on commit. A "version" file holds [appVersion] and [valueCount];
 * a directory written with other values is cleared on first use. Eviction runs on
 * [cleanupDispatcher] and skips entries that are being read or edited.
 */
class LruCore(
    private val fileSystem: FileSystem,
    private val directory: Path,
    cleanupDispatcher: CoroutineDispatcher,
    private val maxSize: Long,
    private val appVersion: Int,
    private val valueCount: Int,
) {
    /** In access order, so iteration starts at the least recently used entry. */
    private val entries = LinkedHashMap<String, Entry>(0, 0.75f, true)
    /**
     * SupervisorJob keeps one failed cleanup from cancelling the scope, so later cleanups can
     * still launch.
     */
    private val cleanupScope = CoroutineScope(SupervisorJob() + cleanupDispatcher)
    /**
     * Sum of the clean file lengths of all committed entries, in bytes, compared with maxSize
     * after every change.
     */
    private var size = 0L
    private var initialized = false

    @Synchronized
    operator fun get(key: String): CoreSnapshot? {
        initialize()
        // Reading through the access-ordered map also moves this entry to the most recently used
        // end.
        val entry = entries[key] ?: return null
        // An entry created by edit but never committed has no files yet, so it reads as absent.
        if (!entry.readable) return null
        // While this count is above zero, edit refuses the key and trimToSize skips it, until
        // close.
        entry.lockingSnapshotCount++
        return CoreSnapshot(entry)
    }

    @Synchronized
    fun edit(key: String): CoreEditor? {
        initialize()
        // A brand-new entry is registered before its files exist; completeEdit removes it again if
        // the edit fails.
        val entry = entries.getOrPut(key) { Entry(key) }
        // One editor at a time, and no rewrite while a snapshot still reads the files.
        if (entry.currentEditor != null || entry.lockingSnapshotCount != 0) return null
        return CoreEditor(entry).also { entry.currentEditor = it }
    }

    /**
     * Runs once per instance, under the caller's lock. Example: appVersion 3 and valueCount 2 give
     * the text "3 2"; a missing version file or any other text wipes the directory, then "3 2" is
     * written.
     */
    private fun initialize() {
        if (initialized) return
        fileSystem.createDirectories(directory)
        val versionFile = directory / VERSION_FILE
        val version = "$appVersion $valueCount"
        val found = if (fileSystem.exists(versionFile)) fileSystem.read(versionFile) { readUtf8() } else null
        if (found != version) {
            fileSystem.list(directory).forEach { fileSystem.deleteRecursively(it) }
            fileSystem.write(versionFile) { writeUtf8(version) }
        } else {
            // Names are grouped without their last suffix, so "k.0" and "k.1" form key "k".
            // Entries are inserted oldest first by last-modified time, so the oldest becomes the
            // first eviction candidate.
            val files = fileSystem.list(directory).filter { it != versionFile }
            // Edits left unfinished by an earlier process are dropped.
            files.filter { it.name.endsWith(TMP_SUFFIX) }.forEach { fileSystem.delete(it) }
            files.filterNot { it.name.endsWith(TMP_SUFFIX) }
                .groupBy { it.name.substringBeforeLast('.') }
                .mapNotNull { (key, paths) -> restore(key, paths) }
                .sortedBy { it.second }
                .forEach { (entry, _) ->
                    entries[entry.key] = entry
                    size += entry.lengths.sum()
                }
        }
        initialized = true
        // An oversized directory is trimmed in the background instead of delaying the first call.
        if (size > maxSize) launchCleanup()
    }

    /** The entry for [key] with its last-modified time, or null (files deleted) when incomplete. */
    private fun restore(key: String, paths: List<Path>): Pair<Entry, Long>? {
        val entry = Entry(key)
        var lastModified = 0L
        for (index in 0 until valueCount) {
            val metadata = fileSystem.metadataOrNull(entry.cleanFiles[index])
            if (metadata == null) {
                paths.forEach { fileSystem.delete(it) }
                return null
            }
            // A file whose size or time the file system does not report counts as 0 bytes or 0
            // millis.
            entry.lengths[index] = metadata.size ?: 0L
            lastModified = maxOf(lastModified, metadata.lastModifiedAtMillis ?: 0L)
        }
        entry.readable = true
        return entry to lastModified
    }

    /**
     * Called with the lock held. On success each written temp file replaces its clean file and
     * size moves by the length difference. Example: 100 bytes replaced by 160 adds 60. On a
     * readable entry, an index with no temp file keeps its old file.
     */
    private fun completeEdit(editor: CoreEditor, success: Boolean) {
        val entry = editor.entry
        // A new entry needs every file written; otherwise the edit fails.
        val complete = success && (entry.readable ||
            entry.dirtyFiles.all { fileSystem.exists(it) })
        if (complete) {
            for (index in 0 until valueCount) {
                val dirty = entry.dirtyFiles[index]
                val clean = entry.cleanFiles[index]
                if (fileSystem.exists(dirty)) fileSystem.atomicMove(dirty, clean)
                val length = fileSystem.metadataOrNull(clean)?.size ?: 0L
                size += length - entry.lengths[index]
                entry.lengths[index] = length
            }
            entry.readable = true
        } else {
            entry.dirtyFiles.forEach { fileSystem.delete(it) }
            // A failed edit of a new entry leaves nothing to read, so the entry is dropped from
            // the table.
            if (!entry.readable) entries.remove(entry.key)
        }
        // Clearing the editor lets the next edit of this key proceed.
        entry.currentEditor = null
        if (size > maxSize) launchCleanup()
    }

    private fun launchCleanup() {
        cleanupScope.launch {
            // The lock is taken inside the coroutine, so cleanup waits for any running get, edit
            // or commit.
            synchronized(this@LruCore) { trimToSize() }
        }
    }

    /**
     * Walks from the least recently used entry and deletes until size fits. Entries in use are
     * skipped, so size can stay above maxSize until they are released.
     */
    private fun trimToSize() {
        val iterator = entries.values.iterator()
        while (size > maxSize && iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.currentEditor != null || entry.lockingSnapshotCount != 0) continue
            for (index in 0 until valueCount) {
                fileSystem.delete(entry.cleanFiles[index])
                size -= entry.lengths[index]
            }
            iterator.remove()
        }
    }

    /**
     * Per-key state: clean and temp paths, the last committed lengths, whether committed files
     * exist, and the current editor and reader count.
     */
    internal inner class Entry(val key: String) {
        val lengths = LongArray(valueCount)
        val cleanFiles = List(valueCount) { directory / "$key.$it" }
        val dirtyFiles = List(valueCount) { directory / "$key.$it$TMP_SUFFIX" }
        var readable = false
        var currentEditor: CoreEditor? = null
        var lockingSnapshotCount = 0
    }

    /** Read access to a committed entry; its files are not evicted or rewritten until [close]. */
    inner class CoreSnapshot internal constructor(private val entry: Entry) {
        private var closed = false

        fun file(index: Int): Path = entry.cleanFiles[index]

        fun close() {
            synchronized(this@LruCore) {
                // The closed flag makes a second close a no-op, so the reader count never goes
                // below this snapshot's share.
                if (!closed) {
                    closed = true
                    entry.lockingSnapshotCount--
                }
            }
        }

        /** Closes this snapshot and edits its entry. */
        fun edit(): CoreEditor? = synchronized(this@LruCore) {
            // Closing first removes this snapshot from the reader count, which edit would
            // otherwise refuse.
            close()
            edit(entry.key)
        }
    }

    /** Write access to one entry; the files of [newFile] replace the entry's on [snapshot]. */
    inner class CoreEditor internal constructor(internal val entry: Entry) {
        private var closed = false

        /** The file to write for [index]; created empty if it does not exist yet. */
        fun newFile(index: Int): Path = synchronized(this@LruCore) {
            check(!closed) { "editor is closed" }
            val file = entry.dirtyFiles[index]
            // An empty temp file counts as written, which completeEdit requires for every index of
            // a new entry.
            if (!fileSystem.exists(file)) fileSystem.sink(file).close()
            file
        }

        /** Commits the written files and returns a snapshot of the entry, or null if it failed. */
        fun snapshot(): CoreSnapshot? = synchronized(this@LruCore) {
            check(!closed) { "editor is closed" }
            // Marking the editor closed before completing makes any later snapshot or abort fail
            // the check.
            closed = true
            // The fresh snapshot comes from get, so it is null when a new entry's commit failed
            // and the entry was removed.
            completeEdit(this, success = true)
            get(entry.key)
        }

        fun abort() {
            synchronized(this@LruCore) {
                check(!closed) { "editor is closed" }
                closed = true
                // Temp files are deleted; the entry keeps its previous files, or is removed if it
                // never had any.
                completeEdit(this, success = false)
            }
        }
    }

    private companion object {
        const val VERSION_FILE = "version"
        const val TMP_SUFFIX = ".tmp"
    }
}
