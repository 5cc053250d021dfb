/*
 * Callback that reports completion, or failure with an error and details.
 */
package app.playback2;

public interface CallbackListener {

    void onComplete();

    void onFailure(String error, String details);
}
