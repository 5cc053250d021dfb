/*
 * Holds one content item's library status and the time it was recorded. Equality and hashing use
 * only the id, so status and timestamp never affect set membership.
 */
package app.library.cache

class LibraryContent(
    val id: String,
    val status: Boolean,
    private val timestamp: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as LibraryContent

        // Contents without an id never equal another instance.
        if (id.isBlank()) return false

        return id == other.id
    }

    /**
     * Hashes only the id to match equals, so entries with the same id but different status land in
     * the same bucket.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "LibraryContent(id='$id', status=$status, timestamp=$timestamp)"
    }
}
