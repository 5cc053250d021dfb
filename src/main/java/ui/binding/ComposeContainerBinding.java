/*
 * Groups a ConstraintLayout root, a nested ActionBarBinding2 and a ComposeView, with getRoot
 * returning the ConstraintLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is a nested binding object rather than a view, and getRoot does not return it.
     */
    @NonNull
    public final ActionBarBinding2 contentBinding;

    /**
     * Unlike ComposeBinding, getRoot here returns the layout, not this ComposeView, so Compose
     * content is set through this field.
     */
    @NonNull
    public final ComposeView composeView;


    public ComposeContainerBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ActionBarBinding2 contentBinding,
                                   @NonNull ComposeView composeView) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
