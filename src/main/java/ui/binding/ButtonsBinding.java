/*
 * Holds fixed references to a constraint-layout root, one text view and two buttons, all passed to
 * the constructor; no lookup happens here, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    public ButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fidErrorTextView,
            @NonNull Button fidRetryButton, @NonNull Button fidSkipButton) {
        // Parameters land by position, not by name: fidErrorTextView becomes titleText,
        // fidRetryButton positiveButton and fidSkipButton negativeButton.
        this.rootLayout = rootView;
        this.titleText = fidErrorTextView;
        this.positiveButton = fidRetryButton;
        this.negativeButton = fidSkipButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
