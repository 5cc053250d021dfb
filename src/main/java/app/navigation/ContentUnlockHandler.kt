/*
 * Records the last unlocked stream URL on a per-screen navigator, which separately dismisses the
 * dialog fragments shown over the player.
 */
package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * What a live stream screen does once its content is unlocked (the concurrent-stream check passed):
 * the stream URL is handed to the screen's [ScheduledEventNavigator], which then closes the prompts
 * that were shown over the stream.
 */
object ContentUnlockHandler {
    /**
     * Only stores url, which may be null, and overwrites any earlier value; closing the dialogs is
     * the separate navigateBack call.
     */
    fun handle(navigator: ScheduledEventNavigator, url: String?) {
        navigator.unlockedUrl = url
    }
}

/** Closes the dialogs a stream screen ([fragment]) shows over its player (e.g. the limit-reached prompt). */
class ScheduledEventNavigator(private val fragment: Fragment) {

    /** The stream last unlocked. */
    var unlockedUrl: String? = null

    fun navigateBack() {
        // A detached fragment has no child fragment manager to query (the call throws), so the
        // method returns early.
        if (!fragment.isAdded) return
        fragment.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
