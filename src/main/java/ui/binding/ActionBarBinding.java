package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netcosports.andjdm.R;

import j.n0_2;
import z5.a_2;
import z5.b_2;

/**
 * Action bar with back arrow and title.
 */
public final class ActionBarBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final ConstraintLayout actionBarRoot;

    @n0_2
    public final ImageView actionBarBackArrow;

    @n0_2
    public final TextView actionBarTitle;

    public ActionBarBinding(@n0_2 ConstraintLayout rootView,
                            @n0_2 ConstraintLayout actionBarRoot,
                            @n0_2 ImageView actionBarBackArrow,
                            @n0_2 TextView actionBarTitle) {
        this.rootView = rootView;
        this.actionBarRoot = actionBarRoot;
        this.actionBarBackArrow = actionBarBackArrow;
        this.actionBarTitle = actionBarTitle;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }

    /**
     * Builds the binding from an inflated action bar. Throws ClassCastException if view is not a
     * ConstraintLayout, and NullPointerException naming the first required child it cannot find.
     */
    @n0_2
    public static ActionBarBinding bind(@n0_2 View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        ImageView backArrow = (ImageView) b_2.a(R.id.actionBarBackArrow, view);
        if (backArrow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.actionBarBackArrow)));
        }

        // The bottom border must exist, but no field keeps it.
        if (b_2.a(R.id.actionBarBottomBorder, view) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.actionBarBottomBorder)));
        }

        TextView title = (TextView) b_2.a(R.id.actionBarTitle, view);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.actionBarTitle)));
        }

        // The outer view fills both rootView and actionBarRoot, so here the two fields always
        // refer to the same object.
        return new ActionBarBinding(root, root, backArrow, title);
    }
}
