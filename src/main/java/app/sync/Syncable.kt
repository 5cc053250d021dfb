package app.sync

/**
 * Something that can be refreshed through [refresh] and released through [close].
 */
interface Syncable {
    /**
     * Triggers the sync process.
     */
    suspend fun refresh()

    /**
     * Does nothing by default.
     */
    fun close() {}

}
