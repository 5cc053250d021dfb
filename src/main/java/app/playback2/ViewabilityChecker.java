package app.playback2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Runs one viewability check, then schedules itself again in 500 ms on the tracker's handler.
 */
public final class ViewabilityChecker implements Runnable {

    private final ViewabilityTracker viewabilityTracker;

    public ViewabilityChecker(ViewabilityTracker viewabilityTracker) {
        this.viewabilityTracker = viewabilityTracker;
    }

    @Override
    public final void run() {
        View view = viewabilityTracker.playerView;
        Context context = view.getContext();

        boolean isViewable = false;
        // The view counts as viewable when at least 49% of its area is visible. For example, a
        // 1000x500 view needs 245000 visible pixels.
        final float VIEWABILITY_RATIO = 0.49f;

        // Check that the view is visible
        if (!(view.isShown() && context instanceof Activity)) {
            isViewable = false;
        } else {
            Activity activity = (Activity) context;

            WindowManager window = activity.getWindowManager();
            // Without a window manager the result stays false.
            if (window != null) {
                // Get the window size
                Display display = window.getDefaultDisplay();
                Point displaySize = new Point();
                display.getSize(displaySize);
                Rect windowRect = new Rect(0, 0, displaySize.x, displaySize.y);

                // Get the visible rectangle of the player view
                Rect rect = new Rect();
                Point point = new Point();
                view.getGlobalVisibleRect(rect, point);

                // See if the player view rectangle is within the visible window
                if (!rect.intersect(windowRect)) {
                    isViewable = false;
                } else {
                    // See if the visible part of the rectangle is a high enough ratio
                    int visibleArea = (rect.bottom - rect.top) * (rect.right - rect.left);
                    float viewArea = view.getWidth() * view.getHeight();
                    isViewable = visibleArea >= viewArea * VIEWABILITY_RATIO;
                }
            }
        }

        // Listeners are told only on the first result or on a change; the state is stored either
        // way.
        if (viewabilityTracker.lastViewableState == null || isViewable != viewabilityTracker.lastViewableState) {
            viewabilityTracker.notifyViewable(isViewable);
            viewabilityTracker.lastViewableState = isViewable;
        }
        viewabilityTracker.lastViewableState = isViewable;

        // Schedule this to run again
        viewabilityTracker.handler.postDelayed(this, 500);
    }
}
