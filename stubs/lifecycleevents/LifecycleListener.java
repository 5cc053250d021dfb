// Stand-in for the JW Player SDK, written for this build (the SDK is not served).
package lifecycleevents;

/** Told by the player's lifecycle dispatcher when the host is destroyed. */
public interface LifecycleListener {
    void onDestroy();
}
