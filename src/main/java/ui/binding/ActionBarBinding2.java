package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import j.n0_2;
import z5.a_2;
import z5.b_2;

public final class ActionBarBinding2 implements a_2 {
    @n0_2
    public final ConstraintLayout root;

    @n0_2
    public final ImageView icon;

    @n0_2
    public final TextView title;

    public ActionBarBinding2(@n0_2 ConstraintLayout root, @n0_2 ImageView icon,
            @n0_2 TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @n0_2
    public View getRoot() {
        return root;
    }

    @n0_2
    public static ActionBarBinding2 bind(@n0_2 View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The root cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException and not the missing-view message.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The id is assigned before each lookup, so breaking out reports the view that was
            // missing.
            id = R.id.actionBarBackArrow;
            ImageView icon = (ImageView) b_2.a(R.id.actionBarBackArrow, rootView);
            if (icon == null) {
                break missingId;
            }

            id = R.id.actionBarBottomBorder;
            // The bottom border must be present for bind to succeed, although the constructor does
            // not receive it.
            View bottomBorder = b_2.a(R.id.actionBarBottomBorder, rootView);
            if (bottomBorder == null) {
                break missingId;
            }

            id = R.id.actionBarTitle;
            TextView title = (TextView) b_2.a(R.id.actionBarTitle, rootView);
            if (title == null) {
                break missingId;
            }

            return new ActionBarBinding2(root, icon, title);
        }
        // Gives text of the form package:id/actionBarTitle for the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
