/*
 * Passes each PlaybackTracker call straight to the wrapped StreamingAnalytics instance. Play,
 * pause, end, buffer start and buffer stop each become the matching notify call. Labels become
 * content metadata, and the class keeps no other state.
 */
package analytics.comscore

import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics

class ComscoreTracker(private var streamingAnalytics: StreamingAnalytics) : PlaybackTracker {
    override fun bufferStop() {
        streamingAnalytics.notifyBufferStop()
    }

    override fun setLabels(comscoreLabels: Map<String, String>) {
        // Each call builds new metadata that holds only the given map as custom labels.
        streamingAnalytics.setMetadata(
            ContentMetadata.Builder().customLabels(comscoreLabels)
                .build()
        )
    }

    override fun end() {
        streamingAnalytics.notifyEnd()
    }

    override fun pause() {
        streamingAnalytics.notifyPause()
    }

    override fun bufferStart() {
        streamingAnalytics.notifyBufferStart()
    }

    override fun play() {
        streamingAnalytics.notifyPlay()
    }
}
