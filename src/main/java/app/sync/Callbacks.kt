package app.sync

/**
 * An iface to denote that some class is part of lifetime cycle callbacks
 */
interface Callbacks {
    /**
     * Called at the beginning of the lifecycle
     */
    fun onStart()

    /**
     * Called at the end of the lifecycle
     */
    fun onStop()

}
