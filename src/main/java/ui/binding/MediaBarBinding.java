/*
 * Holds the root of the live stream action bar together with its Cast button and close button.
 * Unlike the other bindings here it has no bind or inflate method, so a caller must find the three
 * views itself and pass them to the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sydarix.googlecast.mediaroute.ColorableMediaRouteButton;

/**
 * The action bar of the live stream screen (include_video_details_action_bar): Cast and close.
 */
public final class MediaBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ColorableMediaRouteButton castButton;

    @NonNull
    public final ImageButton closeButton;

    public MediaBarBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ColorableMediaRouteButton castButton,
                           @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.castButton = castButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
