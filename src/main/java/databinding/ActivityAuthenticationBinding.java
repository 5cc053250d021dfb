/*
 * Holds the two views of the authentication layout for typed access. The constructor is the only
 * way to build it, taking both views already found, and getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout activity_authentication: the root LinearLayout and its WebView
 * authenticationWebView.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WebView authenticationWebView;

    /**
     * Both references are final, so a binding stays tied to the views it was built with.
     */
    public ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
            @NonNull WebView authenticationWebView) {
        this.rootView = rootView;
        this.authenticationWebView = authenticationWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
