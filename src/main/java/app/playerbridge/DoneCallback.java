/*
 * Callback with one no-argument method that signals completion.
 */
package app.playerbridge;

public interface DoneCallback {
    void onDone();
}
