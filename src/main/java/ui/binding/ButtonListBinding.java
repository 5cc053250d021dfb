/*
 * View binding for a layout with a close button, a recycler list and a title under a
 * ConstraintLayout root. bind looks the three children up by ID in a fixed order and builds the
 * binding only when all three are found; getRoot returns the root view passed to bind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netcosports.andjdm.R;

public final class ButtonListBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public ButtonListBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton, @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * Binds the views of layout bottom_sheet_fragment_incentive_connection; throws
     * NullPointerException naming the first view that is missing.
     */
    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after the first failed lookup it still holds the ID of
        // the view that was missing, and the nested checks stop there.
        int id = R.id.incentiveConnectionCloseButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.incentiveConnectionRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.incentiveConnectionTitleTextView;
                TextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // The root is cast, so a layout whose top view is not a ConstraintLayout
                    // throws ClassCastException here.
                    return new ButtonListBinding((ConstraintLayout) rootView, actionButton, recyclerView, titleView);
                }
            }
        }
        // getResourceName turns the numeric ID into its full name, in the form package:id/name,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
