package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import j.n0_2;
import z5.a_2;

/**
 * Action buttons and progress bar.
 */
public final class ActionButtonsBinding implements a_2 {
    @n0_2
    public final ConstraintLayout rootView;

    @n0_2
    public final TextView headerTitle;

    @n0_2
    public final Button primaryActionButton;

    @n0_2
    public final ProgressBar primaryActionProgressBar;

    @n0_2
    public final Button secondaryActionButton;

    @n0_2
    public final Button tertiaryActionButton;

    /**
     * Takes the buttons first (primary, secondary, tertiary) and rootView last. Three Button
     * arguments mean a swap compiles but wires the wrong action.
     */
    public ActionButtonsBinding(@n0_2 Button primaryActionButton,
                                @n0_2 Button secondaryActionButton,
                                @n0_2 Button tertiaryActionButton,
                                @n0_2 ProgressBar primaryActionProgressBar,
                                @n0_2 TextView headerTitle,
                                @n0_2 ConstraintLayout rootView) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.primaryActionButton = primaryActionButton;
        this.primaryActionProgressBar = primaryActionProgressBar;
        this.secondaryActionButton = secondaryActionButton;
        this.tertiaryActionButton = tertiaryActionButton;
    }

    @Override
    @n0_2
    public View getRoot() {
        return rootView;
    }
}
