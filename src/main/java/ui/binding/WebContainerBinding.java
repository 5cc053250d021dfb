/*
 * Holds a ConstraintLayout root with a WebView, a FrameLayout and two nested bindings:
 * ThumbnailCardBinding as errorState and SimpleLinearBinding as linearLayout3. The constructor
 * stores them and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Web view container.
 */
public final class WebContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a nested binding, not a view; show or hide it through its getRoot.
     */
    @NonNull
    public final ThumbnailCardBinding errorState;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SimpleLinearBinding linearLayout3;

    @NonNull
    public final WebView webViewPublic;

    /**
     * The two nested binding parameters have different types, so a swapped call fails to compile.
     */
    public WebContainerBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ThumbnailCardBinding errorState,
                               @NonNull FrameLayout frameLayout,
                               @NonNull SimpleLinearBinding linearLayout3,
                               @NonNull WebView webViewPublic) {
        this.rootView = rootView;
        this.errorState = errorState;
        this.frameLayout = frameLayout;
        this.linearLayout3 = linearLayout3;
        this.webViewPublic = webViewPublic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
