/*
 * Holds a WebView, consentOverlay, inside a ConstraintLayout root; the constructor stores both and
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Web view in a constraint layout.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * No content is loaded here; callers configure and load the WebView through this field.
     */
    @NonNull
    public final WebView consentOverlay;

    public WebViewBinding(@NonNull ConstraintLayout rootView,
                          @NonNull WebView consentOverlay) {
        this.rootView = rootView;
        this.consentOverlay = consentOverlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
