package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Web view in a constraint layout.
 */
public final class WebViewBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final WebView consentOverlay;

    /**
     * Stores the root and its WebView as given; nothing is loaded or configured here.
     */
    public WebViewBinding(@n0_2 ConstraintLayout rootView,
                          @n0_2 WebView consentOverlay) {
        this.rootView = rootView;
        this.consentOverlay = consentOverlay;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
