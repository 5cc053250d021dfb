/*
 * Gives typed access to the close icon and the title of the webview action bar, both under a
 * ConstraintLayout root. bind looks up the close icon first, then the title, and builds the
 * binding only when it finds both; otherwise it throws. getRoot hands the root back as a plain
 * View.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

/**
 * The action bar of the internal webview: a close button and a title.
 */
public final class InternalWebviewActionBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBarCloseIv;

    @NonNull
    public final TextView actionBarTitleTv;

    public InternalWebviewActionBarBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView actionBarCloseIv,
                                           @NonNull TextView actionBarTitleTv) {
        this.rootView = rootView;
        this.actionBarCloseIv = actionBarCloseIv;
        this.actionBarTitleTv = actionBarTitleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InternalWebviewActionBarBinding bind(@NonNull View view) {
        // id always holds the lookup in progress, so the message below names the close icon when
        // that is absent and the title otherwise.
        int id = R.id.actionBarCloseIv;
        ImageView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.actionBarTitleTv;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The view given to bind must itself be a ConstraintLayout, or this cast fails.
                return new InternalWebviewActionBarBinding((ConstraintLayout) view, closeButton, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
