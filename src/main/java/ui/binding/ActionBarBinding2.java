/*
 * Holds typed references to an action bar layout's root, icon and title. An instance comes either
 * from the constructor or from bind, which looks up the children under a given root view. bind
 * returns a binding only when every child it checks is present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first child it could not
 * find.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public ActionBarBinding2(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActionBarBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view message.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // id is set before each lookup, so after a break it names the lookup that failed; with
            // the icon present and the bottom border absent, the title is never searched and the
            // message names actionBarBottomBorder.
            id = R.id.actionBarBackArrow;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.actionBarBackArrow);
            if (icon == null) {
                break missingId;
            }

            id = R.id.actionBarBottomBorder;
            View bottomBorder = ViewBindings.findChildViewById(rootView, R.id.actionBarBottomBorder);
            if (bottomBorder == null) {
                break missingId;
            }

            id = R.id.actionBarTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.actionBarTitle);
            if (title == null) {
                break missingId;
            }

            return new ActionBarBinding2(root, icon, title);
        }
        // getResourceName yields a package:type/entry string, so the message ends in
        // id/actionBarBackArrow, id/actionBarBottomBorder or id/actionBarTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
