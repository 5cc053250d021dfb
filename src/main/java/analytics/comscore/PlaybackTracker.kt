package analytics.comscore

/**
 * Interface for tracking playback events
 */
interface PlaybackTracker {

    fun play()
    fun pause()
    fun end()
    /**
     * Label keys and values are plain strings.
     */
    fun setLabels(comscoreLabels: Map<String, String>)
    fun bufferStart()
    fun bufferStop()
}
