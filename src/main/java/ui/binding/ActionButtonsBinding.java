/*
 * Holds typed references to a ConstraintLayout root with a header title, three buttons and a
 * progress bar; the constructor stores each view and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Action buttons and progress bar.
 */
public final class ActionButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final Button primaryActionButton;

    @NonNull
    public final ProgressBar primaryActionProgressBar;

    @NonNull
    public final Button secondaryActionButton;

    @NonNull
    public final Button tertiaryActionButton;

    /**
     * Parameter order differs from field order: buttons first, then progress bar and title, with
     * the root last. The three Button parameters share a type, so swapping them compiles silently.
     */
    public ActionButtonsBinding(@NonNull Button primaryActionButton,
                                @NonNull Button secondaryActionButton,
                                @NonNull Button tertiaryActionButton,
                                @NonNull ProgressBar primaryActionProgressBar,
                                @NonNull TextView headerTitle,
                                @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.primaryActionButton = primaryActionButton;
        this.primaryActionProgressBar = primaryActionProgressBar;
        this.secondaryActionButton = secondaryActionButton;
        this.tertiaryActionButton = tertiaryActionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
