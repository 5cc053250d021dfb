/*
 * Holds a ConstraintLayout root and the action button inside it for one inflated layout; getRoot
 * returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Only stores the given views; nothing here looks them up or checks them.
     */
    public ButtonLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
