/*
 * Binds the my-feed header include from its root by finding the action button by id. An absent
 * button throws a NullPointerException naming myFeedActionButton.
 */
package ak;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

/**
 * The my-feed header: a ConstraintLayout holding its action button.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button actionButton;

    public HeaderBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        Button actionButton = ViewBindings.findChildViewById(rootView, R.id.myFeedActionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.myFeedActionButton)));
        }
        // The root is cast without a check, so it must be a ConstraintLayout.
        return new HeaderBinding((ConstraintLayout) rootView, actionButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
