package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Web view container.
 */
public final class WebContainerBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    /**
     * errorState and linearLayout3 are nested bindings; their views are reached through those
     * objects.
     */
    @n0_2
    public final ThumbnailCardBinding errorState;

    @n0_2
    public final FrameLayout frameLayout;

    @n0_2
    public final SimpleLinearBinding linearLayout3;

    @n0_2
    public final WebView webViewPublic;

    /**
     * The argument order matches the field order, and nothing is checked or loaded here.
     */
    public WebContainerBinding(@n0_2 ConstraintLayout rootView,
                               @n0_2 ThumbnailCardBinding errorState,
                               @n0_2 FrameLayout frameLayout,
                               @n0_2 SimpleLinearBinding linearLayout3,
                               @n0_2 WebView webViewPublic) {
        this.rootView = rootView;
        this.errorState = errorState;
        this.frameLayout = frameLayout;
        this.linearLayout3 = linearLayout3;
        this.webViewPublic = webViewPublic;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
