/*
 * Replaces the app's PlaybackTracker binding with one that appends the name of each call to
 * events, so tests can assert on the order of tracking calls. install adds its module to the
 * global Koin context, so it must run after the app's Koin has started.
 */
package testing

import analytics.comscore.PlaybackTracker
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Host-side stand-in for the comScore streaming tracker: comScore's StreamingAnalytics runs on its
 * native library, which is built for Android devices only and can't load on the JVM (nor be
 * instrumented by Robolectric). The app's players still make every tracking call; here they are
 * recorded in [events] instead of reaching comScore.
 */
class HostPlaybackTracker : PlaybackTracker {
    val events = mutableListOf<String>()
    override fun play() { events += "play" }
    override fun pause() { events += "pause" }
    override fun end() { events += "end" }
    /**
     * Only the fact that labels were set is kept; the map itself is dropped.
     */
    override fun setLabels(comscoreLabels: Map<String, String>) { events += "labels" }
    override fun bufferStart() { events += "bufferStart" }
    override fun bufferStop() { events += "bufferStop" }

    companion object {
        /** Binds a recording tracker in place of the comScore one, once the app's Koin has started. */
        fun install(): HostPlaybackTracker = HostPlaybackTracker().also { tracker ->
            loadKoinModules(module { single<PlaybackTracker> { tracker } })
        }
    }
}
