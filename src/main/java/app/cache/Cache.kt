/*
 * Defines a disk cache where each key maps to a metadata file and a data file. A reader gets a
 * Snapshot that pins the committed files. A writer gets an Editor whose files become the entry
 * only on commit. Snapshot.edit turns a reader into a writer for the same key.
 */
package app.cache

import java.io.Closeable
import okio.FileSystem
import okio.Path

/**
 * A cache of entries on disk, each a metadata file and a data file, looked up by string key.
 */
interface Cache {

    /**
     * The file system that the metadata and data paths belong to.
     */
    val fileSystem: FileSystem

    /** A readable snapshot of the entry for [key], or null when there is none. Close it after use. */
    fun get(key: String): Snapshot?

    /** An editor for the entry of [key], or null when the entry is being edited or read. */
    fun edit(key: String): Editor?

    /** The files of a committed entry; they stay in place until the snapshot is closed. */
    interface Snapshot : Closeable {
        val metadata: Path
        val data: Path

        /** Closes this snapshot and edits its entry. */
        fun edit(): Editor?
    }

    /** Files to write an entry into; they take effect on [commit]. */
    interface Editor {
        val metadata: Path
        val data: Path

        /** Publishes the written files and returns a snapshot of the entry, or null if it failed. */
        fun commit(): Snapshot?

        /** Drops the written files; the entry keeps its previous content. */
        fun abort()
    }
}
