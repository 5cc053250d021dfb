/*
 * Binds the internal web-view layout into typed fields: inflate builds the layout and hands it to
 * bind, which finds the action bar include and the WebView by id and throws when either is absent.
 * The action bar is wrapped in its own binding, and the root is cast to ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

/**
 * Views of fragment_internal_webview: the action bar and the WebView below it.
 */
public final class FragmentInternalWebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final InternalWebviewActionBarBinding actionBarLayout;

    @NonNull
    public final WebView webview;

    public FragmentInternalWebviewBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull InternalWebviewActionBarBinding actionBarLayout,
                                          @NonNull WebView webview) {
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.webview = webview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInternalWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_internal_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInternalWebviewBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the exception names the view that was missing.
        int id = R.id.internalWebviewActionBar;
        View actionBar = ViewBindings.findChildViewById(view, id);
        if (actionBar != null) {
            InternalWebviewActionBarBinding actionBarBinding = InternalWebviewActionBarBinding.bind(actionBar);
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(view, id);
            if (webview != null) {
                // The cast throws ClassCastException when the root isn't a ConstraintLayout.
                return new FragmentInternalWebviewBinding((ConstraintLayout) view, actionBarBinding, webview);
            }
        }
        // For a missing WebView the message names R.id.webview's resource name, since id was moved
        // on to it.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
