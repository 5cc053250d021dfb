package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import z5.a_2;

public final class ButtonLayoutBinding implements a_2 {
    @j.n0_2
    public final Button actionButton;
    @j.n0_2
    public final ConstraintLayout rootLayout;

    /**
     * The root comes first, then the button; getRoot returns the root layout.
     */
    public ButtonLayoutBinding(@j.n0_2 ConstraintLayout rootLayout, @j.n0_2 Button actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @j.n0_2
    public View getRoot() {
        return rootLayout;
    }
}
