/*
 * Holds typed references to an action bar layout: a ConstraintLayout root with a back-arrow image
 * and a title text. The static bind method takes an already inflated view, looks up each child by
 * ID, throws if a required child is absent, and returns an instance whose getRoot gives back the
 * view passed in.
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

/**
 * Action bar with back arrow and title.
 */
public final class ActionBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind sets this to the same object as rootView, so the layout root also serves as the action
     * bar container.
     */
    @NonNull
    public final ConstraintLayout actionBarRoot;

    @NonNull
    public final ImageView actionBarBackArrow;

    @NonNull
    public final TextView actionBarTitle;

    public ActionBarBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout actionBarRoot,
                            @NonNull ImageView actionBarBackArrow,
                            @NonNull TextView actionBarTitle) {
        this.rootView = rootView;
        this.actionBarRoot = actionBarRoot;
        this.actionBarBackArrow = actionBarBackArrow;
        this.actionBarTitle = actionBarTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a view of another type fails with ClassCastException
        // before any missing-child check.
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView backArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.actionBarBackArrow);
        if (backArrow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.actionBarBackArrow)));
        }

        // This child must exist but is kept in no field; removing it from the layout still makes
        // bind throw.
        if (ViewBindings.findChildViewById(view, R.id.actionBarBottomBorder) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.actionBarBottomBorder)));
        }

        // Checks run in a fixed order, so when several children are missing the message names only
        // the first one, e.g. the back arrow before the title.
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.actionBarTitle);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.actionBarTitle)));
        }

        return new ActionBarBinding(root, root, backArrow, title);
    }
}
