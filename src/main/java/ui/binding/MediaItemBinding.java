package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Media item layout.
 */
public final class MediaItemBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    /**
     * mediaBar and mediaPanel are nested bindings, not views; their own views are reached through
     * them.
     */
    @n0_2
    public final MediaBarBinding mediaBar;

    @n0_2
    public final FrameLayout mediaContent;

    @n0_2
    public final MultiContentBinding mediaPanel;

    @n0_2
    public final ImageView mediaThumbnail;

    /**
     * The argument order matches the field order.
     */
    public MediaItemBinding(@n0_2 ConstraintLayout rootView,
                            @n0_2 MediaBarBinding mediaBar,
                            @n0_2 FrameLayout mediaContent,
                            @n0_2 MultiContentBinding mediaPanel,
                            @n0_2 ImageView mediaThumbnail) {
        this.rootView = rootView;
        this.mediaBar = mediaBar;
        this.mediaContent = mediaContent;
        this.mediaPanel = mediaPanel;
        this.mediaThumbnail = mediaThumbnail;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
