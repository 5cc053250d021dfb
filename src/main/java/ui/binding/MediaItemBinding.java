/*
 * Holds a ConstraintLayout root with a FrameLayout for media content, a thumbnail image and two
 * nested bindings, MediaBarBinding and MultiContentBinding, each holding its own views. The
 * constructor stores them and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Media item layout.
 */
public final class MediaItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field is the binding object, not a View; its views are reached through its own fields.
     */
    @NonNull
    public final MediaBarBinding mediaBar;

    @NonNull
    public final FrameLayout mediaContent;

    @NonNull
    public final MultiContentBinding mediaPanel;

    @NonNull
    public final ImageView mediaThumbnail;

    public MediaItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull MediaBarBinding mediaBar,
                            @NonNull FrameLayout mediaContent,
                            @NonNull MultiContentBinding mediaPanel,
                            @NonNull ImageView mediaThumbnail) {
        this.rootView = rootView;
        this.mediaBar = mediaBar;
        this.mediaContent = mediaContent;
        this.mediaPanel = mediaPanel;
        this.mediaThumbnail = mediaThumbnail;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
