package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import z5.a_2;

public final class ButtonListBinding implements a_2 {
    @j.n0_2
    public final Button actionButton;
    @j.n0_2
    public final ConstraintLayout rootLayout;
    @j.n0_2
    public final RecyclerView recyclerView;
    @j.n0_2
    public final TextView titleView;

    /**
     * Argument order is root, button, recyclerView, titleView, which differs from field order;
     * getRoot returns the root layout.
     */
    public ButtonListBinding(@j.n0_2 ConstraintLayout rootLayout, @j.n0_2 Button actionButton, @j.n0_2 RecyclerView recyclerView, @j.n0_2 TextView titleView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
