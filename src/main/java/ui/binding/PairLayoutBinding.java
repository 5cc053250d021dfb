/*
 * Keeps two ConstraintLayouts and returns rootLayout from getRoot; secondLayout is reachable
 * through its field.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PairLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout secondLayout;

    /**
     * Both parameters share a type, so passing them swapped compiles and makes getRoot return the
     * second layout.
     */
    public PairLayoutBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull ConstraintLayout secondLayout) {
        this.rootLayout = rootLayout;
        this.secondLayout = secondLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
